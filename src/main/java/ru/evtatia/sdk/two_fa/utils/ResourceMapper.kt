/*
 * Turns an AuthError into a localized string by matching its type; any type not listed gets the
 * generic technical error text.
 */
package ru.evtatia.sdk.two_fa.utils

import android.content.Context
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.exception.AuthError
import ru.evtatia.sdk.two_fa.exception.InvalidCodeError
import ru.evtatia.sdk.two_fa.exception.InvalidSecretError
import ru.evtatia.sdk.two_fa.exception.NoAttemptsLeftError
import ru.evtatia.sdk.two_fa.exception.RetryAfterException
import ru.evtatia.sdk.two_fa.exception.SessionExpiredError
import ru.evtatia.sdk.two_fa.exception.VelocityCheckError

/** Turns failures into the texts the screens show. */
class ResourceMapper(private val context: Context) {

    /** A wrong code names the [attemptsLeft] when they are known. */
    fun map(failure: AuthError, attemptsLeft: Int?): String = when (failure) {
        is InvalidSecretError -> if (attemptsLeft == null) {
            // Null means the count is unknown, as when an effect or an initial error is mapped.
            context.getString(R.string.two_fa_error_invalid_code)
        } else {
            // With attemptsLeft 2, the attempts text is formatted with 2.
            context.getString(R.string.two_fa_error_invalid_code_attempts, attemptsLeft)
        }
        is InvalidCodeError -> context.getString(R.string.two_fa_error_invalid_code)
        is NoAttemptsLeftError -> context.getString(R.string.two_fa_error_no_attempts_left)
        is SessionExpiredError -> context.getString(R.string.two_fa_error_session_expired)
        is VelocityCheckError -> context.getString(R.string.two_fa_error_velocity_check_descritpion)
        is RetryAfterException -> context.getString(R.string.two_fa_error_retry_after, failure.retryAfter)
        else -> context.getString(R.string.two_fa_error_technical)
    }
}
