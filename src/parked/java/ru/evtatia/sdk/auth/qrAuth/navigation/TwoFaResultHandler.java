/*
 * Turns a router and a fixed kind into a one-argument callback. Each invocation casts the incoming
 * result to the type that the selected handler expects and forwards it together with the router.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation;

import e3.A_2;
import e3.E_2;

import ru.evtatia.sdk.auth.api.model.Failure;
import ru.evtatia.sdk.two_fa.TwoFaNavOptions;
import ru.evtatia.sdk.two_fa.TwoFaResultNavOptions;
import ru.evtatia.sdk.two_fa.TwoFaSessionChangeNavigation;
import ru.evtatia.sdk.two_fa.TwoFaSessionNavigation;
import ru.evtatia.sdk.two_fa.domain.SessionType;

public final class TwoFaResultHandler implements F7.j_2 {

    public final int kind;
    public final A_2 router;

    public TwoFaResultHandler(A_2 router, int kind) {
        this.kind = kind;
        this.router = router;
    }

    @Override
    public final Object invoke(Object result) {
        // Kind 0 expects a Failure, kinds 2 and 3 expect a SessionType, and kind 1 and the default
        // both expect an E_2 but go to different option handlers. A result of the wrong type
        // throws ClassCastException at the cast; for example, kind 0 given a SessionType.
        switch (kind) {
            case 0:
                return SmsEffectHandler.handle(router, (Failure) result);
            case 1:
                return TwoFaNavOptions.apply(router, (E_2) result);
            case 2:
                return TwoFaSessionNavigation.open(router, (SessionType) result);
            case 3:
                return TwoFaSessionChangeNavigation.open(router, (SessionType) result);
            default:
                return TwoFaResultNavOptions.apply(router, (E_2) result);
        }
    }
}
