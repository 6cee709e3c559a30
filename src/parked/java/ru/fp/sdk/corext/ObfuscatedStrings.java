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
        Integer segmentLength = 4;
        List first = Y3.f_2.G(segmentLength);
        ArrayList bytesList = new ArrayList<>();
        int thirdByteIndex = 0;
        int byteIndex = 0;
        int segmentIndex = 0;
        for ( ; byteIndex < 5; ) {
            byteIndex = ru.evtatia.sdk.auth.api.account.model.c_2.a(bytes[byteIndex], bytesList, byteIndex, 1);
            if (segmentIndex < first.size()) {
                byteIndex += ((Number) first.get(segmentIndex)).intValue();
                ++segmentIndex;
            }
        }
        firstLabel = new String(s7.n_2.a1(bytesList), W8.a_2.a);
        byte[] bytes2 = {98, -48, 31, -114, -104};
        List second = Y3.f_2.G(segmentLength);
        ArrayList secondBuffer = new ArrayList<>();
        int secondByteIndex = 0;
        int secondSegmentIndex = 0;
        for ( ; secondByteIndex < 5; ) {
            secondByteIndex = ru.evtatia.sdk.auth.api.account.model.c_2.a(bytes2[secondByteIndex], secondBuffer, secondByteIndex, 1);
            if (secondSegmentIndex < second.size()) {
                secondByteIndex += ((Number) second.get(secondSegmentIndex)).intValue();
                ++secondSegmentIndex;
            }
        }
        secondLabel = new String(s7.n_2.a1(secondBuffer), W8.a_2.a);
        byte[] bytes3 = {99, 8, -116, 34, -78};
        List third = Y3.f_2.G(segmentLength);
        ArrayList thirdBufferList = new ArrayList<>();
        int thirdSegmentIndex = 0;
        for ( ; thirdByteIndex < 5; ) {
            thirdByteIndex = ru.evtatia.sdk.auth.api.account.model.c_2.a(bytes3[thirdByteIndex], thirdBufferList, thirdByteIndex, 1);
            if (thirdSegmentIndex < third.size()) {
                thirdByteIndex += ((Number) third.get(thirdSegmentIndex)).intValue();
                ++thirdSegmentIndex;
            }
        }
        thirdLabel = new String(s7.n_2.a1(thirdBufferList), W8.a_2.a);
    }
}
