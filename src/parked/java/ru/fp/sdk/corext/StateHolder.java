/*
 * Implements PublicKeyStore on top of a launcher and a SessionState. refresh launches an
 * npi.spay.q_2 coroutine, created with this holder and 29, and returns at once without waiting for
 * it. reset does nothing. The lazy value is built from a ReceiverCallbackFactory for this holder.
 */
package ru.fp.sdk.corext;

public final class StateHolder implements PublicKeyStore {
    public final ScopedLauncher scope;
    public final SessionState service;
    public final c9.p0_2 state;
    public final r7.q_2 lazyValue;

    public StateHolder(ScopedLauncher launcher, SessionState sessionState) {
        this.scope = launcher;
        this.service = sessionState;
        this.state = c9.c0_2.b(s7.v_2.a);
        this.lazyValue = d5.n_2.P(new ReceiverCallbackFactory(this, 0));
    }

    @Override
    public final Object refresh(v7.c_2 continuance) {
        ScopedLauncher launcher = this.scope;
        npi.spay.q_2 loyaltyService = new npi.spay.q_2(this, null, 29);
        launcher.launch(loyaltyService);
        return r7.D_2.a;
    }

    @Override
    public final Object reset(v7.c_2 continuance) {
        return r7.D_2.a;
    }
}
