/*
 * Builds three string constants once, in the static initializer, by picking bytes out of fixed
 * arrays and decoding them as UTF-8. Seven blocks follow the same pattern. An index walks a byte
 * array, and each step hands the current byte, the collecting list, the index and 1 to
 * ModelHelpers.appendByteAndSum. The helper's return value becomes the new index, and the next
 * entry of a step list is then added while entries remain. Only the first, sixth and seventh
 * blocks are stored, in first, second and third. An exception thrown here surfaces as
 * ExceptionInInitializerError on the first use of the class.
 */
package ru.fp.sdk.corext;

import java.util.ArrayList;
import java.util.List;

public abstract class StringConstants2 {

    public static final String first;

    public static final String second;

    public static final String third;

    static {
        byte[] bytes = {95, -54, 4, 95, 11, 40, 52, 83, -86, 0, -90, 69, -48, 2, 83, 100, 93, -112, 83, 8, 19, -25, 73, 107, -3, -45, 79, -23, -67, 78, -15, -68, -48, 95, 11, -79, 73, -98, -99, 10, 29, 68, -21, 100, 16, 77};
        // Step list for the first walk: twelve entries of 2, 3 or 4, added one per iteration.
        // After the twelfth, the index moves only by what the helper returns.
        Integer[] numArr = new Integer[12];
        Integer two = 2;
        numArr[0] = two;
        Integer three = 3;
        numArr[1] = three;
        numArr[2] = three;
        numArr[3] = two;
        numArr[4] = three;
        numArr[5] = three;
        numArr[6] = three;
        numArr[7] = two;
        numArr[8] = three;
        numArr[9] = two;
        Integer four = 4;
        numArr[10] = four;
        numArr[11] = four;
        List steps = kotlin.collections.CollectionsKt.listOf(numArr);
        ArrayList collected = new ArrayList();
        int i = 0;
        int i2 = 0;
        // The bound 46 equals this array's length, so bytes[i] is read only below it. Editing the
        // array means editing the bound too, and the same holds for each later block.
        while (i < 46) {
            // Trace: i starts at 0, so bytes[0] goes to the helper first. The index it returns is
            // then raised by 2, the first step entry, and i2 becomes 1.
            i = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(bytes[i], collected, i, 1);
            // This guard keeps steps.get from running past the list once all entries are used.
            if (i2 < steps.size()) {
                i += ((Number) steps.get(i2)).intValue();
                i2++;
            }
        }
        // The collected bytes are decoded with the charset in kotlin.text.Charsets.UTF_8. Of the seven strings built
        // here, only first, second and third are stored in fields.
        first = new String(kotlin.collections.CollectionsKt.toByteArray(collected), kotlin.text.Charsets.UTF_8);
        byte[] bytes2 = {95, -60, -64, -75, 95, -102, 30, -11, 76, -99, 113, -61, -49, 79, 34, -115, -40, -8, 71, -72, 77, 73, -40, -70, 78, -30, -12, 95, 113, -101, -30, 49, 83, 13, 81, -37, 72, -39, -17, -14, 65, -84, -56};
        // Second walk: eleven steps and a bound of 43; its string is never kept.
        List steps2 = kotlin.collections.CollectionsKt.listOf(new Integer[]{three, three, four, four, two, two, two, four, three, three, two});
        ArrayList collected2 = new ArrayList();
        int i3 = 0;
        int i4 = 0;
        while (i3 < 43) {
            i3 = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(bytes2[i3], collected2, i3, 1);
            if (i4 < steps2.size()) {
                i3 += ((Number) steps2.get(i4)).intValue();
                i4++;
            }
        }
        // The decoded String is dropped; no field depends on this block or the three after it.
        new String(kotlin.collections.CollectionsKt.toByteArray(collected2), kotlin.text.Charsets.UTF_8);
        byte[] bytes3 = {95, 27, -8, -20, -97, 95, -35, 30, 76, -76, 37, -56, -28, 79, 124, -35, 36, 71, 91, -16, 95, 73, -74, -38, 105, 78, 40, 114, 79, 95, 73, -5, 82, -50, -118, 83, 31, 69, -10, 65, -112, -29, 114, 84};
        // Third walk: eleven steps, bound 44, result dropped.
        List steps3 = kotlin.collections.CollectionsKt.listOf(new Integer[]{four, two, four, three, three, three, three, two, two, three, four});
        ArrayList collected3 = new ArrayList();
        int i5 = 0;
        int i6 = 0;
        while (i5 < 44) {
            i5 = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(bytes3[i5], collected3, i5, 1);
            if (i6 < steps3.size()) {
                i5 += ((Number) steps3.get(i6)).intValue();
                i6++;
            }
        }
        new String(kotlin.collections.CollectionsKt.toByteArray(collected3), kotlin.text.Charsets.UTF_8);
        byte[] bytes4 = {108, 42, -5, 111, -111, 60, 103, -104, -60, 116, -69, 105, 60, 90, 110, -10, -39, -122, 77, 95, 18, 88, -27, 104, 27, 76, -78, 97, 101, 93, 115, -14, -80, -86, 98, 104, 115, 94};
        // Fourth walk: ten steps, bound 38, result dropped.
        List steps4 = kotlin.collections.CollectionsKt.listOf(new Integer[]{two, two, four, two, four, three, three, two, four, two});
        ArrayList collected4 = new ArrayList();
        int i7 = 0;
        int i8 = 0;
        while (i7 < 38) {
            i7 = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(bytes4[i7], collected4, i7, 1);
            if (i8 < steps4.size()) {
                i7 += ((Number) steps4.get(i8)).intValue();
                i8++;
            }
        }
        new String(kotlin.collections.CollectionsKt.toByteArray(collected4), kotlin.text.Charsets.UTF_8);
        byte[] bytes5 = {108, -73, 33, -49, -90, 111, -49, -14, 103, 9, 10, 105, 29, 96, 110, 99, -63, 111, -18, 95, -50, -109, 36, -86, 114, -22, 66, 115, -102, -57, 97, 104, 44, 120};
        // Fifth walk: nine steps, bound 34, result dropped.
        List steps5 = kotlin.collections.CollectionsKt.listOf(new Integer[]{four, two, two, two, four, four, two, two, three});
        ArrayList collected5 = new ArrayList();
        int i9 = 0;
        int i10 = 0;
        while (i9 < 34) {
            i9 = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(bytes5[i9], collected5, i9, 1);
            if (i10 < steps5.size()) {
                i9 += ((Number) steps5.get(i10)).intValue();
                i10++;
            }
        }
        new String(kotlin.collections.CollectionsKt.toByteArray(collected5), kotlin.text.Charsets.UTF_8);
        byte[] bytes6 = {95, -34, -31, 61, 10, 95, 32, -12, 76, -78, 101, 101, 79, -109, 60, -23, -107, 71, 71, -80, 73, 119, 2, 78, -32, 110, 77, -98, 95, 60, 8, 84, 37, 111, 60, 69, 49, 58, -123, -30, 88, -71, -109, 14, 36, 84, 74, -27, 18, -89};
        // Sixth walk: twelve steps, bound 50; its result becomes second.
        List steps6 = kotlin.collections.CollectionsKt.listOf(new Integer[]{four, two, three, four, two, two, four, two, three, four, four, four});
        ArrayList collected6 = new ArrayList();
        int i11 = 0;
        int i12 = 0;
        while (i11 < 50) {
            i11 = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(bytes6[i11], collected6, i11, 1);
            if (i12 < steps6.size()) {
                i11 += ((Number) steps6.get(i12)).intValue();
                i12++;
            }
        }
        second = new String(kotlin.collections.CollectionsKt.toByteArray(collected6), kotlin.text.Charsets.UTF_8);
        byte[] bytes7 = {95, 62, 72, 95, -93, -108, 65, 98, -95, -90, 15, 85, 95, 40, -87, 84, 79, 67, 72, 83, -27, 103, -68, 95, -79, 45, 83, 16, 47, -11, -23, 84, 6, -117, -42, 65, 34, -77, -22, 84, 0, -89, 85, 53, 96, 123, 83, 59, 56};
        // Seventh walk: thirteen steps, bound 49; its result becomes third.
        List steps7 = kotlin.collections.CollectionsKt.listOf(new Integer[]{two, two, four, three, two, four, two, four, three, three, two, three, two});
        ArrayList collected7 = new ArrayList();
        int i13 = 0;
        int i14 = 0;
        while (i13 < 49) {
            i13 = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(bytes7[i13], collected7, i13, 1);
            if (i14 < steps7.size()) {
                i13 += ((Number) steps7.get(i14)).intValue();
                i14++;
            }
        }
        // Every block uses its own index, counter and list variables, so reordering the blocks
        // would not mix their state.
        third = new String(kotlin.collections.CollectionsKt.toByteArray(collected7), kotlin.text.Charsets.UTF_8);
    }
}
