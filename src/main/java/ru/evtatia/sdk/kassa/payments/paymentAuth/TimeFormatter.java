/*
 * Pads a number below 10 with a leading zero: 7 gives "07", while 42 gives "42".
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

public abstract class TimeFormatter {

    public static final String padTwoDigits(long j) {
        if (j < 10L) {
            return "0" + j;
        }
        return String.valueOf(j);
    }
}
