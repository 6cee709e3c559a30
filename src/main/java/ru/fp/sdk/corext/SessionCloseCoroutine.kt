/*
 * Under the session's lock, turns the held token into a SessionToken, pushes it into config's
 * state store wrapped in an ActionHandler, and calls describe on the holder. On success it returns
 * true. Any failure other than cancellation is logged through Log2 with a tag and message
 * assembled from byte tables, and null is returned.
 */
package ru.fp.sdk.corext

import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock
import payment.spay.Ra as ActionHandler

suspend fun closeSession(
    session: ActionDispatcher,
    opaqueToken: StringValueHolder,
    config: ActionDispatcher,
): Boolean? {
    val result = try {
        // Holding session.scope serializes this update with any other code that locks the same
        // mutex.
        session.scope.withLock {
            val sessionConfig = session.config
            val tokenValue = opaqueToken.value
            val sessionToken = SessionToken(tokenValue)
            config.stateStore.updateState(ActionHandler(sessionToken, 17))
            opaqueToken.describe()
        }
        // This line is reached only if every step in the locked block finished without throwing.
        Result.success(true)
    } catch (e: CancellationException) {
        // Cancellation propagates instead of being logged and converted to null.
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    result.exceptionOrNull()?.let { error ->
        val tagBytes = byteArrayOf(
            73, 28, -113, -25, 110, -22, -19, -45, 116, -35, 36, 101, 121, -49, 95, 64, 110, 53, -80, -70,
            -83, 116, 106, 103, 72, -110, -52, -38, -127, 101, 93, 75, 108, -115, 0, 112, -121, 96, 40, 115,
            101, -47, 64, 1, -78, 114, 123, 87, -73, 12
        )
        val tagSteps = listOf(3, 3, 2, 4, 4, 2, 4, 2, 2, 4, 4, 4)
        val tagPicked = ArrayList<Byte>()
        // The loop stops only once tagPosition reaches 50, the table's length; after all 12 steps
        // are used, only the value returned by appendByteAndSum moves it forward.
        var tagPosition = 0
        var tagStepIndex = 0
        // Picks one byte, then skips ahead by the next step while steps remain
        while (tagPosition < 50) {
            tagPosition = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(tagBytes[tagPosition], tagPicked, tagPosition, 1)
            if (tagStepIndex < tagSteps.size) {
                tagPosition += tagSteps[tagStepIndex]
                tagStepIndex++
            }
        }
        val tag = String(tagPicked.toByteArray(), Charsets.UTF_8)

        val messageBytes = byteArrayOf(
            69, 25, -66, 114, 41, 35, -50, -43, 114, -25, -112, 93, -110, 111, -35, -16, 113, 114, -120,
            69, 32, 68, 18, -59, 119, -3, 112, -74, 104, 39, -32, -92, 105, 68, 29, 1, 108, 75, -63, -9, 101,
            -72, 17, 32, -60, 13, 32, 102, 112, -73, 31, -84, 114, -48, -115, 15, 111, 119, -126, -123, 99, -19,
            -5, -69, 69, 101, 25, 91, 98, 115, 114, -117, -79, 115, -2, 15, -110, 53, 105, 16, -77, 33, -51,
            110, -88, 110, 103, -9, 44, 23, 32, 105, 110, 116, 101, 110, 116
        )
        val messageSteps = listOf(2, 4, 4, 3, 2, 3, 3, 3, 3, 3, 2, 4, 3, 3, 3, 4, 3, 3, 4, 4, 2, 3)
        val messagePicked = ArrayList<Byte>()
        var messageStepIndex = 0
        var messagePosition = 0
        // The message is picked the same way as the tag, bounded by 97 and using 22 steps.
        while (messagePosition < 97) {
            messagePosition = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(messageBytes[messagePosition], messagePicked, messagePosition, 1)
            if (messageStepIndex < messageSteps.size) {
                messagePosition += messageSteps[messageStepIndex]
                messageStepIndex++
            }
        }

        Log2.logThrowable(
            tag,
            8,
            String(messagePicked.toByteArray(), Charsets.UTF_8),
            error
        )
    }
    // The result is true after success and null after a logged failure; false is never returned.
    return result.getOrNull()
}
