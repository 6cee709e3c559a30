/*
 * Builds five column-name strings once, when the class is first loaded, each from its own byte
 * array and step list, and exposes them as constants. ItemRepository uses all five: it orders
 * every read by first, matches ids by second when deleting, and fills second to fifth for each
 * stored item, with fifth holding the item's JSON.
 */
package ru.fp.sdk.corext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import ru.evtatia.sdk.auth.api.account.model.ModelHelpers;

/** Column names of the log items table (StringConstants2.second): row number, item id, session id, type and the item JSON. */
public abstract class PrimaryTableColumns {
    /**
     * ItemRepository.values never sets this column; reads only sort by it.
     */
    public static final String first;
    public static final String second;
    public static final String third;
    public static final String fourth;
    public static final String fifth;

    static {
        // Each block below follows one pattern: a byte array, a list of extra index steps, a list
        // that ModelHelpers.appendByteAndSum fills, and two counters, i for the position in the
        // array and j for the next step.
        byte[] bytes = {110};
        List<Integer> steps = Arrays.asList();
        ArrayList<Byte> collected = new ArrayList<>();
        int i = 0;
        int j = 0;
        // Each pass sets the position to what appendByteAndSum returns, then adds the next step
        // while any remain, so the steps decide which positions of the array are read.
        while (i < 1) {
            i = ModelHelpers.appendByteAndSum(bytes[i], collected, i, 1);
            if (j < steps.size()) {
                i += steps.get(j);
                j++;
            }
        }
        // The step list here is empty, so only appendByteAndSum moves the position; the gathered
        // bytes are read as UTF-8.
        first = new String(CollectionsKt.toByteArray(collected), Charsets.UTF_8);
        byte[] bytes2 = {114, 57, -126, 113};
        List<Integer> steps2 = Arrays.asList(2);
        ArrayList<Byte> collected2 = new ArrayList<>();
        int i2 = 0;
        int j2 = 0;
        while (i2 < 4) {
            i2 = ModelHelpers.appendByteAndSum(bytes2[i2], collected2, i2, 1);
            if (j2 < steps2.size()) {
                i2 += steps2.get(j2);
                j2++;
            }
        }
        second = new String(CollectionsKt.toByteArray(collected2), Charsets.UTF_8);
        byte[] bytes3 = {115, 77, -128, 110};
        List<Integer> steps3 = Arrays.asList(2);
        ArrayList<Byte> collected3 = new ArrayList<>();
        int i3 = 0;
        int j3 = 0;
        while (i3 < 4) {
            i3 = ModelHelpers.appendByteAndSum(bytes3[i3], collected3, i3, 1);
            if (j3 < steps3.size()) {
                i3 += steps3.get(j3);
                j3++;
            }
        }
        third = new String(CollectionsKt.toByteArray(collected3), Charsets.UTF_8);
        byte[] bytes4 = {116, -45, 93, 19, -71, 112};
        List<Integer> steps4 = Arrays.asList(4);
        ArrayList<Byte> collected4 = new ArrayList<>();
        int i4 = 0;
        int j4 = 0;
        while (i4 < 6) {
            i4 = ModelHelpers.appendByteAndSum(bytes4[i4], collected4, i4, 1);
            if (j4 < steps4.size()) {
                i4 += steps4.get(j4);
                j4++;
            }
        }
        fourth = new String(CollectionsKt.toByteArray(collected4), Charsets.UTF_8);
        byte[] bytes5 = {106, -19, -105, 115};
        List<Integer> steps5 = Arrays.asList(2);
        ArrayList<Byte> collected5 = new ArrayList<>();
        int i5 = 0;
        int j5 = 0;
        while (i5 < 4) {
            i5 = ModelHelpers.appendByteAndSum(bytes5[i5], collected5, i5, 1);
            if (j5 < steps5.size()) {
                i5 += steps5.get(j5);
                j5++;
            }
        }
        fifth = new String(CollectionsKt.toByteArray(collected5), Charsets.UTF_8);
    }
}
