/*
 * Builds five UTF-8 string constants once, when the class is initialized. Each constant has its
 * own byte table and step list. A loop walks the table and hands each byte it lands on to a helper
 * that fills an output list. It then moves forward by the helper's returned index plus the next
 * step while steps remain. The gathered bytes are then turned into a String. The five blocks share
 * no state and read only their own locals, so each can be changed on its own.
 */
package ru.fp.sdk.corext;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract with only static members, so callers read the constants through the class and never
 * create an instance.
 */
public abstract class StringConstants3 {
    /**
     * Each of the five fields is final and assigned exactly once in the static block, from its own
     * table.
     */
    public static final String firstValue;
    public static final String secondValue;
    public static final String thirdValue;
    public static final String fourthValue;
    public static final String fifthValue;

    // Each value is rebuilt from selected bytes, skipping ahead by the step list after every pick.
    static {
        // Source table for firstValue; its 105 entries match the loop bound below, so every read
        // index stays inside the array.
        byte[] firstBytes = {
            (byte) 0x72,
            (byte) 0xA0,
            (byte) 0xE0,
            (byte) 0x3D,
            (byte) 0x40,
            (byte) 0x75,
            (byte) 0x67,
            (byte) 0x50,
            (byte) 0x52,
            (byte) 0x2E,
            (byte) 0xC8,
            (byte) 0xFE,
            (byte) 0x28,
            (byte) 0x66,
            (byte) 0xDD,
            (byte) 0x86,
            (byte) 0x29,
            (byte) 0x70,
            (byte) 0x7F,
            (byte) 0x44,
            (byte) 0xB6,
            (byte) 0x2E,
            (byte) 0xB7,
            (byte) 0xF3,
            (byte) 0xDE,
            (byte) 0xA7,
            (byte) 0x73,
            (byte) 0x4F,
            (byte) 0x4B,
            (byte) 0x4E,
            (byte) 0x6B,
            (byte) 0x64,
            (byte) 0xEC,
            (byte) 0xA0,
            (byte) 0xA9,
            (byte) 0x91,
            (byte) 0x6B,
            (byte) 0x58,
            (byte) 0x66,
            (byte) 0x14,
            (byte) 0x2E,
            (byte) 0x79,
            (byte) 0xDE,
            (byte) 0x8C,
            (byte) 0xB9,
            (byte) 0x63,
            (byte) 0x07,
            (byte) 0xA0,
            (byte) 0x61,
            (byte) 0x6E,
            (byte) 0xA3,
            (byte) 0x21,
            (byte) 0x16,
            (byte) 0x6C,
            (byte) 0xA9,
            (byte) 0x0F,
            (byte) 0x6C,
            (byte) 0x02,
            (byte) 0x2A,
            (byte) 0x7E,
            (byte) 0x78,
            (byte) 0x91,
            (byte) 0xEF,
            (byte) 0x11,
            (byte) 0x8B,
            (byte) 0x74,
            (byte) 0x0F,
            (byte) 0xF1,
            (byte) 0x1C,
            (byte) 0x7D,
            (byte) 0x2E,
            (byte) 0x35,
            (byte) 0xB2,
            (byte) 0x9B,
            (byte) 0x62,
            (byte) 0xBA,
            (byte) 0x85,
            (byte) 0x0D,
            (byte) 0x72,
            (byte) 0xFF,
            (byte) 0x99,
            (byte) 0x54,
            (byte) 0x69,
            (byte) 0x34,
            (byte) 0x9F,
            (byte) 0xE1,
            (byte) 0x64,
            (byte) 0xE3,
            (byte) 0x77,
            (byte) 0xF7,
            (byte) 0x67,
            (byte) 0x0F,
            (byte) 0xD4,
            (byte) 0xCC,
            (byte) 0x65,
            (byte) 0xA0,
            (byte) 0x39,
            (byte) 0x2E,
            (byte) 0xA1,
            (byte) 0x4A,
            (byte) 0xC2,
            (byte) 0x43,
            (byte) 0xE8,
            (byte) 0x10,
            (byte) 0x4C
        };
        // 25 gap sizes: the i-th entry is added after the i-th picked byte, and picks beyond the
        // 25th get no extra gap.
        Integer[] firstSteps = new Integer[]{
            4, 3, 3, 3, 3, 4, 4, 4,
            3, 4, 2, 4, 2, 3, 4, 4,
            3, 3, 3, 3, 3, 3, 2, 3,
            3
        };
        // Wrapped as a list so the loop can check size() and read entries with get().
        List<Integer> firstStepList = kotlin.collections.CollectionsKt.listOf(firstSteps);
        // Output buffer; it grows only through the helper call inside the loop.
        ArrayList<Byte> firstDecoded = new ArrayList<>();
        // Read position in firstBytes; it starts at the first entry.
        int firstIndex = 0;
        // Position in the step list, advanced once per pick until the list is used up.
        int firstStepIndex = 0;
        // Stops as soon as the read position reaches or passes 105, the table length; a jump past
        // the end ends the loop without reading.
        while (firstIndex < 105) {
            byte b = firstBytes[firstIndex];
            // The helper gets the byte, the output list, the current index and 1, and returns the
            // base for the next read position; nothing else in the loop adds to firstDecoded.
            int nextIndex = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(b, firstDecoded, firstIndex, 1);
            // Once the steps run out, the position advances by the helper result alone, so the
            // loop then relies on that result exceeding the current index to finish.
            if (firstStepIndex < firstStepList.size()) {
                // Worked example: if the helper returns 5 and the current step is 3, the next byte
                // read is at index 8.
                nextIndex += firstStepList.get(firstStepIndex);
                firstStepIndex += 1;
            }
            firstIndex = nextIndex;
        }
        // Decodes the gathered bytes as UTF-8; sequences that are not valid UTF-8 become
        // replacement characters instead of throwing.
        firstValue = new String(kotlin.collections.CollectionsKt.toByteArray(firstDecoded), kotlin.text.Charsets.UTF_8);
        
        // Source table for secondValue; its 93 entries match the bound used by its loop.
        byte[] secondBytes = {
            (byte) 0x72,
            (byte) 0x44,
            (byte) 0xAC,
            (byte) 0x75,
            (byte) 0xAA,
            (byte) 0xD0,
            (byte) 0x7B,
            (byte) 0x2E,
            (byte) 0x1B,
            (byte) 0x44,
            (byte) 0x66,
            (byte) 0x8E,
            (byte) 0x89,
            (byte) 0x70,
            (byte) 0xCE,
            (byte) 0xE2,
            (byte) 0x11,
            (byte) 0x2E,
            (byte) 0xDB,
            (byte) 0x40,
            (byte) 0x87,
            (byte) 0x73,
            (byte) 0xEA,
            (byte) 0xF4,
            (byte) 0x64,
            (byte) 0x66,
            (byte) 0x00,
            (byte) 0x6B,
            (byte) 0x38,
            (byte) 0x61,
            (byte) 0x8B,
            (byte) 0x2E,
            (byte) 0x30,
            (byte) 0xA5,
            (byte) 0x64,
            (byte) 0x23,
            (byte) 0x34,
            (byte) 0xD5,
            (byte) 0x65,
            (byte) 0xEC,
            (byte) 0x2D,
            (byte) 0x62,
            (byte) 0xDE,
            (byte) 0xFC,
            (byte) 0x87,
            (byte) 0x26,
            (byte) 0x75,
            (byte) 0x00,
            (byte) 0x52,
            (byte) 0x67,
            (byte) 0xB9,
            (byte) 0x2A,
            (byte) 0x78,
            (byte) 0x27,
            (byte) 0xEA,
            (byte) 0xB6,
            (byte) 0x74,
            (byte) 0xAE,
            (byte) 0x23,
            (byte) 0xE0,
            (byte) 0x2E,
            (byte) 0x42,
            (byte) 0xF6,
            (byte) 0x62,
            (byte) 0xA9,
            (byte) 0xB1,
            (byte) 0xA0,
            (byte) 0xCB,
            (byte) 0x72,
            (byte) 0xD9,
            (byte) 0x31,
            (byte) 0x69,
            (byte) 0x42,
            (byte) 0x53,
            (byte) 0xAA,
            (byte) 0xEB,
            (byte) 0x64,
            (byte) 0x89,
            (byte) 0x08,
            (byte) 0x29,
            (byte) 0x67,
            (byte) 0xF6,
            (byte) 0xC6,
            (byte) 0x65,
            (byte) 0x9F,
            (byte) 0x65,
            (byte) 0x2E,
            (byte) 0x10,
            (byte) 0xD0,
            (byte) 0x44,
            (byte) 0xFA,
            (byte) 0x26,
            (byte) 0x0A
        };
        // 26 gap sizes for the second table, applied exactly as firstSteps are.
        List<Integer> secondStepList = kotlin.collections.CollectionsKt.listOf(new Integer[]{
            2, 3, 2, 2, 3, 3, 2,
            2, 3, 2, 3, 2, 4, 2,
            2, 3, 3, 2, 4, 2, 4,
            3, 2, 2, 2, 3
        });
        ArrayList<Byte> secondDecoded = new ArrayList<>();
        int secondIndex = 0;
        int secondStepIndex = 0;
        // Same walk as the first block, with its own index, step counter and output list, so no
        // state carries over between blocks.
        while (secondIndex < 93) {
            byte b = secondBytes[secondIndex];
            int nextIndex = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(b, secondDecoded, secondIndex, 1);
            if (secondStepIndex < secondStepList.size()) {
                nextIndex += secondStepList.get(secondStepIndex);
                secondStepIndex += 1;
            }
            secondIndex = nextIndex;
        }
        // Decoded as UTF-8 just like firstValue.
        secondValue = new String(kotlin.collections.CollectionsKt.toByteArray(secondDecoded), kotlin.text.Charsets.UTF_8);
        
        // Three-entry table for thirdValue.
        byte[] thirdBytes = {
            (byte) 0x61,
            (byte) 0x83,
            (byte) 0xCF
        };
        // A one-item list, so only the first pick gets the extra gap of 2; after it the step
        // branch is skipped.
        List<Integer> thirdStepList = kotlin.collections.CollectionsKt.listOf(2);
        ArrayList<Byte> thirdDecoded = new ArrayList<>();
        int thirdIndex = 0;
        int thirdStepIndex = 0;
        // The bound of 3 equals the table length.
        while (thirdIndex < 3) {
            byte b = thirdBytes[thirdIndex];
            int nextIndex = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(b, thirdDecoded, thirdIndex, 1);
            if (thirdStepIndex < thirdStepList.size()) {
                nextIndex += thirdStepList.get(thirdStepIndex);
                thirdStepIndex += 1;
            }
            thirdIndex = nextIndex;
        }
        // Decoded as UTF-8 like the others.
        thirdValue = new String(kotlin.collections.CollectionsKt.toByteArray(thirdDecoded), kotlin.text.Charsets.UTF_8);
        
        // Five-entry table for fourthValue, read under a bound of 5.
        byte[] fourthBytes = {
            (byte) 0x61,
            (byte) 0x56,
            (byte) 0x82,
            (byte) 0x4F,
            (byte) 0x50
        };
        // A single gap of 4, added only after the first pick.
        List<Integer> fourthStepList = kotlin.collections.CollectionsKt.listOf(4);
        ArrayList<Byte> fourthDecoded = new ArrayList<>();
        int fourthIndex = 0;
        int fourthStepIndex = 0;
        while (fourthIndex < 5) {
            byte b = fourthBytes[fourthIndex];
            int nextIndex = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(b, fourthDecoded, fourthIndex, 1);
            if (fourthStepIndex < fourthStepList.size()) {
                nextIndex += fourthStepList.get(fourthStepIndex);
                fourthStepIndex += 1;
            }
            fourthIndex = nextIndex;
        }
        // Decoded as UTF-8 like the others.
        fourthValue = new String(kotlin.collections.CollectionsKt.toByteArray(fourthDecoded), kotlin.text.Charsets.UTF_8);
        
        // Five-entry table for fifthValue, read under a bound of 5.
        byte[] fifthBytes = {
            (byte) 0x62,
            (byte) 0xEF,
            (byte) 0xA2,
            (byte) 0x26,
            (byte) 0x09
        };
        // Also a single gap of 4, applied only after the first pick.
        List<Integer> fifthStepList = kotlin.collections.CollectionsKt.listOf(4);
        ArrayList<Byte> fifthDecoded = new ArrayList<>();
        int fifthIndex = 0;
        int fifthStepIndex = 0;
        while (fifthIndex < 5) {
            byte b = fifthBytes[fifthIndex];
            int nextIndex = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(b, fifthDecoded, fifthIndex, 1);
            if (fifthStepIndex < fifthStepList.size()) {
                nextIndex += fifthStepList.get(fifthStepIndex);
                fifthStepIndex += 1;
            }
            fifthIndex = nextIndex;
        }
        // Last assignment; after this every constant field holds its value.
        fifthValue = new String(kotlin.collections.CollectionsKt.toByteArray(fifthDecoded), kotlin.text.Charsets.UTF_8);
        
    }
}
