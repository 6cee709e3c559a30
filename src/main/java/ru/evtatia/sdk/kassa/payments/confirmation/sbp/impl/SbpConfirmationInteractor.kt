/*
 * Calls the payments server for SBP and turns each answer into an SbpConfirmationAction, so
 * callers get a result action instead of an exception. Failures other than cancellation become
 * LoadFailed through failing.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirmationAction
import ru.evtatia.sdk.kassa.payments.http.PaymentsApi

/** The payments server's side of SBP: the bank's payment link of a payment, and the payment's status. */
internal class SbpConfirmationInteractor(private val api: PaymentsApi) {

    @Suppress("UNCHECKED_CAST")
    suspend fun resolveUrl(confirmationData: String, shopId: String): SbpConfirmationAction = failing {
        // getValue throws NoSuchElementException when the answer has no url, and failing turns
        // that into LoadFailed.
        val url = api.sbpUrl(mapOf("confirmationData" to confirmationData, "shopId" to shopId)).getValue("url")
        SbpConfirmationAction.UrlResolved(withContext(Dispatchers.IO, SbpUrlDecoder(url, null) as suspend CoroutineScope.() -> String))
    }

    suspend fun loadStatus(confirmationData: String): SbpConfirmationAction = failing {
        SbpConfirmationAction.StatusLoaded(api.sbpStatus(confirmationData).getValue("status"))
    }

    /**
     * Cancellation is rethrown so that a stopped coroutine is not shown as a failure. An exception
     * without a message is described by its toString.
     */
    private inline fun failing(block: () -> SbpConfirmationAction): SbpConfirmationAction = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        SbpConfirmationAction.LoadFailed(e.message ?: e.toString())
    }
}
