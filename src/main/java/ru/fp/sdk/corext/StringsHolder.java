/*
 * Builds two names once, when the class is loaded, by picking bytes out of two arrays and decoding
 * them as UTF-8. The optional bridge's class and method are then looked up by these names. Both
 * fields are final and set only in the static block, so every reader sees the finished strings.
 */
package ru.fp.sdk.corext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import ru.evtatia.sdk.auth.api.account.model.ModelHelpers;

/** Class and method of the optional bridge module, looked up by reflection. */
public abstract class StringsHolder {
    public static final String bridgeClassName;
    public static final String bridgeMethodName;

    static {
        // Reading starts at index 0 of this array, and the steps list below sets the extra
        // distance after each read.
        byte[] bytes = {114, 44, 90, 70, 117, -94, 35, 46, -110, -88, 102, 44, -61, 112, 76, -47, 45, 46, 102, -100, 47, 115, 113, -19, 25, 68, 100, -61, 104, -79, 107, 110, 109, 46, 20, -121, 76, 99, 35, -125, 111, 6, -109, -72, 35, 114, -112, 9, 101, 94, 15, -91, 9, 120, 18, -56, 116, -69, -68, 46, -46, 102, 98, 9, 1, 86, 114, -53, -65, -9, 18, 105, -23, -48, 47, 100, -26, 118, 103, -116, 4, 101, -116, 121, 46, 39, -61, 62, 14, 103, 110, 9, 108, -127, -125, -101, 79, 111, -116, -31, -121, 118, 98, 109, 62, -65, 97, 55, -111, 108, 108, -19, -35, 83, 46, 29, -92, -70, 66, -104, 58, 114, 61, -5, 105, -7, -3, -19, -126, 100, 111, -62, 103, -119, -115, -94, 101, 113, 22, 45, 77, 63, 28, 111, -3, -25, -31, -51, 100, -24, -104, -111, 0, 117, 48, -23, -99, 108, -114, -65, 101};
        List<Integer> steps = Arrays.asList(3, 2, 2, 2, 3, 3, 4, 3, 2, 3, 2, 4, 2, 4, 2, 2, 2, 3, 4, 3, 2, 2, 2, 4, 2, 4, 4, 3, 2, 4, 3, 2, 2, 4, 2, 3, 3, 2, 4, 4, 3, 2);
        ArrayList<Byte> collected = new ArrayList<>();
        int i = 0;
        int j = 0;
        while (i < 161) {
            // The byte at i goes to ModelHelpers.appendByteAndSum with the list and i, and its
            // return becomes the new index.
            i = ModelHelpers.appendByteAndSum(bytes[i], collected, i, 1);
            // Once all steps are used, only that return moves the index onward.
            if (j < steps.size()) {
                i += steps.get(j);
                j++;
            }
        }
        bridgeClassName = new String(CollectionsKt.toByteArray(collected), Charsets.UTF_8);
        // The method name is built the same way, ending once the index reaches 41.
        byte[] bytes2 = {103, -108, 17, 101, 111, 69, 116, 100, 1, -124, -28, 73, 101, -23, 110, -119, -4, 3, 115, 15, -75, 38, -88, 116, 105, -1, 40, 11, 97, 1, -121, -51, 110, -10, -39, 53, 99, -121, -124, 73, 101};
        List<Integer> steps2 = Arrays.asList(2, 2, 4, 2, 3, 4, 4, 3, 3, 3);
        ArrayList<Byte> collected2 = new ArrayList<>();
        int i2 = 0;
        int j2 = 0;
        while (i2 < 41) {
            i2 = ModelHelpers.appendByteAndSum(bytes2[i2], collected2, i2, 1);
            if (j2 < steps2.size()) {
                i2 += steps2.get(j2);
                j2++;
            }
        }
        bridgeMethodName = new String(CollectionsKt.toByteArray(collected2), Charsets.UTF_8);
    }
}
