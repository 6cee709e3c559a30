/*
 * Turns a JSON session record into a SessionSettings object, or returns null when the record
 * cannot be parsed. The key strings used to look up fields are rebuilt by decodeKey when the class
 * is initialized, and parseSession reads each field through those constants. One group of keys
 * addresses the top-level object, and the other addresses a nested details object that becomes
 * PaymentFields. Absent optional fields become null, while any exception other than cancellation
 * becomes a Kotlin failure value that the caller sees as null.
 */
package ru.fp.sdk.corext;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every member is static, so the class is used without creating an instance.
 */
public abstract class SessionParser {

    /**
     * Each key is decoded once during class initialization, so any exception thrown by decodeKey
     * surfaces when the class is first loaded.
     */
    public static final String keyPrefix = decodeKey(new byte[]{97, 115, -107}, 2);
    public static final String keyName = decodeKey(new byte[]{98, -73, -11, -3, -96}, 4);
    public static final String keyCreatedAt = decodeKey(new byte[]{99, -14, -71, 127}, 3);
    public static final String keyExpiresAt = decodeKey(new byte[]{100, 108, -114}, 2);
    public static final String keyDisplayName = decodeKey(new byte[]{101, -117, 36, 89}, 3);
    public static final String keyFirstName = decodeKey(new byte[]{102, 3, 113, 15}, 3);
    public static final String keyLastName = decodeKey(new byte[]{103, -20, -65, -125}, 3);
    public static final String keyLocale = decodeKey(new byte[]{104, 27, -59, 78}, 3);
    public static final String keyDetails = decodeKey(new byte[]{105, 41, -45, -30, -83}, 4);
    public static final String keyScopes = decodeKey(new byte[]{106, -56, -101}, 2);
    public static final String keyVerified = decodeKey(new byte[]{107, -27, -91}, 2);
    public static final String keyAge = decodeKey(new byte[]{108, -77, -88, -47}, 3);
    public static final String keyActive = decodeKey(new byte[]{109, -74, -13, -23}, 3);
    public static final String keyLocked = decodeKey(new byte[]{110, 68, -87}, 2);
    public static final String keyTwoFactor = decodeKey(new byte[]{111, 64, -7, -51}, 3);
    public static final String keyRemembered = decodeKey(new byte[]{112, 59, 29, 84, -91}, 4);

    /**
     * parseSession looks these keys up in the nested details object, not in the root object.
     */
    public static final String keyNick = decodeKey(new byte[]{97, -54, -22}, 2);
    public static final String keyHost = decodeKey(new byte[]{98, 66, -11, -35, 61}, 4);
    public static final String keyPort = decodeKey(new byte[]{99, 108, -62, -24}, 3);
    public static final String keyPath = decodeKey(new byte[]{100, 75, 92}, 2);
    public static final String keyQuery = decodeKey(new byte[]{101, 37, 16}, 2);
    public static final String keyFragment = decodeKey(new byte[]{102, -108, -25, -22, -27}, 4);
    public static final String keyLevel = decodeKey(new byte[]{103, -78, -3}, 2);
    public static final String keyRegion = decodeKey(new byte[]{104, 90, -56, -30, -105}, 4);
    public static final String keyTimezone = decodeKey(new byte[]{105, -127, 66, -58}, 3);

    // Rebuilds a key string from its encoded bytes, skipping filler bytes after each step.
    private static String decodeKey(byte[] data, int skip) {
        // The skip list holds only the one skip value, so the skip is added at most once, after
        // the first byte is handled; every later step moves only by the index that
        // appendByteAndSum returns.
        List skips = kotlin.collections.CollectionsKt.listOf(skip);
        ArrayList bytes = new ArrayList<>();
        int index = 0;
        int skipIndex = 0;
        // The loop stops as soon as the index reaches or passes the array length, so a skip that
        // jumps beyond the end simply ends decoding.
        while (index < data.length) {
            index = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(data[index], bytes, index, 1);
            if (skipIndex < skips.size()) {
                index += ((Number) skips.get(skipIndex)).intValue();
                skipIndex++;
            }
        }
        // The collected bytes are interpreted as UTF-8 to form the key.
        return new String(kotlin.collections.CollectionsKt.toByteArray(bytes), kotlin.text.Charsets.UTF_8);
    }

