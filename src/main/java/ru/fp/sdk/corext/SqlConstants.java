/*
 * Builds two name strings and a query template once, when the class is first loaded. The two names
 * come from byte arrays and step lists, gathered by ModelHelpers.appendByteAndSum as in the column
 * classes. The template joins SecondaryTableColumns' names and the entries table name,
 * StringConstants2.first, around a token built the same way.
 */
package ru.fp.sdk.corext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import ru.evtatia.sdk.auth.api.account.model.ModelHelpers;

/**
 * Names of the version 1 indexes that the upgrade to version 2 and the reset drop, and the query of
 * entries by key that ListProcessor fills in: its token stands where the key placeholders go.
 */
public abstract class SqlConstants {
    public static final String createFirst;
    public static final String createSecond;
    public static final String queryTemplate;

    static {
        byte[] bytes = {105, 70, -29, 116, -3, -41, -60, 101, 60, -25, 6, 109, 73, -67, 69, 62, 115, 41, 9, -28, -107, 95, -104, 52, -77, 115, 0, 69, -43, -19, 101, 3, -41, 115, 54, 67, 7, 115, -121, 72, -22, 105, -103, 55, 111, -38, -65, 112, 110, -103, -74, -3, 126, 95, 61, 120, 70, -46, 105, 29, -6, 49, -95, 110, -102, 1, 108, 100, 84, -6, 101, -15, -66, -54, 120};
        List<Integer> steps = Arrays.asList(2, 3, 3, 4, 4, 3, 4, 2, 3, 3, 2, 3, 4, 4, 4, 3, 2, 3);
        ArrayList<Byte> collected = new ArrayList<>();
        int i = 0;
        int j = 0;
        // Each pass gives bytes[i] to appendByteAndSum, takes the return value as the new
        // position, and adds the next step while steps remain; the loop ends at 75, the array's
        // length.
        while (i < 75) {
            i = ModelHelpers.appendByteAndSum(bytes[i], collected, i, 1);
            if (j < steps.size()) {
                i += steps.get(j);
                j++;
            }
        }
        createFirst = new String(CollectionsKt.toByteArray(collected), Charsets.UTF_8);
        byte[] bytes2 = {101, -100, 110, -24, -12, 110, 26, -128, -78, 116, -34, -124, 114, -80, -70, -51, 105, -21, 29, 112, 101, 6, 57, -115, 106, 115, -96, 15, -41, -59, 95, 5, -34, 107, -98, -51, 91, 0, 101, 125, -98, 31, -93, 121, 50, 119, 44, 95, -64, 125, 105, 51, 22, 66, 110, 42, 123, 126, 100, -72, -9, -89, 120, 101, -124, -106, 120};
        List<Integer> steps2 = Arrays.asList(4, 3, 2, 3, 3, 4, 4, 2, 4, 4, 3, 2, 3, 3, 4, 2);
        ArrayList<Byte> collected2 = new ArrayList<>();
        int i2 = 0;
        int j2 = 0;
        while (i2 < 67) {
            i2 = ModelHelpers.appendByteAndSum(bytes2[i2], collected2, i2, 1);
            if (j2 < steps2.size()) {
                i2 += steps2.get(j2);
                j2++;
            }
        }
        createSecond = new String(CollectionsKt.toByteArray(collected2), Charsets.UTF_8);
        // The same token ListProcessor replaces, kept in the same form.
        byte[] tokenBytes = {42, -8, -82, 118, 20};
        List<Integer> tokenSteps = Arrays.asList(4);
        ArrayList<Byte> token = new ArrayList<>();
        int k = 0;
        int l = 0;
        // Same loop as above, ending at 5, the length of the token array.
        while (k < 5) {
            k = ModelHelpers.appendByteAndSum(tokenBytes[k], token, k, 1);
            if (l < tokenSteps.size()) {
                k += tokenSteps.get(l);
                l++;
            }
        }
        // Reading SecondaryTableColumns and StringConstants2 here loads those classes first, so
        // their strings are set before this concatenation. The query selects the key and both
        // values of the rows whose key is in the list that replaces the token.
        queryTemplate = "SELECT " + SecondaryTableColumns.first + ", " + SecondaryTableColumns.second + ", "
                + SecondaryTableColumns.third + " FROM " + StringConstants2.first + " WHERE " + SecondaryTableColumns.first
                + " IN (" + new String(CollectionsKt.toByteArray(token), Charsets.UTF_8) + ")";
    }
}
