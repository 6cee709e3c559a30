/*
 * Defers one router action until it is invoked. The kind chosen at construction selects which
 * static helper receives the stored router, and that helper's result is returned unchanged.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation;

import e3.A_2;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.router.auth.AuthRecoveryRoute;
import ru.evtatia.sdk.auth.router.auth.AuthRoute;
import ru.evtatia.sdk.two_fa.TwoFaBackNavigation;

public final class RouteFactory implements Function0 {

    public final int kind;
    public final A_2 router;

    public RouteFactory(A_2 router, int kind) {
        this.kind = kind;
        this.router = router;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 each select a specific action; any other value, including a negative one,
        // falls through to the two-factor back navigation, so no kind is rejected.
        switch (kind) {
            case 0:
                return SmsEffectHandler.close(router);
            case 1:
                return ru.evtatia.sdk.auth.router.account.AccountRoute.open(router);
            case 2:
                return AuthRecoveryRoute.open(router);
            case 3:
                return AuthRoute.open(router);
            default:
                return TwoFaBackNavigation.back(router);
        }
    }
}