    /**
     * Returns null instead of throwing when the JSON is malformed, a required field is missing or
     * a value has the wrong type; sessionId is passed into the result unchanged.
     */
    public static SessionSettings parseSession(String sessionId, String json) {
        Object result;
        try {
            JSONObject root = new JSONObject(json);
            // Scopes default to an empty set when the key is absent, and repeated scope strings
            // collapse into one entry because a set is built.
            Set scopesList = kotlin.collections.SetsKt.emptySet();
            String scopesKey = keyScopes;
            if (root.has(scopesKey)) {
                JSONArray arr = root.getJSONArray(scopesKey);
                Set list = kotlin.collections.SetsKt.createSetBuilder();
                int i = 0;
                int n = arr.length();
                while (i < n) {
                    list.add(arr.getString(i));
                    ++i;
                }
                scopesList = kotlin.collections.SetsKt.build(list);
            }
            PaymentFields paymentFields;
            String detailsKey = keyDetails;
            if (root.has(detailsKey)) {
                // The details value is read as a string and parsed again, so it must contain JSON
                // object text; if that text cannot be parsed, the whole result is null.
                JSONObject details = new JSONObject(root.getString(detailsKey));
                String nickKey = keyNick;
                String valNick = details.has(nickKey) ? details.getString(nickKey) : null;
                String hostKey = keyHost;
                String valHost = details.has(hostKey) ? details.getString(hostKey) : null;
                String portKey = keyPort;
                String valPort = details.has(portKey) ? details.getString(portKey) : null;
                String pathKey = keyPath;
                String valPath = details.has(pathKey) ? details.getString(pathKey) : null;
                String queryKey = keyQuery;
                String valQuery = details.has(queryKey) ? details.getString(queryKey) : null;
                String fragmentKey = keyFragment;
                String valFragment = details.has(fragmentKey) ? details.getString(fragmentKey) : null;
                String levelKey = keyLevel;
                // Level is the only numeric field in details; a value that getInt cannot read ends
                // the whole parse with null.
                Integer valLevel = details.has(levelKey) ? Integer.valueOf(details.getInt(levelKey)) : null;
                String regionKey = keyRegion;
                String valRegion = details.has(regionKey) ? details.getString(regionKey) : null;
                String timezoneKey = keyTimezone;
                String valTimezone = details.has(timezoneKey) ? details.getString(timezoneKey) : null;
                paymentFields = new PaymentFields(valNick, valHost, valPort, valPath, valQuery, valFragment, valLevel, valRegion, valTimezone);
            } else {
                // Without a details key the payment fields are null, not an object whose fields
                // are all null.
                paymentFields = null;
            }
            String nameKey = keyName;
            String valName = root.has(nameKey) ? root.getString(nameKey) : null;
            // The creation and expiry times have no has() guard, so a missing one throws and the
            // method returns null; the same holds for the five boolean flags read below.
            long createdAt = root.getLong(keyCreatedAt);
            long expiresAt = root.getLong(keyExpiresAt);
            String displayNameKey = keyDisplayName;
            String valDisplayName = root.has(displayNameKey) ? root.getString(displayNameKey) : null;
            String firstNameKey = keyFirstName;
            String valFirstName = root.has(firstNameKey) ? root.getString(firstNameKey) : null;
            String lastNameKey = keyLastName;
            String valLastName = root.has(lastNameKey) ? root.getString(lastNameKey) : null;
            String localeKey = keyLocale;
            String valLocale = root.has(localeKey) ? root.getString(localeKey) : null;
            boolean isVerified = root.getBoolean(keyVerified);
            String ageKey = keyAge;
            Integer valAge = root.has(ageKey) ? Integer.valueOf(root.getInt(ageKey)) : null;
            boolean isActive = root.getBoolean(keyActive);
            boolean isLocked = root.getBoolean(keyLocked);
            boolean isTwoFactor = root.getBoolean(keyTwoFactor);
            boolean isRemembered = root.getBoolean(keyRemembered);
            SessionSettings settings = new SessionSettings(sessionId, valName, createdAt, expiresAt, valDisplayName, valFirstName, valLastName, valLocale, paymentFields, scopesList, isVerified, valAge, isActive, isLocked, isTwoFactor, isRemembered);
            result = settings;
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable e2) {
            result = kotlin.ResultKt.createFailure(e2);
        }
        // A failure value maps to null; otherwise result holds the settings built inside the try
        // block.
        if (result instanceof kotlin.Result.Failure) {
            return null;
        }
        return (SessionSettings) result;
    }
}
