/*
 * Bridges BiometricPrompt callbacks into a suspended coroutine by resuming its
 * CancellableContinuation with a BiometricAuthResult. The shared AuthState holds the
 * failed-attempt counter, the session flag set on success, and the analytics sink that every
 * callback reports to.
 */
package payment.spay

import androidx.biometric.BiometricPrompt
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Each callback resumes the caller only when the continuation is still active, yet always
 * reports analytics.
 */
class BiometricAuthCallback(
    private val continuation: CancellableContinuation<Any?>,
    private val authState: AuthState
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(
        errorCode: Int,
        errString: CharSequence
    ) {
        val message = "Authentication error: $errString"

        val result = BiometricAuthResult(message, false, 1)
        // A continuation can be resumed only once, and a second resume throws
        // IllegalStateException, so this guard stops an error that arrives after a success or
        // after the third failure from crashing.
        if (continuation.isActive) {
            continuation.resume(result)
        }
        val event = MetricEvent(MetricAction.LC_FAIL_BIO_AUTH, 5, 12)
        authState.analytics.sendEvent(event)
    }

    override fun onAuthenticationFailed() {
        // The caller is resumed with a failure only after the third failed attempt.
        authState.failedAttempts++
        if (authState.failedAttempts >= 3) {
            val result = BiometricAuthResult("Authentication failed", false, 1)
            if (continuation.isActive) {
                continuation.resume(result)
            }
        }
        val event = MetricEvent(MetricAction.LC_FAIL_BIO_AUTH, 5, 12)
        authState.analytics.sendEvent(event)
    }

    override fun onAuthenticationSucceeded(
        result: BiometricPrompt.AuthenticationResult
    ) {
        // The session is marked authenticated before resuming, so the caller already sees the flag
        // when it continues.
        authState.session.authenticated = true
        val successResult = BiometricAuthResult(null, true, 3)
        if (continuation.isActive) {
            continuation.resume(successResult)
        }
        val event = MetricEvent(MetricAction.LC_GOOD_BIO_AUTH, 5, 12)
        authState.analytics.sendEvent(event)
    }
}
