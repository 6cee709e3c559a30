package ru.evtatia.sdk.auth.utils

import android.os.CountDownTimer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

/**
 * Counts down to a moment: [onTick] gets the milliseconds left once a second, [onFinish] runs when
 * it has come. The count lives in the composition where start is called; a new moment restarts it.
 */
internal class CountdownTimer(private val onTick: (Long) -> Unit, private val onFinish: () -> Unit) {

    @Composable
    fun start(until: OffsetDateTime) {
        val tick by rememberUpdatedState(onTick)
        val finish by rememberUpdatedState(onFinish)
        DisposableEffect(until) {
            val left = Duration.between(OffsetDateTime.now(), until).toMillis().coerceAtLeast(0)
            val timer = object : CountDownTimer(left, 1000) {
                override fun onTick(millisUntilFinished: Long) = tick(millisUntilFinished)

                override fun onFinish() = finish()
            }.start()
            onDispose { timer.cancel() }
        }
    }
}

/** The wait-for-confirmation sheet counts down with the same timer. */
internal typealias ConfirmationTimer = CountdownTimer
