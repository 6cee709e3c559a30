/*
 * Wraps one javax.inject.Provider in an immutable public field named state.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp;

public final class SbpConfirmationHolder {
    public final javax.inject.Provider state;

    public SbpConfirmationHolder(javax.inject.Provider sbpState) {
        this.state = sbpState;
    }
}
