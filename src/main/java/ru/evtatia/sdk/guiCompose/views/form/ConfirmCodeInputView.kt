/*
 * Shows a confirmation code as a row of fixed-size cells drawn in the decoration box of a
 * BasicTextField. The caller owns the code, and each edit that passes the filter reaches it
 * through onValueChange. The field only ever shows the value passed back in, so a rejected edit
 * leaves the displayed code unchanged. The number password keyboard is requested for input.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * A field for a confirmation code of codeLength digits, one cell a digit. Input that is longer
 * than codeLength or holds anything but digits is not passed on.
 */
@Composable
fun ConfirmCodeInputView(
    code: String,
    modifier: Modifier = Modifier,
    codeLength: Int,
    enabled: Boolean = true,
    onValueChange: (String) -> Unit
) {
    // The filter checks the whole new value at once. With codeLength 4 and code "12", typing "123"
    // is passed on, while "12345" or a paste of "12a" is dropped entirely.
    BasicTextField(
        value = code,
        onValueChange = { if (it.length <= codeLength && it.all(Char::isDigit)) onValueChange(it) },
        modifier = modifier.testTag("ConfirmCodeInputView.input"),
        enabled = enabled,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        singleLine = true,
        decorationBox = {
            Row(horizontalArrangement = Arrangement.spacedBy(YooTheme.dimens.spaceXS)) {
                // All codeLength cells are drawn even when empty. The cell at index code.length
                // gets the tint border as the next to fill, so with "12" of 4 cell 2 is marked,
                // and a full code marks none.
                repeat(codeLength) { index ->
                    val shape = RoundedCornerShape(YooTheme.dimens.radiusS)
                    Box(
                        modifier = Modifier
                            .size(YooTheme.dimens.space3XL, YooTheme.dimens.space4XL)
                            .background(YooTheme.colors.background.card, shape)
                            .border(
                                YooTheme.dimens.dividerHeight,
                                if (index == code.length) YooTheme.colors.theme.tint else YooTheme.colors.background.border,
                                shape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // getOrNull leaves every cell past the last entered digit blank instead of
                        // failing.
                        Text(
                            text = code.getOrNull(index)?.toString().orEmpty(),
                            color = if (enabled) YooTheme.colors.type.primary else YooTheme.colors.type.disable,
                            style = YooTheme.typography.title2
                        )
                    }
                }
            }
        }
    )
}
