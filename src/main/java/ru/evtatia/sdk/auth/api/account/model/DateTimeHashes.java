/*
 * Mixes an OffsetDateTime's hash into a running hash by adding it, then multiplying the sum by
 * seed.
 */
package ru.evtatia.sdk.auth.api.account.model;

import org.threeten.bp.OffsetDateTime;

public abstract class DateTimeHashes {
    public static int hashDateTime(OffsetDateTime offsetDateTime, int hash, int seed) {
        int hash01 = offsetDateTime.hashCode();
        return (hash01 + hash) * seed;
    }
}
