/*
 * Wraps the shared text input as a single-line password field whose masking and eye icon follow
 * passwordVisible. The component holds no state of its own: tapping the icon only calls onClick,
 * so the caller must flip passwordVisible for the text to unmask.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.res.painterResource

import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.views.form.ActionOptions
import ru.evtatia.sdk.guiCompose.views.form.TextInputView

@Composable
internal fun PasswordInput(
    text: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    hint: String? = null,
    description: String? = null,
    error: String? = null,
    enabled: Boolean = true,
    passwordVisible: Boolean = false,
    onTextChange: (String) -> Unit,
    onClick: () -> Unit = {}
) {
    TextInputView(
        modifier = modifier,
        value = text,
        label = title,
        hint = hint,
        error = error,
        description = description,
        enabled = enabled,
        onValueChange = onTextChange,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password
        ),
        visualTransformation = if (passwordVisible) {
            // With None the raw text is drawn; otherwise each character is shown as a mask glyph
            // while the stored value stays unchanged.
            VisualTransformation.None
        } else {
            PasswordVisualTransformation()
        },
        singleLine = true,
        actionOptions = ActionOptions(
            painterResource(
                if (passwordVisible) {
                    // The show icon appears while the text is visible and the hide icon while it
                    // is masked.
                    R.drawable.ic_show_m
                } else {
                    R.drawable.ic_hide_m
                }
            ),
            { onClick() },
            // the visibility toggle is only shown once something has been typed
            { text.isNotEmpty() }
        )
    )

}
