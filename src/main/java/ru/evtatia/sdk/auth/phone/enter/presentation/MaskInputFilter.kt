/*
 * Formats raw input for display in a Compose text field. It writes a fixed prefix, then lays the
 * characters into a mask where each placeholder takes one input character and other mask
 * characters are copied as literals. Input beyond the placeholder count is appended unformatted.
 * MaskOffsetMapping, built from the same prefix, mask and placeholder, translates cursor
 * positions.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal class MaskInputFilter(
    private val prefix: String,
    private val mask: String,
    private val placeholder: Char
) : VisualTransformation {
    /**
     * This is the number of input characters the mask can hold; for example, mask "(###) ###" with
     * placeholder '#' gives 6.
     */
    private val maskCharCount = mask.count { it == placeholder }

    override fun filter(text: AnnotatedString): TransformedText {

        // With that mask, input "1234567" splits into "123456" for the mask and tail "7" appended
        // after it.
        val maxLengthText = if (text.length > maskCharCount) {
            text.subSequence(0, maskCharCount)
        } else {
            text
        }

        val tailText = if (text.length > maskCharCount) {
            text.takeLast(text.length - maskCharCount)
        } else {
            ""
        }

        val transformedText = buildAnnotatedString {
            append(prefix)
            // Empty input renders as the prefix alone, with no mask literals.
            if (maxLengthText.isNotEmpty()) {
                var textIndex = 0
                var maskIndex = 0

                // The loop stops once the input runs out, so literals after the last filled
                // placeholder are not shown; for example, prefix "+7 " and input "9123" give "+7
                // (912) 3".
                while (textIndex < maxLengthText.length && maskIndex < mask.length) {
                    when (mask[maskIndex]) {
                        placeholder -> {
                            append(maxLengthText[textIndex])
                            textIndex++
                        }
                        else -> {
                            // Copy the mask literals up to the next placeholder
                            val literalStart = maskIndex
                            while (maskIndex < mask.length && mask[maskIndex] != placeholder) {
                                maskIndex++
                            }
                            append(mask.substring(literalStart, maskIndex))
                            continue
                        }
                    }
                    maskIndex++
                }
                append(tailText)
            }
        }
        val offsetMapping = MaskOffsetMapping(this@MaskInputFilter.prefix.length, mask, placeholder)
        return TransformedText(transformedText, offsetMapping)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaskInputFilter) return false

        if (mask != other.mask) return false
        if (placeholder != other.placeholder) return false
        if (prefix != other.prefix) return false

        return true
    }

    /**
     * Only the mask is hashed, which stays consistent with equals because equal filters always
     * have equal masks.
     */
    override fun hashCode(): Int {
        return mask.hashCode()
    }
}
