/*
 * A one-method interface that returns a time as a long, in milliseconds by the method's name.
 */
package ru.fp.sdk.corext;

public interface TimestampProvider {
    long getTimeMillis();
}
