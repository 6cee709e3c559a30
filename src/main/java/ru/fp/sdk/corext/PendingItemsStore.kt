/*
 * Holds a list of pending string items and a loading flag as state flows that collectors observe.
 * setLoading writes a log entry, with separate texts for turning loading on and off, before it
 * publishes the new flag, so the entry always comes before any collector sees the change.
 * removeItem suspends until the list contains the given item, then removes it; the removal sits in
 * a finally block, so it runs even when the wait is cancelled.
 */
package ru.fp.sdk.corext

import java.util.ArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import ru.evtatia.sdk.auth.api.account.model.ModelHelpers

class PendingItemsStore {
    /**
     * Starts empty; each update replaces the whole list, so collectors always see complete
     * snapshots rather than partial edits.
     */
    val items: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    /**
     * Starts false and changes only through setLoading, which logs before writing it.
     */
    val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun setLoading(isLoading: Boolean) {
        // Both log texts are stored scrambled: after each kept byte a number of filler bytes is skipped
        if (isLoading) {
            val headBytes = byteArrayOf(77, -120, -49, 73, 111, 92, -118, -72, -113, 98, -10, -38, -65, -84, 105, 20, -84, 91, -56,
                108, -83, 11, -69, 101, -65, -67, -127, 39, 83, 112, -57, -12, -38, 100, 107, -35, 90, 107, -80,
                -54, 126, -82, 83, -118, -31, 61, -108, 101, -16, -18, 96, 12, 114, 114, 80, -113, 120, 118, 11,
                -34, 105, 45, -60, 55, 99, 48, -124, 101, -16, 92)
            // After each byte is taken, the next of these sixteen steps is added to the index;
            // after the last step, the index moves only by the helper's return value.
            val headSteps = listOf(3, 4, 4, 4, 3, 4, 4, 3, 4, 4, 4, 4, 2, 3, 2, 2)
            val headDecoded = ArrayList<Byte>()
            var headStep = 0
            var headIndex = 0
            // The bound equals the table's 70 entries, so the loop ends as soon as the index
            // reaches or passes its end.
            while (headIndex < 70) {
                headIndex = ModelHelpers.appendByteAndSum(headBytes[headIndex], headDecoded, headIndex, 1)
                if (headStep < headSteps.size) {
                    headIndex += headSteps[headStep]
                    headStep++
                }
            }
            val head = String(headDecoded.toByteArray(), Charsets.UTF_8)
            val bodyBytes = byteArrayOf(67, -106, 69, -43, -41, 111, -75, 2, -86, 41, 110, -32, 26, 57, -75, 110, -102, -79, -57, 101,
                21, -16, -65, 99, -10, -34, -94, -14, 116, -37, -48, 105, -33, 53, -68, 40, 111, -2, 90, -119, 122,
                110, 105, 6, 35, 32, 68, -111, 116, 10, -43, -11, 111, -3, -106, 58, -94, 32, 6, -9, -32, 83, 73,
                -106, -64, 100, 110, 0, 9, -124, 88, 116, 75, 82, 73, 111, 101, 14, -18, 44, 114, -61, -59, 110,
                120, 103, -58, -98, 101, 56, 29, 65, 59, 116, -118, -48, 96, -61, 32, -2, -126, 33, 114, 84, -53,
                102, 68, 101, -115, 118, 86, 115, 95, 87, -10, 116, 107, 7, -88, 46, 111, -101, 16, 41, 114, 91, 25,
                -73, -105, 101, -92, -37, -3, 125, 100, 16, 109, 61, -69, 32, -123, 22, -55, -28, 111, 3, 91, 18,
                34, 114, 97, 115, -97, 4, 32, -15, 56, -95, -63, 99, -97, 103, 104, -99, -115, 97, 26, -6, 30, -97,
                110, -17, -53, 40, -29, 103, 101, 100)
            // Same stepping rule as the head text, with thirty-nine steps for the longer table.
            val bodySteps = listOf(4, 4, 4, 3, 3, 4, 2, 4, 4, 3, 2, 3, 4, 4, 3, 4, 4, 3, 2, 4, 4, 4, 3, 4, 3, 3, 4,
                3, 4, 4, 4, 4, 4, 4, 4, 2, 2, 4, 4)
            val bodyDecoded = ArrayList<Byte>()
            var bodyStep = 0
            var bodyIndex = 0
            while (bodyIndex < 178) {
                bodyIndex = ModelHelpers.appendByteAndSum(bodyBytes[bodyIndex], bodyDecoded, bodyIndex, 1)
                if (bodyStep < bodySteps.size) {
                    bodyIndex += bodySteps[bodyStep]
                    bodyStep++
                }
            }
            // The entering-loading text goes through logWithTag with its flag set to false, unlike
            // the leaving branch.
            Log2.logWithTag(head, String(bodyDecoded.toByteArray(), Charsets.UTF_8), false)
        } else {
            val headBytes = byteArrayOf(77, 56, -22, 47, 111, 87, -60, -27, 105, 98, 28, -57, 104, -116, 105, -115, -86, 108, 90, -67,
                -37, 101, 93, 53, 57, -41, 83, 30, -33, 100, 72, 38, 107, -15, 110, 127, 18, 83, 122, -36, 101, -13,
                -75, 114, -121, -116, -23, 46, 118, 67, 57, 57, 105, 14, -55, -114, 99, -113, 26, 101, 125, 74,
                -105, 11)
            // Sixteen steps again, but a different sequence from the entering-loading head, so the
            // two texts cannot share one table.
            val headSteps = listOf(3, 4, 4, 2, 3, 4, 2, 2, 4, 2, 2, 4, 3, 3, 2, 4)
            val headDecoded = ArrayList<Byte>()
            var headStep = 0
            var headIndex = 0
            while (headIndex < 64) {
                headIndex = ModelHelpers.appendByteAndSum(headBytes[headIndex], headDecoded, headIndex, 1)
                if (headStep < headSteps.size) {
                    headIndex += headSteps[headStep]
                    headStep++
                }
            }
            val head = String(headDecoded.toByteArray(), Charsets.UTF_8)
            val bodyBytes = byteArrayOf(67, -33, -32, 16, 119, 111, 85, -97, -73, 82, 110, -7, -76, 110, 85, 41, 101, -123, -85, -74,
                124, 99, 116, -32, 45, 79, 116, 74, -58, -33, 105, -124, -128, -120, 34, 111, -127, 91, 110, -71,
                -89, -103, 32, -7, 45, 116, 13, 104, -75, 111, -67, -22, -25, 32, -4, 41, -117, -56, 73, -126, 33,
                85, 110, -95, -120, 116, 88, 106, -62, -68, 101, 92, 93, -118, -8, 114, -122, 6, 35, 110, 109, 52,
                -12, 101, -128, 77, 91, 116, 126, -80, 93, 17, 32, 48, -63, 100, 74, -69, -70, -1, 105, -73, -86,
                115, -94, 50, 97, 61, -126, 112, -12, -101, -98, 38, 112, -103, -27, 93, 45, 101, -113, -74, -102,
                97, -10, -20, 114, -29, 20, 103, 101, 49, -69, -1, 100, 93, -15)
            val bodySteps = listOf(4, 4, 2, 2, 4, 4, 3, 4, 2, 3, 2, 3, 3, 4, 3, 2, 4, 4, 3, 3, 3, 4, 2, 4, 2, 2, 2,
                4, 4, 3, 2, 3, 3, 2)
            val bodyDecoded = ArrayList<Byte>()
            var bodyStep = 0
            var bodyIndex = 0
            // The loop runs while the index is below 137, the length of this body table.
            while (bodyIndex < 137) {
                bodyIndex = ModelHelpers.appendByteAndSum(bodyBytes[bodyIndex], bodyDecoded, bodyIndex, 1)
                if (bodyStep < bodySteps.size) {
                    bodyIndex += bodySteps[bodyStep]
                    bodyStep++
                }
            }
            // Leaving the loading state is logged at verbose level, with no extra flag.
            Log2.logVerbose(head, String(bodyDecoded.toByteArray(), Charsets.UTF_8))
        }
        // Assigned only after the log call; if logging throws, the flag keeps its old value.
        loading.value = isLoading
    }

    suspend fun removeItem(s: String) {
        try {
            // first suspends until an emitted list contains s, and returns at once if the current
            // list already does.
            items.first { s in it }
        } finally {
            // Runs even if the wait is cancelled or fails, so s is dropped either way; List minus
            // removes only the first occurrence, so any duplicates stay.
            items.update { it - s }
        }
    }
}
