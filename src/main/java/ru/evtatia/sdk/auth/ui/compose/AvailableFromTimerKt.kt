/*
 * Renders a text link that stays disabled and shows a countdown until availableFrom, then becomes
 * an active action. Two remembered states drive it: timeText, filled by the CountdownTimer tick
 * callback, and actionAvailable, set by the finish callback and also recomputed from the clock on
 * every composition. Both feed the label choice, the clickable flag and the color, so a change to
 * either recomposes the text.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.ui.draw.clip

import org.threeten.bp.OffsetDateTime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import ru.evtatia.sdk.auth.utils.CountdownTimer
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
internal fun AvailableFromTimer(
    modifier: Modifier,
    @StringRes availableTextRes: Int,
    @StringRes waitingFormatRes: Int,
    availableFrom: OffsetDateTime,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Formatting in UTC makes the millisecond value wrapped in Date read as a plain duration, so
    // 125000 ms prints "02:05" whatever the device time zone.
    val dateFormat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    val timeText: MutableState<String> = remember { mutableStateOf("") }
    val actionAvailable: MutableState<Boolean> = remember { mutableStateOf(false) }
    CountdownTimer(
        onTick = {
            timeText.value = dateFormat.format(Date(it))
        },
        onFinish = {
            actionAvailable.value = true
        }
    ).start(availableFrom)
    // Checked against the current clock on each composition, so a moment already past shows the
    // available text at once instead of waiting for the finish callback.
    actionAvailable.value = availableFrom.isBefore(OffsetDateTime.now())
    Text(
        text = if (actionAvailable.value) {
            stringResource(availableTextRes)
        } else {
            // The waiting string receives the formatted remaining time as its argument; before the
            // first tick that argument is the empty string.
            stringResource(waitingFormatRes, timeText.value)
        },
        modifier = modifier
            .clip(RoundedCornerShape(YooTheme.dimens.radiusS))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                enabled = actionAvailable.value && enabled,
                onClick = onClick
            )
            .padding(
                horizontal = YooTheme.dimens.spaceXS,
                vertical = YooTheme.dimens.spaceS
            ),
        color = if (actionAvailable.value && enabled) {
            YooTheme.colors.theme.button.textLink
        } else {
            YooTheme.colors.type.disable
        },
        textAlign = TextAlign.Center,
        style = YooTheme.typography.bodyMedium
    )
}
