/*
 * Packs many unrelated suspend bodies into one callable type, where the integer given at
 * construction picks which branch of the when block runs on every call. Callers fix firstArg and
 * secondArg when they build an instance and pass the receiver when they invoke it. Each branch
 * casts these untyped values to the types it expects, so pairing a variant with the wrong
 * arguments fails with a cast error only at call time. Most branches collect a Flow into a
 * screen-specific collector, and the rest save data, dispatch events, run timers or fan out work.
 */
package payment.spay

import android.app.Activity
import android.content.ContentValues
import collectors.ScreenStateCollector
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import ru.fp.sdk.corext.A4_2
import ru.fp.sdk.corext.A8_2
import ru.fp.sdk.corext.Bb
import ru.fp.sdk.corext.M7_2
import ru.fp.sdk.corext.N6_2
import ru.fp.sdk.corext.N7_2
import ru.fp.sdk.corext.N8_2
import ru.fp.sdk.corext.P7_2
import ru.fp.sdk.corext.P8_2
import ru.fp.sdk.corext.R5
import ru.fp.sdk.corext.U8_2
import ru.fp.sdk.corext.U9_2
import ru.fp.sdk.corext.X4_2
import ru.fp.sdk.corext.Y3_2
import ru.fp.sdk.corext.a6
import ru.fp.sdk.corext.b3_2
import ru.fp.sdk.corext.b7_2
import ru.fp.sdk.corext.bb
import ru.fp.sdk.corext.da
import ru.fp.sdk.corext.g3_2
import ru.fp.sdk.corext.global.b_2
import ru.fp.sdk.corext.h2_2
import ru.fp.sdk.corext.hb
import ru.fp.sdk.corext.ka_2
import ru.fp.sdk.corext.l6_2
import ru.fp.sdk.corext.r6_2
import ru.fp.sdk.corext.s4_2
import ru.fp.sdk.corext.s9_2
import ru.fp.sdk.corext.v1_2
import ru.fp.sdk.corext.xa
import spay.sdk.RedirectActivity
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

/**
 * Suspend block shared by several call sites; [variant] selects which body runs.
 */
