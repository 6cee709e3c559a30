/*
 * Declares an expiry time getter and an expired check for implementers.
 */
package ru.fp.sdk.corext;

public interface Expirable2 {
    long getExpiryTime();

    boolean isExpired();
}
