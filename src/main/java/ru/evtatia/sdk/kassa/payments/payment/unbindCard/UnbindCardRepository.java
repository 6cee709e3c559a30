/*
 * Declares one continuation-passing operation that unbinds a card identified by a token string.
 */
package ru.evtatia.sdk.kassa.payments.payment.unbindCard;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface UnbindCardRepository {

    Object unbindCard(String token, ContinuationImpl completion);
}
