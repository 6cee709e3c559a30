/*
 * Checks, while holding the dispatcher's mutex, whether paramsB's value is allowed for the
 * client's configured hosts. If it is, it records paramsA's value into the holder's state store
 * and sends paramsA. The result has three values: true when sent, false when refused, and null
 * when any error other than cancellation is logged.
 */
package ru.fp.sdk.corext

import java.util.concurrent.CancellationException

class ValidationCoroutine : Any {
    private val store: ActionDispatcher?
    private val paramsA: Duration?
    private val paramsB: Duration?
    private val holder: ActionDispatcher?

    constructor(store: ActionDispatcher?, paramsA: Duration?, paramsB: Duration?, holder: ActionDispatcher?) : super() {
        this.store = store;
        this.paramsA = paramsA;
        this.paramsB = paramsB;
        this.holder = holder;
    }

    suspend operator fun invoke(): Boolean? {
        try {
            // The lock covers both the check and the state update, so concurrent calls that share
            // this store run one at a time; the finally block releases it on both return and
            // throw.
            val mutex = store!!.scope;
            mutex.lock(null);
            try {
                // The holder's stateStore must hold a ClientConfig, or the cast throws and the
                // call ends in the null branch.
                if (!store!!.config!!.isAllowed(paramsB!!.value, (holder!!.stateStore!!.value as ClientConfig).allowedHosts)) {
                    return false;
                }
                val value = paramsA!!.value;
                // The state is updated before send runs, so the store already holds paramsA's
                // value even when send then throws and null is returned.
                ApiResponseHandler.updateState(holder!!.stateStore!!, payment.spay.Ra(value, 18));
                PayloadBuilder.send(paramsA);
                return true
            } finally {
                mutex.unlock(null);
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it is not turned into a null result; the
            // CancellationException that coroutines throw is this same Java type.
            throw e
        } catch (e: Throwable) {
            // each encoded string keeps one byte, then skips the listed number of bytes
            val tagBytes = byteArrayOf(73, 28, -113, -25, 110, -22, -19, -45, 116, -35, 36, 101, 121, -49, 95, 64, 110, 53, -80, -70,
                    -83, 116, 106, 103, 72, -110, -52, -38, -127, 101, 93, 75, 108, -115, 0, 112, -121, 96, 40, 115,
                    101, -47, 64, 1, -78, 114, 123, 87, -73, 12)
            val tagSkips = listOf(3, 3, 2, 4, 4, 2, 4, 2, 2, 4, 4, 4)
            val tagKept = ArrayList<Byte>()
            var tagIndex = 0
            var tagStep = 0
            // After the skip list runs out, every remaining byte is kept in order.
            while (tagIndex < tagBytes.size) {
                tagKept.add(tagBytes[tagIndex])
                tagIndex++
                if (tagStep < tagSkips.size) {
                    tagIndex += tagSkips[tagStep]
                    tagStep++
                }
            }
            val tag: String = String(tagKept.toByteArray(), Charsets.UTF_8)
            val msgBytes = byteArrayOf(69, 25, -66, 114, 41, 35, -50, -43, 114, -25, -112, 93, -110, 111, -35, -16, 113, 114, -120,
                    69, 32, 68, 18, -59, 119, -3, 112, -74, 104, 39, -32, -92, 105, 68, 29, 1, 108, 75, -63, -9, 101,
                    -72, 17, 32, -60, 13, 32, 102, 112, -73, 31, -84, 114, -48, -115, 15, 111, 119, -126, -123, 99, -19,
                    -5, -69, 69, 101, 25, 91, 98, 115, 114, -117, -79, 115, -2, 15, -110, 53, 105, 16, -77, 33, -51,
                    110, -88, 110, 103, -9, 44, 23, 32, 105, 110, 116, 101, 110, 116)
            val msgSkips = listOf(2, 4, 4, 3, 2, 3, 3, 3, 3, 3, 2, 4, 3, 3, 3, 4, 3, 3, 4, 4, 2, 3)
            val msgKept = ArrayList<Byte>()
            var msgIndex = 0
            var msgStep = 0
            while (msgIndex < msgBytes.size) {
                msgKept.add(msgBytes[msgIndex])
                msgIndex++
                if (msgStep < msgSkips.size) {
                    msgIndex += msgSkips[msgStep]
                    msgStep++
                }
            }
            val msg: String = String(msgKept.toByteArray(), Charsets.UTF_8)
            // Logs at level 8 with the decoded tag and message and the caught exception.
            Log2.logThrowable(tag, 8, msg, e);
            return null;
        }
    }
}
