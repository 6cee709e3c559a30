/*
 * A one-argument action that forwards an Out.Builder, together with the held presenter, to one of
 * ten AuthPresenter builder methods chosen by a fixed id. It returns that method's result.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.jvm.functions.Function1;
import ru.evtatia.sdk.march.Out;

public final class AuthOutAction implements Function1 {
    public final int classId;
    public final AuthPresenter presenter;

    public AuthOutAction(AuthPresenter authPresenter, int i) {
        this.classId = i;
        this.presenter = authPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Ids 0 to 8 select buildOut0 to buildOut8 in order, and any other id ends in buildOut9.
        // So id 3 calls buildOut3, and id 12 or -1 calls buildOut9.
        switch (this.classId) {
            case 0:
                // The argument must be an Out.Builder or null; anything else fails the cast.
                return AuthPresenter.buildOut0(this.presenter, (Out.Builder) obj);
            case 1:
                return AuthPresenter.buildOut1(this.presenter, (Out.Builder) obj);
            case 2:
                return AuthPresenter.buildOut2(this.presenter, (Out.Builder) obj);
            case 3:
                return AuthPresenter.buildOut3(this.presenter, (Out.Builder) obj);
            case 4:
                return AuthPresenter.buildOut4(this.presenter, (Out.Builder) obj);
            case 5:
                return AuthPresenter.buildOut5(this.presenter, (Out.Builder) obj);
            case 6:
                return AuthPresenter.buildOut6(this.presenter, (Out.Builder) obj);
            case 7:
                return AuthPresenter.buildOut7(this.presenter, (Out.Builder) obj);
            case 8:
                return AuthPresenter.buildOut8(this.presenter, (Out.Builder) obj);
            default:
                return AuthPresenter.buildOut9(this.presenter, (Out.Builder) obj);
        }
    }
}