class SpayCoroutine(
    var firstArg: Any?,
    val secondArg: Any?,
    val variant: Int
) : suspend (Any?) -> Any? {

    /**
     * Used by branches that need only secondArg and the receiver; firstArg stays null, so pairing
     * it with a branch that casts firstArg to a non-null type throws.
     */
    constructor(secondArg: Any?, variant: Int) : this(null, secondArg, variant)

    /**
     * Only branches 0, 18, 23, 26 and 27 read the receiver, and the call returns whatever the
     * chosen branch's last expression yields.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (variant) {
            0 -> {
                // A null body or null offer text leaves offer null, so nothing is sent and null is
                // returned.
                val body = receiver as PaymentPlanBnplResponseBody?
                val offer = body?.offerText?.let { BnplOfferParser.parse(it) }
                if (offer != null) {
                    (secondArg as BnplOfferHandler).actions.send(BnplOfferEvent(offer.content))
                }
                // The parsed offer is returned to the caller even after its content has been sent
                // to the handler.
                offer
            }
            // Suspends for as long as the flow keeps emitting, passing each value to the collector
            // bound to the screen.
            1 -> (firstArg as Flow<*>).collect(ScreenStateCollector(secondArg as OrderScreen, 5))
            2 -> (firstArg as Flow<*>).collect(CardsCollector(secondArg as CardsScreen, 1))
            3 -> {
                val viewModel = secondArg as PaymentViewModel
                // The result is reported only when a listener is registered, and
                // requestPaymentResult is called only when no cached paymentResult exists.
                val listener = EmissionsAuth.resultListener
                if (listener != null) {
                    val result = viewModel.paymentResult
                        ?: PaymentViewModel.requestPaymentResult(viewModel)
                    listener.invoke(result)
                }
                // ScreenClosed is dispatched only when the current screen is not a FinalScreen, so
                // closing from the final screen does not emit it.
                if ((viewModel.stateStore as PaymentStateStore).state.flow.value.screen !is FinalScreen) {
                    (viewModel.events as EventDispatcher).dispatch(ScreenClosed)
                }
                // onClose runs last, after the result has been delivered and any close event has
                // been dispatched.
                viewModel.onClose?.invoke()
                Unit
            }
            4 -> (firstArg as Flow<*>).collect(ScreenStateCollector(secondArg as BnplScreen, 8))
            5 -> {
                val fragment = firstArg as EmissionsFragment
                try {
                    val auth = fragment.emissionsAuth
                    val activity = fragment.requireActivity() as RedirectActivity
                    // authorize suspends, and its result is forwarded to the view model as an
                    // event.
                    val result = auth.authorize(secondArg as ArrayList<*>, activity)
                    (fragment.requireViewModel() as PaymentViewModel).handleEvent(result)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine stops normally instead of being
                    // reported as an authorization failure.
                    throw e
                } catch (e: Throwable) {
                    // Any other failure, including a failed cast of the activity, becomes an
                    // EmissionsAuthFailed event.
                    val errorMessage = "showFullEmissionAuth catch error: $e"
                    (fragment.requireViewModel() as PaymentViewModel).handleEvent(EmissionsAuthFailed())
                }
                Unit
            }
            6 -> (firstArg as Flow<*>).collect(ScreenStateCollector(secondArg as AuthScreen, 7))
            7 -> (firstArg as Flow<*>).collect(PaymentScreenCollector(secondArg as PaymentScreen, 0))
            8 -> (firstArg as Flow<*>).collect(ScreenStateCollector(secondArg as OtpScreen, 9))
            9 -> (firstArg as Flow<*>).collect(ProfileScreenCollector(secondArg as ProfileScreen, 0))
            10 -> (firstArg as Flow<*>).collect(ProfileScreenCollector(secondArg as ProfileScreen, 1))
            // Saves the merchant config through the repository, with Dispatchers.IO passed as the
            // context to run on.
            11 -> (firstArg as ConfigViewModel).configRepository.save(secondArg as MerchantConfig, Dispatchers.IO)
            // Only the plan part of the update is saved.
            12 -> (firstArg as PaymentViewModel).paymentRepository.save(
                (secondArg as PaymentPlanUpdate).plan,
                Dispatchers.IO
            )
            13 -> (firstArg as Flow<*>).collect(PaymentScreenCollector(secondArg as PaymentScreen, 1))
            14 -> (firstArg as Flow<*>).collect(ScreenStateCollector(secondArg as LoadingScreen, 10))
            15 -> {
                // Waits at most 20000 ms, or 20 seconds, for the request. withTimeoutOrNull yields
                // null on timeout, and it also yields null when the task itself returns null. In
                // both cases ConfigFailed with RequestConfigTimeout is dispatched.
                val loaded = withTimeoutOrNull(20000L, ConfigRequestTask(secondArg as ConfigRequest, null, 8))
                val event = if (loaded != null) ConfigLoaded else ConfigFailed(ConfigError("RequestConfigTimeout"))
                ((firstArg as ConfigLoader).events as EventDispatcher).dispatch(event)
                Unit
            }
            16 -> (firstArg as Flow<*>).collect(ResultScreenCollector(secondArg as ResultScreen, 1))
            17 -> (firstArg as Y3_2).a().a(E1.l(secondArg as String, 3))
            18 -> {
                val scope = receiver as CoroutineScope
                val ticker = secondArg as a6
                // Emits on both flows once right away. After that, b gets a value every 10 seconds
                // and c only when the boolean in a.c is true at that tick.
                ticker.b.emit(Unit)
                ticker.c.emit(Unit)
                // Ticks every 10 seconds for as long as the scope stays active
                while (true) {
                    delay(10000L)
                    // delay and ensureActive both throw CancellationException once the scope is
                    // cancelled, and that is how the loop ends.
                    scope.ensureActive()
                    ticker.b.emit(Unit)
                    if (ticker.a.c.value as Boolean) {
                        ticker.c.emit(Unit)
                    }
                }
                Unit
            }
            19 -> {
                // Waits 200 ms, then runs ActivityTask only if owner.c returns true for this
                // activity. On Main.immediate the task runs without a redispatch when the caller
                // is already on the main thread.
                delay(200L)
                val owner = firstArg as l6_2
                val activity = secondArg as Activity
                if (owner.c.invoke(activity) as Boolean) {
                    withContext(Dispatchers.Main.immediate, ActivityTask(owner, activity, null, 22))
                }
                Unit
            }
            20 -> {
                val value = secondArg as String
                // eventType stays null when none of the three patterns matches, and then nothing
                // is reported.
                var eventType: N8_2? = null

                // Each pattern is decoded only when the previous one did not match
                val firstBytes = byteArrayOf(105, -35, -123, -53, 98, 100, -90, 84, 108, 52, 76, -47, 101, -89, 53)
                val firstSkips = Y3.f_2.H(arrayOf(4, 2, 3, 2))
                val firstDecoded = ArrayList<Byte>()
                var firstIndex = 0
                var firstStep = 0
                // The decode call's return value becomes the new index. While skip entries remain,
                // the next skip is added to it, and after that the index moves only by what the
                // call returns. The loop stops once the index reaches 15, the array's length.
                while (firstIndex < 15) {
                    firstIndex = ru.evtatia.sdk.auth.api.account.model.c_2.a(
                        firstBytes[firstIndex], firstDecoded, firstIndex, 1
                    )
                    if (firstStep < firstSkips.size) {
                        firstIndex += (firstSkips[firstStep] as Number).toInt()
                        firstStep++
                    }
                }
                if (W8.q_2.h0(value, String(firstDecoded.toByteArray(), W8.a_2.a), true)) {
                    eventType = X4_2.a
                } else {
                    val secondBytes = byteArrayOf(
                        111, 98, -92, 43, 102, -124, -60, -77, 102, -65, -6, -65, 104, 74, 40, 111,
                        55, 126, -39, -34, 111, -102, -71, 66, 107, -63, -18, 3
                    )
                    val secondSkips = Y3.f_2.H(arrayOf(3, 3, 3, 2, 4, 3, 3))
                    val secondDecoded = ArrayList<Byte>()
                    var secondIndex = 0
                    var secondStep = 0
                    // Same scheme as the first pattern; 28 is this array's length.
                    while (secondIndex < 28) {
                        secondIndex = ru.evtatia.sdk.auth.api.account.model.c_2.a(
                            secondBytes[secondIndex], secondDecoded, secondIndex, 1
                        )
                        if (secondStep < secondSkips.size) {
                            secondIndex += (secondSkips[secondStep] as Number).toInt()
                            secondStep++
                        }
                    }
                    if (W8.q_2.h0(value, String(secondDecoded.toByteArray(), W8.a_2.a), true)) {
                        eventType = ka_2.a
                    } else {
                        val thirdBytes = byteArrayOf(
                            114, 23, 103, 105, 67, 127, 110, -127, 101, 48, 9, 103, 65, 55, 1, -107,
                            105, 65, -45, 110, -53, 120, 103, 38, -7, -43
                        )
                        val thirdSkips = Y3.f_2.H(arrayOf(2, 2, 4, 4, 2, 2, 3))
                        val thirdDecoded = ArrayList<Byte>()
                        var thirdStep = 0
                        var thirdIndex = 0
                        // Same scheme again; 26 is this array's length.
                        while (thirdIndex < 26) {
                            thirdIndex = ru.evtatia.sdk.auth.api.account.model.c_2.a(
                                thirdBytes[thirdIndex], thirdDecoded, thirdIndex, 1
                            )
                            if (thirdStep < thirdSkips.size) {
                                thirdIndex += (thirdSkips[thirdStep] as Number).toInt()
                                thirdStep++
                            }
                        }
                        if (W8.q_2.h0(value, String(thirdDecoded.toByteArray(), W8.a_2.a), true)) {
                            eventType = g3_2.a
                        }
                    }
                }
                // The matched type is passed to the value held in d together with v1_2.a.
                if (eventType != null) {
                    (firstArg as xa).d.value.b(eventType, v1_2.a)
                }
                Unit
            }
            21 -> (firstArg as Flow<*>).collect(A8_2(secondArg as bb, 0))
            // Any failure other than cancellation makes this branch return null instead of
            // throwing.
            22 -> try {
                R5.b()
                val component = R5.e.value
                // runBlocking blocks the calling thread until the hb block finishes on the main
                // dispatcher.
                runBlocking(Dispatchers.Main.immediate, hb(null, component, secondArg as String))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }
            23 -> {
                val scope = receiver as CoroutineScope
                // Waits 1800000 ms, or 30 minutes, then invokes j once, unless the scope was
                // cancelled in the meantime.
                delay(1800000L)
                scope.ensureActive()
                (secondArg as M7_2).j.invoke()
                Unit
            }
            24 -> {
                val values = ContentValues()
                // N6_2.a is always set to 1 and N6_2.c takes record.a. N6_2.d is added only when
                // record.b is non-null, so a null blob leaves that column out rather than writing
                // null.
                values.put(N6_2.a, 1)
                val record = secondArg as N7_2
                values.put(N6_2.c, record.a)
                val blob = record.b
                if (blob != null) {
                    values.put(N6_2.d, blob)
                }
                (firstArg as Bb).b(U9_2.c, values)
                Unit
            }
            25 -> {
                val owner = firstArg as b7_2
                val snapshot = secondArg as s4_2
                // Both state values are written on the caller's context before the U8_2 work is
                // switched to Dispatchers.Default and awaited.
                val params = P7_2(owner.a, snapshot.e, owner.b.value)
                owner.d.value = params
                owner.e.value = snapshot
                withContext(Dispatchers.Default, U8_2(params, null, 1))
                Unit
            }
            26 -> b3_2.a(secondArg as b3_2, receiver as A4_2)
            27 -> {
                val scope = receiver as CoroutineScope
                // getAndUpdate takes the pending list and leaves an empty one in a single atomic
                // step, so each item is handled by only one call. Items added afterwards wait for
                // the next call. Each item runs in its own async in the given scope, and awaitAll
                // suspends until all finish, failing if any one fails.
                val pending = (secondArg as h2_2).f.getAndUpdate { emptyList() }
                pending.map { scope.async(block = s9_2(it, null, 1)) }.awaitAll()
            }
            28 -> {
                val store = firstArg as h0.c_2
                val holder = store.b as H2.T_2
                val entry = secondArg as da
                // The entry is keyed by entry.key and replaces any earlier entry with the same
                // key. The map is updated before store.a is told about that key.
                holder.a.update { it + (entry.key to entry) }
                store.a(P8_2(entry.key), false)
                Unit
            }
            else -> (firstArg as r6_2).b.emit(secondArg as b_2)
        }
    }
}
