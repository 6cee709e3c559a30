/*
 * Sends one log event through a SessionManager once the manager reports active, as long as the
 * current log level allows it. With dedupe set, a key built from the tag, the message and fixed
 * separators is recorded in the manager's listeners set, and a key seen before stops the send. The
 * ApiRequest that is sent carries the level, message, tag, a timestamp and a new UUID.
 */
package ru.fp.sdk.corext

import java.util.UUID

class EventLogCoroutine : Any {
    private val manager: SessionManager?
    private val verbose: Boolean;
    private val dedupe: Boolean;
    private val tag: String
    private val message: String

    constructor(manager: SessionManager?, verbose: Boolean, dedupe: Boolean, tag: String, message: String) : super() {
        this.manager = manager;
        this.verbose = verbose;
        this.dedupe = dedupe;
        this.tag = tag;
        this.message = message;
    }

    suspend operator fun invoke() {
        // Suspends until the manager's active flag turns true, so no level check or send happens
        // before then.
        PayloadBuilder.waitUntilTrue(manager!!.active);
        val stateFlow = manager!!.status;
        // Verbose events go out only when the level is exactly VERBOSE, and every event also needs
        // the level to enable 4.
        if (verbose && (stateFlow.value as LogLevel) != LogLevel.VERBOSE) return;
        if ((stateFlow.value as LogLevel).isEnabled(4).not()) return;
        if (dedupe) {
            // each encoded string keeps one byte, then skips the listed number of bytes
            val markerBytes = byteArrayOf(45, -96, 46)
            val markerSkips = listOf(2)
            val markerKept = ArrayList<Byte>()
            var markerStep = 0
            var markerIndex = 0
            while (markerIndex < markerBytes.size) {
                markerKept.add(markerBytes[markerIndex])
                markerIndex++
                if (markerStep < markerSkips.size) {
                    markerIndex += markerSkips[markerStep]
                    markerStep++
                }
            }
            val marker: String = String(markerKept.toByteArray(), Charsets.UTF_8);
            val builder = StringBuilder().append(tag)
            val separatorBytes = byteArrayOf(124, -2, -107, 124, -80, -56, 124, 0, -96, -10)
            val separatorSkips = listOf(2, 2, 3)
            val separatorKept = ArrayList<Byte>()
            var separatorIndex = 0
            var separatorStep = 0
            while (separatorIndex < separatorBytes.size) {
                separatorKept.add(separatorBytes[separatorIndex])
                separatorIndex++
                if (separatorStep < separatorSkips.size) {
                    separatorIndex += separatorSkips[separatorStep]
                    separatorStep++
                }
            }
            builder.append(String(separatorKept.toByteArray(), Charsets.UTF_8)).append(message)
            val suffixBytes = byteArrayOf(124, 16, 38, -38, 85, 124, -36, -7, 124, -103, 108)
            val suffixSkips = listOf(4, 2, 2)
            val suffixKept = ArrayList<Byte>()
            var suffixIndex = 0
            var suffixStep = 0
            while (suffixIndex < suffixBytes.size) {
                suffixKept.add(suffixBytes[suffixIndex])
                suffixIndex++
                if (suffixStep < suffixSkips.size) {
                    suffixIndex += suffixSkips[suffixStep]
                    suffixStep++
                }
            }
            // The key joins tag, separator, message, suffix and marker, so the same tag and
            // message always produce the same key.
            val key: String = builder.append(String(suffixKept.toByteArray(), Charsets.UTF_8)).append(marker).toString();
            val unique = manager!!.listeners;
            // A key seen before ends the call without sending; a new key is added and the event
            // goes on to dispatch.
            if (unique.contains(key)) return;
            unique.add(key);
        }
        // Each request gets its own random UUID and the current wall-clock time in milliseconds.
        val request: ApiRequest = ApiRequest(SessionManager.instanceId, 4, stateFlow.value as LogLevel, message, tag, System.currentTimeMillis(), UUID.randomUUID().toString());
        manager!!.dispatchRequest(request, false);
    }
}
