/*
 * Gathers root indicators and reports any hit: invoke starts detectRootBinaries and detectRootApps
 * concurrently in the given scope, checks Build.TAGS, RootChecks and an external command's output
 * on the caller's coroutine, then awaits both deferred results. If any check is positive, all six
 * results go into RequestOptions and are posted as a QueueFlushJob for the host's connection
 * state; otherwise nothing is sent. Each synchronous check turns its own non-cancellation failure
 * into false, so one failing check never stops the others.
 */
package ru.fp.sdk.corext

import android.os.Build
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class RootCheckContinuation(val host: CheckHost) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val rootBinariesDeferred = scope.async { detectRootBinaries() }
        val rootAppsDeferred = scope.async { detectRootApps() }
        // Null tags count as no hit; an exception here is logged and also counts as false.
        val buildTagsRoot = try {
            val tags = Build.TAGS
            if (tags != null) {
                tags.contains(decode(
                    byteArrayOf(
                        116, 51, -92, -22, 101, -92, 91, -98, 115, 32, 36, -3, 63, 116, 0, -20, 45,
                        -77, -75, 107, 4, -121, 101, 16, -81, 84, 121, 97, -103, 73, 115, -6, -115, -79
                    ),
                    listOf(3, 3, 4, 2, 2, 2, 3, 3, 3),
                    34
                ))
            } else {
                false
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val tag = decodeWithAppender(
                byteArrayOf(
                    82, -70, 84, 3, 111, -84, 28, -56, 111, -34, 25, -76, 123, 116, 45, 113, -54, -23,
                    80, 91, -25, -48, 114, 26, -39, 111, -58, 108, 8, 118, -115, 25, -75, 93, 105, -18, 2,
                    100, -29, -30, 101, 112, -58, 114, -26, -114, -76, 1
                ),
                listOf(3, 3, 4, 4, 3, 2, 3, 4, 2, 2, 2, 4),
                48
            )
            val message = decodeWithAppender(
                byteArrayOf(
                    102, 82, 7, 97, -98, -74, 105, 109, 89, 81, 108, -53, -65, -58, -11, 101, -76, 43,
                    58, 100, -15, 94, 106, 32, -21, 67, 88, 116, -35, 85, 111, 55, -101, -21, 111, 32, 40,
                    96, 102, 99, 59, 113, 16, -1, 104, 5, 42, -36, 101, -68, -42, -49, 99, 23, -126, -125,
                    107, -113, -78, -38, -112, 32, 48, -74, -112, 98, 116, 115, -32, 40, 101, -47, -88, 4,
                    115, 67, -33, -106, -23, 116, -13, 25, -67, -81, 32, -69, 41, 107, -33, 18, -67, 104,
                    101, 114, 34, 89, 121, 64, 53, 115, 37, -124
                ),
                listOf(2, 2, 3, 4, 3, 3, 3, 2, 4, 3, 4, 3, 3, 3, 4, 4, 3, 3, 4, 4, 2, 4, 3, 2, 2),
                102
            )
            Log2.logException(tag, message, e, false)
            false
        }
        // Returns two flags together, destructured in order into riscvPresent and certPresent.
        val (riscvPresent, certPresent) = RootChecks.checkOnRiscVanddown()
        // Declared outside the try so the finally block can reach a process that started before a
        // later step threw.
        var process: Process? = null
        val invokeCommand = try {
            val runtime = Runtime.getRuntime()
            val command = decode(
                byteArrayOf(119, -35, -64, 8, 76, 104, 72, 38, 105, 33, -42, 51, 106, 99, 69, 93, 104, 13, 121, 11),
                listOf(4, 2, 4, 2, 3),
                20
            )
            val argument = decode(
                byteArrayOf(115, -121, -115, -120, -87, 117, 21, -79, -46, -82),
                listOf(4, 4),
                10
            )
            // Passing an array runs the program directly with one argument, without a shell.
            process = runtime.exec(arrayOf(command, argument))
            val reader = InputStreamReader(process.inputStream)
            // Any first output line counts as a hit; readLine returns null at end of stream, so a
            // command that prints nothing yields false, and the call waits until a line arrives or
            // the stream closes.
            if (BufferedReader(reader).readLine() != null) {
                val tag = decode(
                    byteArrayOf(
                        82, -65, 108, 111, 11, 22, -22, 99, 111, -98, 13, 116, -40,
                        13, -81, 7, 80, -124, 8, 70, -36, 114, 52, 102, -84, 111, -68,
                        -5, 118, -92, -8, 90, -97, 105, 108, 78, 53, -56, 100, -33, -17,
                        66, 101, 95, -101, -118, -31, 114, 21, -57, 119, -107
                    ),
                    listOf(2, 4, 2, 4, 4, 3, 2, 4, 4, 3, 4, 4),
                    52
                )
                val message = decode(
                    byteArrayOf(
                        115, -40, 114, 72, 117, 72, 58, 32, 78, 6, 100, 11, 77,
                        101, 71, 101, 63, 102, 82, -107, 116, -128, -108, -115, -46,
                        101, 31, -121, 99, 55, -71, 56, 26, 116, -89, 91, -95, -23, 101,
                        34, 107, -128, 100, -41, -89
                    ),
                    listOf(3, 2, 2, 4, 4, 4, 2, 4, 4, 3, 2),
                    45
                )
                Log2.logMessage(tag, message, false)
                true
            } else {
                false
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures here count as no hit and, unlike the Build.TAGS check, are not logged.
            false
        } finally {
            // Runs on every path, cancellation included, so the started process is always
            // destroyed.
            process?.destroy()
        }
        // Awaited only after the synchronous checks so both detections run alongside them; await
        // rethrows if a detection failed.
        val rootBinaries = rootBinariesDeferred.await()
        val rootApps = rootAppsDeferred.await()
        // One positive signal is enough: with only certPresent true a report is still sent, the
        // other fields false or empty.
        if (buildTagsRoot || rootBinaries.isNotEmpty() || riscvPresent || certPresent || rootApps.isNotEmpty() || invokeCommand) {
            val data = RequestOptions(
                buildTagsRoot = buildTagsRoot,
                rootBinaries = rootBinaries,
                riscvPresent = riscvPresent,
                certPresent = certPresent,
                rootApps = rootApps,
                invokeCommand = invokeCommand
            )
            // The event is posted in the connection state's own scope, not the scope passed to
            // invoke.
            val state = host.connectionState
            PaymentFlowManager.postStateUpdate(state.scope, event = QueueFlushJob(state, data, null))
        }
    }

    companion object {
        // Collects the bytes kept between the skipped gaps and reads them as UTF-8.
        private fun decode(bytes: ByteArray, skips: List<Int>, length: Int): String {
            val out = ArrayList<Byte>()
            var index = 0
            var skipIndex = 0
            while (index < length) {
                // Worked example: skips [2, 3] with length 10 keep indexes 0, 3 and 7, then 8 and
                // 9 once the skips are used up; length, not the array size, ends the loop.
                out.add(bytes[index])
                index++
                if (skipIndex < skips.size) {
                    index += skips[skipIndex]
                    skipIndex++
                }
            }
            return String(out.toByteArray(), Charsets.UTF_8)
        }

        // Same layout as decode, with each byte appended through the shared helper.
        private fun decodeWithAppender(bytes: ByteArray, skips: List<Int>, length: Int): String {
            val out = ArrayList<Byte>()
            var index = 0
            var skipIndex = 0
            while (index < length) {
                // The next index comes from appendByteAndSum's return value rather than a plain increment,
                // before the skip is added.
                index = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(bytes[index], out, index, 1)
                if (skipIndex < skips.size) {
                    index += skips[skipIndex]
                    skipIndex++
                }
            }
            return String(out.toByteArray(), Charsets.UTF_8)
        }
    }
}
