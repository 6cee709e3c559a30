/*
 * Assembles a JSON object from a Logger's four values, remembers its text across calls and logs a
 * warning when it changes, then returns it wrapped in a RequestKey. Every key, the one fixed
 * value, the log tag, the log message prefix and the request name are rebuilt on each call from
 * byte arrays, all through the same loop pattern driven by ModelHelpers.appendByteAndSum and a
 * list of step sizes. The result holds one fixed top-level pair plus a nested object with the
 * Logger values. The only state is the companion's lastRequest, shared by every caller, so the
 * change check spans all calls rather than one instance.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONException
import org.json.JSONObject
import ru.evtatia.sdk.auth.api.account.model.ModelHelpers

/**
 * Builds the request JSON and logs it whenever it differs from the previous one
 */
public abstract class RequestBuilder {

    public companion object {

        /**
         * Serialized text of the last built request; it is null until the first call, so that call
         * always counts as a change and is logged.
         */
        private val lastRequest = MutableStateFlow<String?>(null)

        /**
         * JSONException can come from JSONObject.put, for example when a value is a non-finite
         * number.
         */
        @Throws(JSONException::class)
        public fun buildRequest(
            request: Logger
        ): RequestKey {
            val root = JSONObject()
            // Each string is decoded by taking one byte, then skipping ahead by the next step
            val rootKeyBytes = byteArrayOf(
                118, 89, 83, -3, 101, 109, -44, 30, 59, 114, 105, 53, 102, 115, -93, 33, 112, 105, -51, 56, 111,
                59, -70, -99, 110, 90, 42, -54, 58
            )
            // Seven step sizes; after each helper call the next one is added to the index, in
            // order, until the list is used up.
            val rootKeySteps = listOf(3, 4, 3, 3, 2, 3, 4)
            val rootKeyChars = ArrayList<Byte>()
            var rootKeyIndex = 0
            var rootKeyStep = 0
            // The bound 29 is the length of rootKeyBytes, so the loop ends once the index reaches
            // or passes the end; every rebuild loop below bounds its index by its own array's
            // length in the same way.
            while (rootKeyIndex < 29) {
                rootKeyIndex = ModelHelpers.appendByteAndSum(rootKeyBytes[rootKeyIndex], rootKeyChars, rootKeyIndex, 1)
                // After the steps run out, only the index returned by ModelHelpers.appendByteAndSum moves the loop
                // forward.
                if (rootKeyStep < rootKeySteps.size) {
                    rootKeyIndex += rootKeySteps[rootKeyStep]
                    rootKeyStep++
                }
            }
            // The bytes are joined as UTF-8 only after the loop, so a character spread over
            // several bytes is rebuilt whole.
            val rootKey = String(rootKeyChars.toByteArray(), Charsets.UTF_8)
            val rootValueBytes = byteArrayOf(
                49, 47, 81, 45, 46, -103, -49, 48, -33, 98, -67, 12, 46, 87, -34, -125, 48, -125, 59
            )
            val rootValueSteps = listOf(3, 2, 4, 3, 2)
            val rootValueChars = ArrayList<Byte>()
            var rootValueIndex = 0
            var rootValueStep = 0
            while (rootValueIndex < 19) {
                rootValueIndex = ModelHelpers.appendByteAndSum(rootValueBytes[rootValueIndex], rootValueChars, rootValueIndex, 1)
                if (rootValueStep < rootValueSteps.size) {
                    rootValueIndex += rootValueSteps[rootValueStep]
                    rootValueStep++
                }
            }
            // The fixed value is stored as a plain string directly on root, beside the nested
            // object added at the end.
            root.put(rootKey, String(rootValueChars.toByteArray(), Charsets.UTF_8))
            val observerKeyBytes = byteArrayOf(
                100, -46, -51, 97, 28, -28, -6, 116, -47, -85, -61, 7, 97, -25, -85
            )
            val observerKeySteps = listOf(2, 3, 4, 2)
            val observerKeyChars = ArrayList<Byte>()
            var observerKeyIndex = 0
            var observerKeyStep = 0
            while (observerKeyIndex < 15) {
                observerKeyIndex = ModelHelpers.appendByteAndSum(observerKeyBytes[observerKeyIndex], observerKeyChars, observerKeyIndex, 1)
                if (observerKeyStep < observerKeySteps.size) {
                    observerKeyIndex += observerKeySteps[observerKeyStep]
                    observerKeyStep++
                }
            }
            val observerKey = String(observerKeyChars.toByteArray(), Charsets.UTF_8)
            // Receives up to four entries: the first three only when the matching Logger value is
            // non-null, the fourth on every call.
            val observerMap = JSONObject()
            // A null first value leaves its key out entirely instead of storing a JSON null, and
            // its key bytes are then never rebuilt.
            request.first?.let { value ->
                val firstKeyBytes = byteArrayOf(
                    72, -102, 19, 21, 111, 74, 82, -48, 115, -73, -90, -30, 116, 113, -128
                )
                val firstKeySteps = listOf(3, 3, 3, 2)
                val firstKeyChars = ArrayList<Byte>()
                var firstKeyIndex = 0
                var firstKeyStep = 0
                while (firstKeyIndex < 15) {
                    firstKeyIndex = ModelHelpers.appendByteAndSum(firstKeyBytes[firstKeyIndex], firstKeyChars, firstKeyIndex, 1)
                    if (firstKeyStep < firstKeySteps.size) {
                        firstKeyIndex += firstKeySteps[firstKeyStep]
                        firstKeyStep++
                    }
                }
                observerMap.put(String(firstKeyChars.toByteArray(), Charsets.UTF_8), value)
            }
            request.second?.let { value ->
                val secondKeyBytes = byteArrayOf(
                    80, 23, 37, 111, 105, 24, -41, -120, 114, 91, 7, 41, 116, 47, 52, 108, 64
                )
                val secondKeySteps = listOf(2, 4, 3, 4)
                val secondKeyChars = ArrayList<Byte>()
                var secondKeyIndex = 0
                var secondKeyStep = 0
                while (secondKeyIndex < 17) {
                    secondKeyIndex = ModelHelpers.appendByteAndSum(secondKeyBytes[secondKeyIndex], secondKeyChars, secondKeyIndex, 1)
                    if (secondKeyStep < secondKeySteps.size) {
                        secondKeyIndex += secondKeySteps[secondKeyStep]
                        secondKeyStep++
                    }
                }
                observerMap.put(String(secondKeyChars.toByteArray(), Charsets.UTF_8), value)
            }
            request.third?.let { value ->
                val thirdKeyBytes = byteArrayOf(
                    66, 68, -38, -82, 121, -9, 99, 112, -34, -28, 61, 97, -114, -4, -35, 115, 20, 59, 115, 124,
                    86, -116, -52
                )
                val thirdKeySteps = listOf(3, 2, 3, 3, 2, 4)
                val thirdKeyChars = ArrayList<Byte>()
                var thirdKeyIndex = 0
                var thirdKeyStep = 0
                while (thirdKeyIndex < 23) {
                    thirdKeyIndex = ModelHelpers.appendByteAndSum(thirdKeyBytes[thirdKeyIndex], thirdKeyChars, thirdKeyIndex, 1)
                    if (thirdKeyStep < thirdKeySteps.size) {
                        thirdKeyIndex += thirdKeySteps[thirdKeyStep]
                        thirdKeyStep++
                    }
                }
                observerMap.put(String(thirdKeyChars.toByteArray(), Charsets.UTF_8), value)
            }
            val fourthKeyBytes = byteArrayOf(
                86, -20, 102, 100, 80, -112, 30, 78, -81, -101, -70, 65, -97, 10, -119, 99, -35, -14, 86, 116,
                -49, -119, -89, 105, -16, -39, -3, 39, 118, 127, -81, -74, 101, -94, 80
            )
            val fourthKeySteps = listOf(3, 2, 3, 3, 3, 3, 4, 3, 2)
            val fourthKeyChars = ArrayList<Byte>()
            var fourthKeyIndex = 0
            var fourthKeyStep = 0
            while (fourthKeyIndex < 35) {
                fourthKeyIndex = ModelHelpers.appendByteAndSum(fourthKeyBytes[fourthKeyIndex], fourthKeyChars, fourthKeyIndex, 1)
                if (fourthKeyStep < fourthKeySteps.size) {
                    fourthKeyIndex += fourthKeySteps[fourthKeyStep]
                    fourthKeyStep++
                }
            }
            // No null check guards request.fourth here; if it is null, org.json's put removes the
            // key instead of storing it.
            observerMap.put(String(fourthKeyChars.toByteArray(), Charsets.UTF_8), request.fourth)
            // The nested object goes under observerKey only once all its entries are in place.
            root.put(observerKey, observerMap)

            val newState = root.toString()
            val previous = lastRequest
            var currentValue: Any?
            do {
                currentValue = previous.value
            } while (!previous.compareAndSet(currentValue as String?, newState))
            // Strings are compared by content, so two calls with the same four values log only
            // once, while any difference in the serialized text triggers a warning.
            if (newState != currentValue) {
                val logTagBytes = byteArrayOf(
                    80, -116, 13, 97, -122, 80, 25, -15, 114, 23, -21, 97, -82, -91, 19, 109, 27, -16, 26, -49,
                    115, -56, 101, -57, 55, 78, -113, 124, 101, -79, 118, 31, 116, -67, -80, 119, 71, -33, 111, 114,
                    -92, 66, 114, 104, -57, -97, 107, 114, 36, 126, -12
                )
                // Thirteen step sizes serve the 51-byte tag array; past them, only the helper's
                // return value moves the index.
                val logTagSteps = listOf(2, 4, 2, 3, 4, 4, 2, 3, 2, 2, 3, 3, 4)
                val logTagChars = ArrayList<Byte>()
                var logTagIndex = 0
                var logTagStep = 0
                while (logTagIndex < 51) {
                    logTagIndex = ModelHelpers.appendByteAndSum(logTagBytes[logTagIndex], logTagChars, logTagIndex, 1)
                    if (logTagStep < logTagSteps.size) {
                        logTagIndex += logTagSteps[logTagStep]
                        logTagStep++
                    }
                }
                val logKey = String(logTagChars.toByteArray(), Charsets.UTF_8)
                val logMessageBytes = byteArrayOf(
                    112, -89, -67, 114, -65, -103, 111, 64, -124, 120, -76, -15, 121, 16, 45, -113, 32, -116, -30,
                    58, 111, 112, 114, -55, 97, -80, -95, 114, 113, -27, 97, 109, -95, -124, 109, -9, -101, 41, -29,
                    101, 99, 36, 116, -92, 112, 31, -61, 101, -114, 101, -92, 37, 114, -112, -97, -122, 11, 115, -33,
                    -39, 101, 4, 32, -81, 23, 117, -91, -15, 90, -12, 112, 105, -69, 100, -116, 117, 121, -116, 97, 50,
                    -65, -123, 116, -90, -77, -115, 51, 101, -73, 72, 66, 107, 100, -125, -31, 42, 58, 9, -83, 27, 32,
                    -53, -27, 80
                )
                // Twenty-six step sizes, the longest list here, for the 104-byte message array.
                val logMessageSteps = listOf(
                    2, 2, 2, 2, 3, 4, 2, 2, 2, 3, 4, 2, 4, 4, 4, 4, 2, 4, 2, 4, 3, 4, 4, 3, 3, 3
                )
                val logMessageChars = ArrayList<Byte>()
                var logMessageIndex = 0
                var logMessageStep = 0
                while (logMessageIndex < 104) {
                    logMessageIndex = ModelHelpers.appendByteAndSum(logMessageBytes[logMessageIndex], logMessageChars, logMessageIndex, 1)
                    if (logMessageStep < logMessageSteps.size) {
                        logMessageIndex += logMessageSteps[logMessageStep]
                        logMessageStep++
                    }
                }
                // The message is the rebuilt prefix followed by root's JSON text, which
                // StringBuilder appends through its toString.
                Log2.logWarn(
                    logKey, StringBuilder().append(
                        String(logMessageChars.toByteArray(), Charsets.UTF_8)
                    ).append(root).toString()
                )
            }
            val requestNameBytes = byteArrayOf(
                112, -77, 30, 23, 102, 114, -54, 17, 64, -51, 111, -69, -5, -48, 124,
                120, -6, -34, -24, 121, -115, 85
            )
            val requestNameSteps = listOf(4, 4, 4, 3, 2)
            val requestNameChars = ArrayList<Byte>()
            var requestNameIndex = 0
            var requestNameStep = 0
            // The request name is rebuilt on every call in the same way, whether or not a warning
            // was logged.
            while (requestNameIndex < 22) {
                requestNameIndex = ModelHelpers.appendByteAndSum(requestNameBytes[requestNameIndex], requestNameChars, requestNameIndex, 1)
                if (requestNameStep < requestNameSteps.size) {
                    requestNameIndex += requestNameSteps[requestNameStep]
                    requestNameStep++
                }
            }
            val requestName = String(requestNameChars.toByteArray(), Charsets.UTF_8)
            // root is handed to JsonBody after its text was stored in lastRequest, so lastRequest
            // holds the text as built during this call.
            return RequestKey(requestName, JsonBody(root))
        }
    }
}
