/*
 * Translates cursor offsets between raw input and the text rendered by MaskInputFilter by counting
 * the literal mask characters before the position and adding the prefix length.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.ui.text.input.OffsetMapping

internal class MaskOffsetMapping(
    private val prefixLength: Int,
    private val mask: String,
    private val placeholder: Char
) : OffsetMapping {

    override fun originalToTransformed(offset: Int): Int {
        var originalIndex = 0
        var transformedIndex = 0

        // With mask "(###) ###" and prefix length 3, offset 1 counts the literal "(" and maps to
        // 5, which is just after the first digit.
        while (originalIndex < offset + transformedIndex && originalIndex <= mask.lastIndex) {
            if (mask[originalIndex] != placeholder) transformedIndex++
            originalIndex++
        }

        return offset + transformedIndex + prefixLength
    }

    override fun transformedToOriginal(offset: Int): Int {
        // Positions inside the prefix map to the start of the input.
        if (offset < prefixLength) return 0
        val transformedIndex = offset - prefixLength
        val transformedIndices = mask.take(transformedIndex).count { it != placeholder }
        return offset - transformedIndices - prefixLength
    }
}
