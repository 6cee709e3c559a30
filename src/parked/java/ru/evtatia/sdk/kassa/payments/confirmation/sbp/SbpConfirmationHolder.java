package ru.evtatia.sdk.kassa.payments.confirmation.sbp;

/**
 * The state field is final, so a holder never points at a different state after construction.
 */
public final class SbpConfirmationHolder {
    public final d7.f_2 state;

    public SbpConfirmationHolder(d7.f_2 sbpState) {
        this.state = sbpState;
    }
}
