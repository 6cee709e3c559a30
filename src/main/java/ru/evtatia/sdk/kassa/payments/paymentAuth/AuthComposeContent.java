/*
 * Wraps PaymentAuthScreen as a composable lambda that takes the Composer and the changed flags,
 * and passes the host activity to the screen.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The code screen's content inside the payments' theme (see ComposeContentFunction). */
final class AuthComposeContent implements Function2<Composer, Integer, Unit> {
    private final AuthComposeHost host;

    AuthComposeContent(AuthComposeHost host) {
        this.host = host;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // When the low two bits of changed equal 2 and the composer reports skipping, the group is
        // skipped and the earlier content stays.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PaymentAuthScreenKt.PaymentAuthScreen(host, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
