/*
 * Reports an error through a SessionManager as a suspendable function that takes a CoroutineScope.
 * invoke first calls PayloadBuilder.waitUntilTrue on reporter.active, then returns early unless
 * status.value.isEnabled(1) holds. With includeTrace set, it builds a key from tag, details and an
 * error signature. If reporter.listeners already holds that key it returns; otherwise it records
 * the key. It then builds an ApiRequest carrying the instance id, current status value, details,
 * tag with any stack trace, the time and a random UUID, and passes it to reporter.dispatchRequest.
 */
package ru.fp.sdk.corext

import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import ru.evtatia.sdk.auth.api.account.model.ModelHelpers

class ErrorReportCoroutine(private val reporter: SessionManager, private val includeTrace: Boolean, private val tag: String, private val details: String, private val error: Throwable?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        PayloadBuilder.waitUntilTrue(reporter.active)
        val status = reporter.status
        // A disabled status returns before any dedup bookkeeping, so a report skipped here leaves
        // no key behind in listeners.
        if (!status.value.isEnabled(1)) return

        // Without includeTrace the whole dedup block is skipped, so every invocation that passes
        // the status check dispatches a request.
        if (includeTrace) {
            val signature = if (error != null) {
                val t = error
                val name = t.javaClass.name
                val msg = t.message ?: ""
                val frames = t.stackTrace
                // Keeps at most the top three frames: with 5 frames the loop copies indices 0 to 2
                // and breaks when count reaches 3, while with 3 or fewer frames toList copies them
                // all.
                val first = if (3 < frames.size) {
                    val result = ArrayList<StackTraceElement>(3)
                    var count = 0
                    for (frame in frames) {
                        result.add(frame)
                        if (++count == 3) break
                    }
                    result
                } else frames.toList()
                // Encoded separators: each loop copies bytes and jumps ahead by the listed skips.
                val stackSeparator = run {
                    val bytes = byteArrayOf(124.toByte(), (-78).toByte(), 47.toByte(), (-51).toByte())
                    val skips = listOf(3)
                    val decoded = ArrayList<Byte>()
                    var skipIndex = 0
                    var pos = 0
                    while (pos < 4) {
                        // The new position comes back from appendByteAndSum; once the skips are
                        // used up, only that return value moves pos toward the array length that
                        // ends the loop.
                        pos = ModelHelpers.appendByteAndSum(bytes[pos], decoded, pos, 1)
                        if (skipIndex < skips.size) {
                            pos += skips[skipIndex]
                            skipIndex++
                        }
                    }
                    String(decoded.toByteArray(), Charsets.UTF_8)
                }
                // The joined class name, message and up to three frames are reduced below to their
                // String.hashCode in decimal, so the key carries a short number rather than the
                // trace text.
                val stack = first.joinToString(stackSeparator, transform = { frame -> frame.toString() })
                val nameSeparator = run {
                    val bytes = byteArrayOf(124.toByte(), 86.toByte(), 3.toByte())
                    val skips = listOf(2)
                    val decoded = ArrayList<Byte>()
                    var pos = 0
                    var skipIndex = 0
                    while (pos < 3) {
                        pos = ModelHelpers.appendByteAndSum(bytes[pos], decoded, pos, 1)
                        if (skipIndex < skips.size) {
                            pos += skips[skipIndex]
                            skipIndex++
                        }
                    }
                    String(decoded.toByteArray(), Charsets.UTF_8)
                }
                val messageSeparator = run {
                    val bytes = byteArrayOf(124.toByte(), 100.toByte(), 80.toByte(), (-92).toByte())
                    val skips = listOf(3)
                    val decoded = ArrayList<Byte>()
                    var pos = 0
                    var skipIndex = 0
                    while (pos < 4) {
                        pos = ModelHelpers.appendByteAndSum(bytes[pos], decoded, pos, 1)
                        if (skipIndex < skips.size) {
                            pos += skips[skipIndex]
                            skipIndex++
                        }
                    }
                    String(decoded.toByteArray(), Charsets.UTF_8)
                }
                (name + nameSeparator + msg + messageSeparator + stack)
                    .let { sig -> sig.hashCode().toString() }
            } else run {
                // With no error the signature is a fixed decoded string, so null-error reports
                // with equal tag and details share one key.
                val bytes = byteArrayOf(45.toByte(), (-96).toByte(), 46.toByte())
                val skips = listOf(2)
                val decoded = ArrayList<Byte>()
                var pos = 0
                var skipIndex = 0
                while (pos < 3) {
                    pos = ModelHelpers.appendByteAndSum(bytes[pos], decoded, pos, 1)
                    if (skipIndex < skips.size) {
                        pos += skips[skipIndex]
                        skipIndex++
                    }
                }
                String(decoded.toByteArray(), Charsets.UTF_8)
            }

            val tagSeparator = run {
                val bytes = byteArrayOf(124.toByte(), (-2).toByte(), (-107).toByte(), 124.toByte(), (-80).toByte(), (-56).toByte(), 124.toByte(), 0.toByte(), (-96).toByte(), (-10).toByte())
                val skips = listOf(2, 2, 3)
                val decoded = ArrayList<Byte>()
                var pos = 0
                var skipIndex = 0
                while (pos < 10) {
                    pos = ModelHelpers.appendByteAndSum(bytes[pos], decoded, pos, 1)
                    if (skipIndex < skips.size) {
                        pos += skips[skipIndex]
                        skipIndex++
                    }
                }
                String(decoded.toByteArray(), Charsets.UTF_8)
            }
            val detailsSeparator = run {
                val bytes = byteArrayOf(124.toByte(), 16.toByte(), 38.toByte(), (-38).toByte(), 85.toByte(), 124.toByte(), (-36).toByte(), (-7).toByte(), 124.toByte(), (-103).toByte(), 108.toByte())
                val skips = listOf(4, 2, 2)
                val decoded = ArrayList<Byte>()
                var pos = 0
                var skipIndex = 0
                while (pos < 11) {
                    pos = ModelHelpers.appendByteAndSum(bytes[pos], decoded, pos, 1)
                    if (skipIndex < skips.size) {
                        pos += skips[skipIndex]
                        skipIndex++
                    }
                }
                String(decoded.toByteArray(), Charsets.UTF_8)
            }
            // Example: two calls with the same tag and details, and errors of the same class,
            // message and top three frames, build equal keys, so the second call returns at the
            // contains check.
            val dedupKey = tag + tagSeparator + details + detailsSeparator + signature

            // Each distinct report is sent only once.
            val listeners = reporter.listeners
            if (listeners.contains(dedupKey)) return
            // The key is recorded before dispatchRequest runs, and nothing here removes it if
            // dispatch goes wrong.
            listeners.add(dedupKey)
        }

        // status.value is read again here, so the request carries the value current at dispatch
        // rather than the one checked on entry.
        val value = status.value
        // Unlike the signature, this text holds the full stackTraceToString, joined to tag by a
        // newline.
        val request = ApiRequest(SessionManager.instanceId, 1, value, details, if (error == null) tag else "$tag\n${error.stackTraceToString()}", System.currentTimeMillis(), UUID.randomUUID().toString())
        reporter.dispatchRequest(request, false)
    }
}
