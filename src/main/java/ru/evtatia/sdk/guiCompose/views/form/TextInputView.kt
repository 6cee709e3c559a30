/*
 * Puts a Material TextField and one helper line into a column that receives the caller's modifier,
 * while the field fills the column's width. Label, hint and trailing icon slots are filled only
 * for non-null values. The full color set is mapped from YooTheme, so focus, error and disabled
 * states use the kit's tint, alert, border and disable colors on a transparent background.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.VisualTransformation
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * A text field of the kit: the label floats above the text, the hint shows while it is empty, and
 * the error, or else the description, is shown under it. The action icon sits at the end.
 */
@Composable
fun TextInputView(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    hint: String? = null,
    error: String? = null,
    description: String? = null,
    enabled: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false,
    actionOptions: ActionOptions? = null,
) {
    // Read once into a local because both the field colors and the helper line use it.
    val colors = YooTheme.colors
    Column(modifier = modifier) {
        // Any non-null error, even an empty string, puts the field into its error state. The
        // action icon takes clicks only while the field is enabled.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .testTag("TextInputView.input")
                .fillMaxWidth(),
            enabled = enabled,
            textStyle = YooTheme.typography.body,
            label = label?.let { { Text(it) } },
            placeholder = hint?.let { { Text(it) } },
            trailingIcon = actionOptions?.let {
                { Icon(it.painter, null, Modifier.clickable(enabled = enabled, onClick = it.onClick)) }
            },
            isError = error != null,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            colors = TextFieldDefaults.textFieldColors(
                textColor = colors.type.primary,
                disabledTextColor = colors.type.disable,
                backgroundColor = Color.Transparent,
                cursorColor = colors.theme.tint,
                errorCursorColor = colors.type.alert,
                focusedIndicatorColor = colors.theme.tint,
                unfocusedIndicatorColor = colors.background.border,
                errorIndicatorColor = colors.type.alert,
                focusedLabelColor = colors.theme.tint,
                unfocusedLabelColor = colors.type.secondary,
                errorLabelColor = colors.type.alert,
                placeholderColor = colors.type.ghost
            )
        )
        (error ?: description)?.let {
            // The error wins over the description. For example, error "Wrong" with description
            // "Hint" shows only "Wrong" in alert color under the error test tag. With neither set,
            // nothing is drawn below the field.
            Text(
                text = it,
                modifier = Modifier
                    .testTag(if (error != null) "TextInputView.error" else "TextInputView.description")
                    .padding(top = YooTheme.dimens.space2XS),
                color = if (error != null) colors.type.alert else colors.type.secondary,
                style = YooTheme.typography.caption1
            )
        }
    }
}
