package ru.evtatia.sdk.auth.api.account.model;

import C1.f_2;

import L0.p_2;

import android.os.Parcel;

import java.util.ArrayList;

import org.threeten.bp.OffsetDateTime;

import ru.evtatia.sdk.guiCompose.theme.YooTheme;

public abstract class ModelHelpers {
    /**
     * Adds b to list and returns i + i2; the sum never depends on b or the list.
     */
    public static int appendByteAndSum(byte b, ArrayList list, int i, int i2) {
        list.add(Byte.valueOf(b));
        return i + i2;
    }

    /**
     * Like the other color accessors below, this calls getColors with the same two arguments and
     * returns the color as a raw long.
     */
    public static long themeTintColor(YooTheme themeProvider, p_2 composable, int composerE) {
        return themeProvider.getColors(composable, composerE).getTheme().getTint_0d7_KjU();
    }

    /**
     * Calls Q before p, the reverse of rememberCachedValue, and returns a new f_2 each time
     * regardless of the arguments.
     */
    public static f_2 createFrameState(int frameState, p_2 composeRecomposeHelp, boolean recomposeHelp) {
        composeRecomposeHelp.Q(frameState);
        composeRecomposeHelp.p(recomposeHelp);
        return new f_2();
    }

    /**
     * Calls p before Q, then returns whatever G yields.
     */
    public static Object rememberCachedValue(int cacheKey, p_2 composerE, boolean cacheVal) {
        composerE.p(cacheVal);
        composerE.Q(cacheKey);
        return composerE.G();
    }

    /**
     * Appends onto the existing builder, so earlier contents stay in the result: a builder holding
     * "a" with "id=" and 7 gives "aid=7".
     */
    public static String appendStringAndInt(int extraValue, String initialValue, StringBuilder builder) {
        builder.append(initialValue);
        builder.append(extraValue);
        return builder.toString();
    }

    /**
     * The delimiter goes last, not between the parts: "ab", "c", ';' gives "abc;".
     */
    public static String concatWithChar(String signature, String type, char delimiter) {
        return new StringBuilder(signature).append(type).append(delimiter).toString();
    }

    /**
     * Returns the builder unfinished so callers can keep appending. A null title throws
     * NullPointerException; other null arguments append as "null".
     */
    public static StringBuilder buildDateTimeText(String title, String message, String separator, OffsetDateTime dateTime, String timeZone) {
        return new StringBuilder(title).append(message).append(separator).append(dateTime).append(timeZone);
    }

    /**
     * Unboxing flags throws NullPointerException when it is null, after dest is already written;
     * readers must take the two ints in this order.
     */
    public static void writeIntPair(Parcel outValue, int dest, Integer flags) {
        outValue.writeInt(dest);
        outValue.writeInt(flags);
    }

    /**
     * Any non-null value throws ClassCastException; only null returns normally.
     */
    public static void throwIfNotNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Appends in argument order; a null string appends as "null".
     */
    public static void appendFourStrings(StringBuilder stringBuilder, String initialContent, String extraContent1, String extraContent2, String extraContent3) {
        stringBuilder.append(initialContent);
        stringBuilder.append(extraContent1);
        stringBuilder.append(extraContent2);
        stringBuilder.append(extraContent3);
    }

    public static long typePrimaryColor(YooTheme summary, p_2 themeProvider, int composerE) {
        return summary.getColors(themeProvider, composerE).getType().getPrimary_0d7_KjU();
    }

    public static long buttonTextLinkColor(YooTheme current, p_2 themeProvider, int composerE) {
        return current.getColors(themeProvider, composerE).getTheme().getButton().getTextLink_0d7_KjU();
    }

    public static long typeInverseColor(YooTheme custom, p_2 themeProvider, int composerE) {
        return custom.getColors(themeProvider, composerE).getType().getInverse_0d7_KjU();
    }

    public static long typeDisableColor(YooTheme theme, p_2 themeProvider, int composerE) {
        return theme.getColors(themeProvider, composerE).getType().getDisable_0d7_KjU();
    }

    public static long typeSecondaryColor(YooTheme yooTheme, p_2 themeProvider, int composerE) {
        return yooTheme.getColors(themeProvider, composerE).getType().getSecondary_0d7_KjU();
    }

    /**
     * Only codes 1 to 5 have names; every other code, including 0, returns the text "null", not a
     * null reference.
     */
    public static String measureStateName(int measureStateCode) {
        switch (measureStateCode) {
            case 1:
                return "Measuring";
            case 2:
                return "LookaheadMeasuring";
            case 3:
                return "LayingOut";
            case 4:
                return "LookaheadLayingOut";
            case 5:
                return "Idle";
            default:
                return "null";
        }
    }
}
