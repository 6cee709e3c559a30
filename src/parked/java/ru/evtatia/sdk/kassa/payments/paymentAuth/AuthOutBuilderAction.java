/*
 * A one-argument action that passes the held presenter, the held AuthState and an Out.Builder to
 * one of eight AuthPresenter state builders chosen by a fixed id. It returns that builder's
 * result.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.jvm.functions.Function1;
import ru.evtatia.sdk.march.Out;

public final class AuthOutBuilderAction implements Function1 {
    public final int classId;
    public final AuthPresenter presenter;
    /**
     * Captured at construction and given unchanged to whichever builder runs.
     */
    public final AuthState state;

    public AuthOutBuilderAction(AuthPresenter authPresenter, AuthState authState, int i) {
        this.classId = i;
        this.presenter = authPresenter;
        this.state = authState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Ids 0 to 6 map to buildStateOut0 to buildStateOut6, and every other id falls to
        // buildStateOut7. So id 5 calls buildStateOut5, and id 9 calls buildStateOut7.
        switch (this.classId) {
            case 0:
                return AuthPresenter.buildStateOut0(this.presenter, this.state, (Out.Builder) obj);
            case 1:
                return AuthPresenter.buildStateOut1(this.presenter, this.state, (Out.Builder) obj);
            case 2:
                return AuthPresenter.buildStateOut2(this.presenter, this.state, (Out.Builder) obj);
            case 3:
                return AuthPresenter.buildStateOut3(this.presenter, this.state, (Out.Builder) obj);
            case 4:
                return AuthPresenter.buildStateOut4(this.presenter, this.state, (Out.Builder) obj);
            case 5:
                return AuthPresenter.buildStateOut5(this.presenter, this.state, (Out.Builder) obj);
            case 6:
                return AuthPresenter.buildStateOut6(this.presenter, this.state, (Out.Builder) obj);
            default:
                return AuthPresenter.buildStateOut7(this.presenter, this.state, (Out.Builder) obj);
        }
    }
}
