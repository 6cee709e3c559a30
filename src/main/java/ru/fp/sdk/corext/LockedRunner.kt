/*
 * Runs a describe step for a message while holding the lock reached through the source
 * dispatcher's scope, giving true on success and null on failure. Under the lock the handler's
 * repository call runs first, then PayloadBuilder.describe on the block. Cancellation is rethrown
 * unchanged so coroutine cancellation still propagates; any other throwable is logged with two
 * texts rebuilt from byte tables and then swallowed.
 */
package ru.fp.sdk.corext

import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock
import ru.evtatia.sdk.auth.api.account.model.ModelHelpers

suspend fun runLocked(
    source: ActionDispatcher,
    block: PlainMessage,
    handler: ActionDispatcher,
): Boolean? = try {
    source.scope.withLock {
        handler.repository()
        PayloadBuilder.describe(block)
    }
    true
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    // Both log texts are stored scrambled: after each kept byte a number of filler bytes is skipped
    val headBytes = byteArrayOf(73, 28, -113, -25, 110, -22, -19, -45, 116, -35, 36, 101, 121, -49, 95, 64, 110, 53, -80, -70,
        -83, 116, 106, 103, 72, -110, -52, -38, -127, 101, 93, 75, 108, -115, 0, 112, -121, 96, 40, 115,
        101, -47, 64, 1, -78, 114, 123, 87, -73, 12)
    // One step is added to the index after each byte is taken; once all twelve are used, the index
    // moves only by what the helper returns.
    val headSteps = listOf(3, 3, 2, 4, 4, 2, 4, 2, 2, 4, 4, 4)
    val headDecoded = ArrayList<Byte>()
    var headIndex = 0
    var headStep = 0
    // Reads happen only while the index is below 50, the table's length; the loop ends once it
    // reaches or passes that.
    while (headIndex < 50) {
        headIndex = ModelHelpers.appendByteAndSum(headBytes[headIndex], headDecoded, headIndex, 1)
        if (headStep < headSteps.size) {
            headIndex += headSteps[headStep]
            headStep++
        }
    }
    val head = String(headDecoded.toByteArray(), Charsets.UTF_8)
    val bodyBytes = byteArrayOf(69, 25, -66, 114, 41, 35, -50, -43, 114, -25, -112, 93, -110, 111, -35, -16, 113, 114, -120,
        69, 32, 68, 18, -59, 119, -3, 112, -74, 104, 39, -32, -92, 105, 68, 29, 1, 108, 75, -63, -9, 101,
        -72, 17, 32, -60, 13, 32, 102, 112, -73, 31, -84, 114, -48, -115, 15, 111, 119, -126, -123, 99, -19,
        -5, -69, 69, 101, 25, 91, 98, 115, 114, -117, -79, 115, -2, 15, -110, 53, 105, 16, -77, 33, -51,
        110, -88, 110, 103, -9, 44, 23, 32, 105, 110, 116, 101, 110, 116)
    val bodySteps = listOf(2, 4, 4, 3, 2, 3, 3, 3, 3, 3, 2, 4, 3, 3, 3, 4, 3, 3, 4, 4, 2, 3)
    val bodyDecoded = ArrayList<Byte>()
    var bodyIndex = 0
    var bodyStep = 0
    while (bodyIndex < 97) {
        bodyIndex = ModelHelpers.appendByteAndSum(bodyBytes[bodyIndex], bodyDecoded, bodyIndex, 1)
        if (bodyStep < bodySteps.size) {
            bodyIndex += bodySteps[bodyStep]
            bodyStep++
        }
    }
    // Logged with level argument 8 and the caught throwable attached, after which the function
    // yields null.
    Log2.logThrowable(head, 8, String(bodyDecoded.toByteArray(), Charsets.UTF_8), e)
    null
}
