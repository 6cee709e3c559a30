/*
 * Builds three String constants once, during class initialization, by copying bytes picked from a
 * small array into a list and turning that list into a UTF-8 String. Each label has its own byte
 * array, buffer and counters, but all three use the same one-entry step list holding 4. The fields
 * are final, so the static block is the only place they are assigned.
 */
package ru.fp.sdk.corext;

import java.util.ArrayList;
import java.util.List;

public abstract class ObfuscatedStrings {
    public static final String firstLabel;
    public static final String secondLabel;
    public static final String thirdLabel;

    static
    {
        // Each label is rebuilt from the bytes at the positions given by its step list.
        byte[] bytes = {97, 39, 68, -57, -77};
        // This is the only step ever added. After the first read, the index jumps 4 past the
        // helper's return value, and later reads move only by that return.
        Integer segmentLength = 4;
        List first = kotlin.collections.CollectionsKt.listOf(segmentLength);
        ArrayList bytesList = new ArrayList<>();
        int thirdByteIndex = 0;
        int byteIndex = 0;
        int segmentIndex = 0;
        for ( ; byteIndex < 5; ) {
            // The helper appends the byte to the list, and its return value becomes the next read
            // position.
            byteIndex = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(bytes[byteIndex], bytesList, byteIndex, 1);
            if (segmentIndex < first.size()) {
                byteIndex += ((Number) first.get(segmentIndex)).intValue();
                ++segmentIndex;
            }
        }
        // Bytes are joined in read order. The charset is fixed, so the result does not depend on
        // the platform default.
        firstLabel = new String(kotlin.collections.CollectionsKt.toByteArray(bytesList), kotlin.text.Charsets.UTF_8);
        byte[] bytes2 = {98, -48, 31, -114, -104};
        List second = kotlin.collections.CollectionsKt.listOf(segmentLength);
        ArrayList secondBuffer = new ArrayList<>();
        int secondByteIndex = 0;
        int secondSegmentIndex = 0;
        for ( ; secondByteIndex < 5; ) {
            secondByteIndex = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(bytes2[secondByteIndex], secondBuffer, secondByteIndex, 1);
            if (secondSegmentIndex < second.size()) {
                secondByteIndex += ((Number) second.get(secondSegmentIndex)).intValue();
                ++secondSegmentIndex;
            }
        }
        secondLabel = new String(kotlin.collections.CollectionsKt.toByteArray(secondBuffer), kotlin.text.Charsets.UTF_8);
        byte[] bytes3 = {99, 8, -116, 34, -78};
        List third = kotlin.collections.CollectionsKt.listOf(segmentLength);
        ArrayList thirdBufferList = new ArrayList<>();
        int thirdSegmentIndex = 0;
        // thirdByteIndex was declared alongside the first loop's counters but is untouched until
        // here, so this loop also starts at 0.
        for ( ; thirdByteIndex < 5; ) {
            thirdByteIndex = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(bytes3[thirdByteIndex], thirdBufferList, thirdByteIndex, 1);
            if (thirdSegmentIndex < third.size()) {
                thirdByteIndex += ((Number) third.get(thirdSegmentIndex)).intValue();
                ++thirdSegmentIndex;
            }
        }
        thirdLabel = new String(kotlin.collections.CollectionsKt.toByteArray(thirdBufferList), kotlin.text.Charsets.UTF_8);
    }
}
