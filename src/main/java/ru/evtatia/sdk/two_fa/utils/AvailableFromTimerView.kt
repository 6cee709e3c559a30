/*
 * Shows a countdown in whole seconds until nextAvailableFrom, and once it reaches zero a button
 * that asks for a new code.
 */
package ru.evtatia.sdk.two_fa.utils

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.delay
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.two_fa.R

/** Counts down to [nextAvailableFrom], then offers to send a new code. */
@Composable
internal fun AvailableFromTimerView(nextAvailableFrom: LocalDateTime, enabled: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Whole seconds from now, never below zero: 90.7 seconds ahead gives 90, and a time already
    // past gives 0.
    fun secondsLeft() = Duration.between(LocalDateTime.now(), nextAvailableFrom).seconds.coerceAtLeast(0)
    // Keyed on nextAvailableFrom, so a new time restarts the count.
    var seconds by remember(nextAvailableFrom) { mutableLongStateOf(secondsLeft()) }
    // Each tick reads the clock again instead of subtracting one, so a slow tick does not make the
    // count drift; the loop ends at zero and restarts when the time changes.
    LaunchedEffect(nextAvailableFrom) {
        while (seconds > 0) {
            delay(1000)
            seconds = secondsLeft()
        }
    }
    // A time already past shows the button at once.
    if (seconds > 0) {
        Text(stringResource(R.string.two_fa_resend_in, seconds), modifier, style = YooTheme.typography.caption1, color = YooTheme.colors.type.secondary)
    } else {
        FlatButtonView(stringResource(R.string.two_fa_resend), modifier, enabled, onClick)
    }
}
