package ru.evtatia.sdk.auth.utils

import android.os.CountDownTimer
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

/** Counts down each second to a moment: [onTick] gets the milliseconds left, [onFinish] runs when it comes. */
internal class ConfirmationTimer(private val onTick: (Long) -> Unit, private val onFinish: () -> Unit) {

    fun start(estimation: OffsetDateTime) {
        val left = Duration.between(OffsetDateTime.now(), estimation).toMillis().coerceAtLeast(0)
        object : CountDownTimer(left, 1000) {
            override fun onTick(millisUntilFinished: Long) = this@ConfirmationTimer.onTick(millisUntilFinished)

            override fun onFinish() = this@ConfirmationTimer.onFinish()
        }.start()
    }
}
