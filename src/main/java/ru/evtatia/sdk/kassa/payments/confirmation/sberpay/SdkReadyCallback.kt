/*
 * Bridges the SPay SDK's readiness callback to a suspended coroutine.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import spay.sdk.api.SdkReadyCheckResult

internal class SdkReadyCallback(private val continuation: Continuation<Boolean>) : (SdkReadyCheckResult) -> Unit {
    override fun invoke(isSdkReadyResult: SdkReadyCheckResult) {
        // Ready resumes with true, and every other check result resumes with false. The suspended
        // caller therefore always gets a Boolean.
        continuation.resume(isSdkReadyResult == SdkReadyCheckResult.Ready)
    }

}
