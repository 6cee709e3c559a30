/*
 * Renders the confirmation sheet and keeps its countdown text. A ConfirmationTimer started from
 * the state's estimation reports remaining milliseconds, and updateTimerText formats them into a
 * remembered text state that WaitConfirmationSheetBody reads. The same onDismiss goes to the
 * timer, the sheet and the OK button.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.utils.ConfirmationTimer
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.YmModalBottomSheet

/**
 * Integer division truncates. For example, 125000 ms gives 2 minutes 5 seconds through the minutes
 * format, while 59999 ms gives 59 seconds through the seconds-only format.
 */
internal fun updateTimerText(context: Context, timerState: MutableState<String>, it: Long) {
    val seconds = it / 1000
    val totalMinutes = seconds / 60
    val remainingSeconds = seconds % 60
    timerState.value = if (totalMinutes == 0L) {
        context.getString(
            R.string.auth_wait_confirmation_timer_seconds,
            remainingSeconds
        )
    } else {
        context.getString(
            R.string.auth_wait_confirmation_timer_minutes_seconds,
            totalMinutes,
            remainingSeconds
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WaitConfirmationContent(
    state: ContentState,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // Empty until the first timer callback; remembering it keeps the last text across
    // recompositions.
    val timerState = remember {
        mutableStateOf("")
    }
    // The callback is remembered per context, so the same lambda instance is reused. The timer
    // itself is built, and started below, on every composition.
    val confirmationTimer = ConfirmationTimer(
        remember(context) {
            { millis: Long ->
                updateTimerText(context, timerState, millis)
            }
        },
        onDismiss,
    )
    confirmationTimer.start(state.estimation)
    YmModalBottomSheet(
        sheetState = sheetState,
        onDismiss = onDismiss
    ) {
        WaitConfirmationSheetBody(
            onConfirm = onDismiss,
            timerState = timerState
        )
    }
}
