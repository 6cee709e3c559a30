/*
 * Builds three column-name strings once, on class load, each from its own byte array and step
 * list, the same way PrimaryTableColumns does. SqlConstants puts all three in the SELECT list of
 * its query template, and first is also the column its IN clause tests.
 */
package ru.fp.sdk.corext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import ru.evtatia.sdk.auth.api.account.model.ModelHelpers;

/** Column names of the entries table (StringConstants2.first): key, primary value and secondary value. */
public abstract class SecondaryTableColumns {
    public static final String first;
    public static final String second;
    public static final String third;

    static {
        // Position i starts at 0. Each pass hands bytes[i] to ModelHelpers.appendByteAndSum, takes
        // the return value as the new position, and then adds the next entry of steps until that
        // list runs out.
        byte[] bytes = {101, -124, -20, 74, 110, -66, 102, -13, 116, 88, 87, 87, 114, 54, 77, 108, 19, 121, -112, -35, 62, 95, -23, -116, 103, -71, 107, -53, 94, -74, 101, 93, -107, -55, 41, 121};
        List<Integer> steps = Arrays.asList(3, 3, 3, 4, 3, 4, 3, 4);
        ArrayList<Byte> collected = new ArrayList<>();
        int i = 0;
        int j = 0;
        // The loop ends once the position is 36 or more, the array's length, so no read goes past
        // the end of bytes.
        while (i < 36) {
            i = ModelHelpers.appendByteAndSum(bytes[i], collected, i, 1);
            if (j < steps.size()) {
                i += steps.get(j);
                j++;
            }
        }
        // The gathered bytes become the string, read as UTF-8.
        first = new String(CollectionsKt.toByteArray(collected), Charsets.UTF_8);
        byte[] bytes2 = {101, -79, 91, -61, 110, 117, -91, -79, 116, 98, -114, 59, 81, 114, 116, 77, -51, 43, 121, 2, -74, 95, 109, 52, -81, -85, 118, 0, 127, 97, 92, 124, 29, 4, 108, 8, -122, 117, 40, 87, 0, 101};
        List<Integer> steps2 = Arrays.asList(3, 3, 4, 4, 2, 4, 2, 4, 2, 3);
        ArrayList<Byte> collected2 = new ArrayList<>();
        int i2 = 0;
        int j2 = 0;
        while (i2 < 42) {
            i2 = ModelHelpers.appendByteAndSum(bytes2[i2], collected2, i2, 1);
            if (j2 < steps2.size()) {
                i2 += steps2.get(j2);
                j2++;
            }
        }
        second = new String(CollectionsKt.toByteArray(collected2), Charsets.UTF_8);
        byte[] bytes3 = {101, -88, 98, 110, -53, -56, -74, 116, 32, 48, 114, 18, 84, -16, -122, 121, 1, -111, 83, 95, -13, -122, 22, 101, 103, 127, 35, 120, -67, 32, 6, 116, 109, -72, 114, 76, -78, 97};
        List<Integer> steps3 = Arrays.asList(2, 3, 2, 4, 3, 3, 3, 3, 2, 2);
        ArrayList<Byte> collected3 = new ArrayList<>();
        int i3 = 0;
        int j3 = 0;
        while (i3 < 38) {
            i3 = ModelHelpers.appendByteAndSum(bytes3[i3], collected3, i3, 1);
            if (j3 < steps3.size()) {
                i3 += steps3.get(j3);
                j3++;
            }
        }
        third = new String(CollectionsKt.toByteArray(collected3), Charsets.UTF_8);
    }
}
