package ru.fp.sdk.corext;

import java.util.Set;
import payment.spay.PayCoroutine;

/**
 * Keeps a set in a state holder; refresh hands a task to the scope, reset does nothing.
 */
public final class PublicKeyRepository implements PublicKeyStore {

    public final ScopedLauncher scope;
    public final SessionState publicKey;
    public final kotlinx.coroutines.flow.MutableStateFlow state;

    public PublicKeyRepository(ScopedLauncher scope, SessionState publicKey) {
        this.scope = scope;
        this.publicKey = publicKey;
        // The state holder is created once with kotlin.collections.SetsKt.emptySet() as its initial value; getState casts
        // whatever it holds to Set.
        this.state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(kotlin.collections.SetsKt.emptySet());
    }

    @Override
    public Object refresh(kotlin.coroutines.Continuation continuation) {
        // Refresh does not suspend: it hands the task to the scope and returns unit at once.
        scope.launch(new PayCoroutine(this, null, 26));
        return kotlin.Unit.INSTANCE;
    }

    public final Set getState() {
        return (Set) state.getValue();
    }

    @Override
    public Object reset(kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
