/*
 * Applies a consent update under a shared lock and reports the outcome as a nullable flag. While
 * holding sessionConfig.scope, send checks the request against sessionConfig.hintOrder, pushes a
 * ConsentPayload built from params into context.stateStore and passes params to
 * PayloadBuilder.describe. Any failure other than cancellation is logged through Log2 and becomes
 * null.
 */
package ru.fp.sdk.corext

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.withLock
import payment.spay.Ra as ActionHandler
import ru.evtatia.sdk.auth.api.account.model.ModelHelpers

class ConsentSender(
    private val sessionConfig: ActionDispatcher,
    private val params: ViewAdapter,
    private val request: ViewAdapter,
    private val context: ActionDispatcher
) {
    /**
     * Returns true after the update, false when the request is not in hintOrder, and null when
     * anything inside the lock throws.
     */
    suspend fun send(): Boolean? {
        val result = try {
            Result.success(
                sessionConfig.scope.withLock {
                    // If b is not a String, this cast throws, so the call ends in the Throwable
                    // branch and returns null rather than false.
                    if (!sessionConfig.hintOrder.contains(request.view.b as String)) {
                        return@withLock false
                    }
                    // The update and describe both run while the lock is held, so send calls that
                    // share sessionConfig apply their updates one at a time.
                    context.stateStore.updateState(
                        ActionHandler(
                            ConsentPayload(
                                params.view.b as String,
                                params.view.c as String,
                                params.view.d as Set<String>
                            ),
                            25
                        )
                    )
                    PayloadBuilder.describe(params)
                    true
                }
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; only other errors become a
            // failed Result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // The log strings are stored encoded and unpacked at runtime
            val tagBytes = byteArrayOf(
                73, 28, -113, -25, 110, -22, -19, -45, 116, -35, 36, 101, 121, -49, 95, 64, 110, 53, -80, -70,
                -83, 116, 106, 103, 72, -110, -52, -38, -127, 101, 93, 75, 108, -115, 0, 112, -121, 96, 40, 115,
                101, -47, 64, 1, -78, 114, 123, 87, -73, 12
            )
            val tagSteps = listOf(3, 3, 2, 4, 4, 2, 4, 2, 2, 4, 4, 4)
            val tagDecoded = ArrayList<Byte>()
            var tagIndex = 0
            var tagStep = 0
            // The index moves by what appendByteAndSum returns plus the next tagSteps entry; once
            // all twelve steps are used, only the helper's return value advances it until it is at
            // least 50.
            while (tagIndex < 50) {
                tagIndex = ModelHelpers.appendByteAndSum(tagBytes[tagIndex], tagDecoded, tagIndex, 1)
                if (tagStep < tagSteps.size) {
                    tagIndex += tagSteps[tagStep]
                    tagStep++
                }
            }
            val tag = String(tagDecoded.toByteArray(), Charsets.UTF_8)

            val messageBytes = byteArrayOf(
                69, 25, -66, 114, 41, 35, -50, -43, 114, -25, -112, 93, -110, 111, -35, -16, 113, 114, -120,
                69, 32, 68, 18, -59, 119, -3, 112, -74, 104, 39, -32, -92, 105, 68, 29, 1, 108, 75, -63, -9, 101,
                -72, 17, 32, -60, 13, 32, 102, 112, -73, 31, -84, 114, -48, -115, 15, 111, 119, -126, -123, 99, -19,
                -5, -69, 69, 101, 25, 91, 98, 115, 114, -117, -79, 115, -2, 15, -110, 53, 105, 16, -77, 33, -51,
                110, -88, 110, 103, -9, 44, 23, 32, 105, 110, 116, 101, 110, 116
            )
            val messageSteps = listOf(2, 4, 4, 3, 2, 3, 3, 3, 3, 3, 2, 4, 3, 3, 3, 4, 3, 3, 4, 4, 2, 3)
            val messageDecoded = ArrayList<Byte>()
            var messageStep = 0
            var messageIndex = 0
            // Same walk as for the tag, over messageBytes with messageSteps and a bound of 97.
            while (messageIndex < 97) {
                messageIndex = ModelHelpers.appendByteAndSum(messageBytes[messageIndex], messageDecoded, messageIndex, 1)
                if (messageStep < messageSteps.size) {
                    messageIndex += messageSteps[messageStep]
                    messageStep++
                }
            }
            Log2.logThrowable(tag, 8, String(messageDecoded.toByteArray(), Charsets.UTF_8), error)
        }
        // The error is logged by this point, and getOrNull turns it into null.
        return result.getOrNull()
    }
}
