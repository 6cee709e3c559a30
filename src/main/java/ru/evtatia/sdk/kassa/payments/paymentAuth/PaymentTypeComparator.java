/*
 * Orders AuthMethod values, with null allowed, for sorting. It rejects any value outside its
 * allowed array and places null last.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import java.util.Comparator;

import kotlin.collections.ArraysKt;
import ru.evtatia.sdk.kassa.payments.model.AuthMethod;

public final class PaymentTypeComparator implements Comparator {
    /**
     * Serves only as a membership check; the order between two non-null methods comes from
     * compareTo, which is the enum's declaration order.
     */
    public final AuthMethod[] priorityOrder = new AuthMethod[]{AuthMethod.SMS, AuthMethod.TOTP, AuthMethod.SECURE_PASSWORD, AuthMethod.EMERGENCY, null};

    @Override
    public final int compare(Object o, Object o1) {
        AuthMethod first = (AuthMethod) o;
        AuthMethod second = (AuthMethod) o1;

        // Any value missing from the array throws IllegalArgumentException; since null is listed,
        // null passes.
        if (!ArraysKt.contains(priorityOrder, first)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!ArraysKt.contains(priorityOrder, second)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (first == second) {
            return 0;
        } else {
            // null sorts after every method
            if (first == null) {
                return 1;
            }

            if (second == null) {
                return -1;
            }

            return first.compareTo(second);
        }
    }
}
