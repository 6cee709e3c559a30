/*
 * Shows an icon and text row whose colors and accessibility state follow the checked flag;
 * unchecked rows use secondary colors and are announced as disabled.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics

import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
public fun CheckableText(
    text: String,
    checked: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.semantics(
            mergeDescendants = false
        ) {
            // Only unchecked rows get the disabled semantics, so screen readers report the unmet
            // state, while the row itself has no click handling.
            if (!checked) {
                disabled()
            }
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so accessibility services read only the text.
        Icon(
            painter = painterResource(R.drawable.ic_apply_m),
            contentDescription = null,
            tint = if (checked) {
                YooTheme.colors.theme.icon.symbolDefault
            } else {
                YooTheme.colors.type.secondary
            }
        )
        // The text is padded away from the icon and switches between primary and secondary color
        // on the same flag as the icon tint.
        Text(
            text = text,
            modifier = Modifier.padding(
                start = YooTheme.dimens.spaceXS
            ),
            color = if (checked) {
                YooTheme.colors.type.primary
            } else {
                YooTheme.colors.type.secondary
            },
            style = YooTheme.typography.body
        )
    }
}
