package ru.fp.sdk.corext;

import java.util.Set;
import payment.spay.PayCoroutine;

/**
 * Keeps a set in a state holder; refresh hands a task to the scope, reset does nothing.
 */
public final class PublicKeyRepository implements PublicKeyStore {

    public final ScopedLauncher scope;
    public final SessionState publicKey;
    public final c9.p0_2 state;

    public PublicKeyRepository(ScopedLauncher scope, SessionState publicKey) {
        this.scope = scope;
        this.publicKey = publicKey;
        // The state holder is created once with s7.w_2.a as its initial value; getState casts
        // whatever it holds to Set.
        this.state = c9.c0_2.b(s7.w_2.a);
    }

    @Override
    public Object refresh(v7.c_2 continuation) {
        // Refresh does not suspend: it hands the task to the scope and returns unit at once.
        scope.launch(new PayCoroutine(this, null, 26));
        return r7.D_2.a;
    }

    public final Set getState() {
        return (Set) state.getValue();
    }

    @Override
    public Object reset(v7.c_2 continuation) {
        return r7.D_2.a;
    }
}
