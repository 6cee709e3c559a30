/*
 * Runs one of four suspending jobs chosen by kind: sending a payment order request, lazily
 * creating the shared TinkAeadHolder instance, registering an intent receiver and queuing its
 * follow-up tasks, or preparing a processor state and submitting it to ServiceRegistry. input and
 * target are cast to the type each job expects, so a kind paired with the wrong objects fails with
 * ClassCastException. Every job returns Unit.
 */
package payment.spay

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.fp.sdk.corext.IntentRegistrar
import ru.fp.sdk.corext.ProcessorState
import ru.fp.sdk.corext.ReceiverHolder
import ru.fp.sdk.corext.ReceiverTask
import ru.fp.sdk.corext.ServiceRegistry
import spay.sdk.domain.model.BnplPaymentData
import spay.sdk.domain.model.request.PaymentOrderRequestBody
import java.util.UUID

/**
 * kind: 0 — [runPaymentOrder], 1 — [runFingerprint], 2 — [runReceiver], иначе — [runProcessor].
 */
class SdkSuspendTask(
    private val kind: Int,
    private val input: Any?,
    private val target: Any?,
) {
    /**
     * Any kind other than 0, 1 or 2, negatives included, goes to runProcessor.
     */
    suspend fun run(scope: Any?): Any? = when (kind) {
        0 -> runPaymentOrder(target as PaymentContext, input as String)
        1 -> runFingerprint(input as Context)
        2 -> runReceiver(input as ReceiverHolder)
        else -> runProcessor(input as ProcessorState)
    }

    private suspend fun runPaymentOrder(ctx: PaymentContext, fp: String): Any {
        // The device info lookup runs on the IO dispatcher, and its result becomes the only "ip"
        // entry of ids.
        val ip = mapOf("ip" to withContext(Dispatchers.IO, DeviceInfoTask(ctx.deviceInfoSource, null, 1)))
        val merchant = ctx.merchantData()
        // The same BNPL-by-user check picks both the authorization key and the merchant login,
        // taking them from the global BnplPaymentData instead of the merchant data.
        val authorization = if (ctx.features.isModeActive(PaymentMode.BNPL, ActivationSource.BY_USER)) {
            BnplPaymentData.bnplPaymentData.apiKey
        } else {
            merchant.authorization
        }
        val merchantLogin = if (ctx.features.isModeActive(PaymentMode.BNPL, ActivationSource.BY_USER)) {
            BnplPaymentData.bnplPaymentData.merchantLogin
        } else {
            merchant.merchantLogin
        }
        // requestId = UUID без дефисов.
        val request = PaymentOrderRequestBody(
            requestId = UUID.randomUUID().toString().replace("-", ""),
            merchantLogin = merchantLogin,
            orderId = (ctx.dataContract as DataContractImpl).token ?: merchant.orderId,
            cloudPaReference = fp,
            ids = ip,
        )
        // orderId uses the data contract token and falls back to the merchant order id only when
        // the token is null.
        ctx.sender.send(PaymentRequest(authorization, request), Dispatchers.IO)
        return Unit
    }

    private suspend fun runFingerprint(context: Context): Any {
        // Holding the mutex across the null check and initialization stops two concurrent calls
        // from both seeing null and both starting initialization.
        TinkAeadHolder.mutex.withLock {
            if (TinkAeadHolder.instance == null) {
                withContext(Dispatchers.IO, HolderInitTask(context, null, 0))
            }
        }
        return Unit
    }

    private suspend fun runReceiver(receiver: ReceiverHolder): Any {
        // The hooks and the registration run under the receiver's mutex, and the registration is
        // stored in registrationState before the lock is released.
        receiver.mutex.withLock {
            ReceiverHolder.beforeRegister(receiver)
            val registration = IntentRegistrar.register(receiver.environment.context as Context, receiver::handleIntent)
            receiver.registrationState.k(null, registration)
            ReceiverHolder.afterRegister(receiver)
        }
        // The three ReceiverTask jobs are submitted only after the lock is released, in the order
        // 0, 1, 2.
        receiver.tasks.submit(ReceiverTask(receiver, null, 0))
        receiver.tasks.submit(ReceiverTask(receiver, null, 1))
        receiver.tasks.submit(ReceiverTask(receiver, null, 2))
        return Unit
    }

    private suspend fun runProcessor(state: ProcessorState): Any {
        // prepare runs before the lock is taken, and only the ServiceRegistry submission is
        // serialized by the state's mutex.
        ProcessorState.prepare(state)
        state.mutex.withLock {
            ServiceRegistry.submit(state.target, B0.B_2(state, 14))
        }
        return Unit
    }
}
