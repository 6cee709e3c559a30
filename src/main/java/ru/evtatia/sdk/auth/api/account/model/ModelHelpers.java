/*
 * Static helpers for model and UI code: list and StringBuilder appends, Parcel writes, a
 * measure-state name lookup, and Compose helpers that forward theme colors and bracket replace
 * groups on a Composer. The methods share no state, and each works only on its arguments. The two
 * group helpers call endReplaceGroup and startReplaceGroup in opposite orders. createFrameState
 * opens and closes its own group, while rememberCachedValue closes the enclosing group and leaves
 * a new one open for the caller.
 */
package ru.evtatia.sdk.auth.api.account.model;

import android.os.Parcel;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import org.threeten.bp.OffsetDateTime;

import ru.evtatia.sdk.guiCompose.theme.YooTheme;

public abstract class ModelHelpers {
    /**
     * Boxes b into list, then returns i + i2 with int wrap-around on overflow; the sum does not
     * depend on the list.
     */
    public static int appendByteAndSum(byte b, ArrayList list, int i, int i2) {
        list.add(Byte.valueOf(b));
        return i + i2;
    }

    /**
     * Like the other color accessors below, this reads the theme color through YooThemeColors.kt
     * with the same two arguments and returns the color as a raw long.
     */
    public static long themeTintColor(YooTheme themeProvider, Composer composable, int composerE) {
        return YooThemeColorsKt.themeTintColor(themeProvider, composable, composerE);
    }

    /**
     * Starts a replace group before ending one, the reverse of rememberCachedValue, and returns a
     * new NoWhenBranchMatchedException each time regardless of the arguments.
     */
    public static NoWhenBranchMatchedException createFrameState(int frameState, Composer composeRecomposeHelp, boolean recomposeHelp) {
        composeRecomposeHelp.startReplaceGroup(frameState);
        composeRecomposeHelp.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }

    /**
     * Ends a replace group before starting one, then returns the remembered value.
     */
    public static Object rememberCachedValue(int cacheKey, Composer composerE, boolean cacheVal) {
        composerE.endReplaceGroup();
        composerE.startReplaceGroup(cacheKey);
        return composerE.rememberedValue();
    }

    /**
     * Appends to whatever builder already holds and returns its whole contents, e.g. an empty
     * builder with "id=" and 7 gives "id=7".
     */
    public static String appendStringAndInt(int extraValue, String initialValue, StringBuilder builder) {
        builder.append(initialValue);
        builder.append(extraValue);
        return builder.toString();
    }

    public static String concatWithChar(String signature, String type, char delimiter) {
        // E.g. "a", "b" and ',' give "ab,"; the delimiter only trails and is never placed between
        // the two strings.
        return new StringBuilder(signature).append(type).append(delimiter).toString();
    }

    public static StringBuilder buildDateTimeText(String title, String message, String separator, OffsetDateTime dateTime, String timeZone) {
        // dateTime is appended through its string form, so a null value adds the text "null"; the
        // builder is returned unfinished for further appends.
        return new StringBuilder(title).append(message).append(separator).append(dateTime).append(timeZone);
    }

    public static void writeIntPair(Parcel outValue, int dest, Integer flags) {
        // flags is unboxed for writeInt, so a null flags throws NullPointerException after dest
        // has already been written to the parcel.
        outValue.writeInt(dest);
        outValue.writeInt(flags);
    }

    public static void throwIfNotNull(Object value) {
        // Null passes silently; any non-null value, whatever its type, throws ClassCastException.
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static void appendFourStrings(StringBuilder stringBuilder, String initialContent, String extraContent1, String extraContent2, String extraContent3) {
        stringBuilder.append(initialContent);
        stringBuilder.append(extraContent1);
        stringBuilder.append(extraContent2);
        stringBuilder.append(extraContent3);
    }

    public static long typePrimaryColor(YooTheme summary, Composer themeProvider, int composerE) {
        return YooThemeColorsKt.typePrimaryColor(summary, themeProvider, composerE);
    }

    public static long buttonTextLinkColor(YooTheme current, Composer themeProvider, int composerE) {
        return YooThemeColorsKt.buttonTextLinkColor(current, themeProvider, composerE);
    }

    public static long typeInverseColor(YooTheme custom, Composer themeProvider, int composerE) {
        return YooThemeColorsKt.typeInverseColor(custom, themeProvider, composerE);
    }

    public static long typeDisableColor(YooTheme theme, Composer themeProvider, int composerE) {
        return YooThemeColorsKt.typeDisableColor(theme, themeProvider, composerE);
    }

    public static long typeSecondaryColor(YooTheme yooTheme, Composer themeProvider, int composerE) {
        return YooThemeColorsKt.typeSecondaryColor(yooTheme, themeProvider, composerE);
    }

    public static String measureStateName(int measureStateCode) {
        // Codes 1 to 5 have names; 0, negatives and anything above 5 return the four-letter string
        // "null", not a null reference.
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
