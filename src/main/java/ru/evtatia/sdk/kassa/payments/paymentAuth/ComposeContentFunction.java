/*
 * Supplies the composable content for the auth screen. Unless Compose says this pass can be
 * skipped, it renders MoneyPaymentComposeContent around a remembered composable lambda that wraps
 * AuthComposeContent for the held host.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ru.evtatia.sdk.kassa.payments.ui.compose.FragmentComposeViewKt;

public final class ComposeContentFunction implements Function2 {
    public final AuthComposeHost host;

    public ComposeContentFunction(AuthComposeHost authComposeHost) {
        this.host = authComposeHost;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // skip the content when the composer reports nothing to recompose
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The remembered lambda is keyed by a fixed integer, so the same wrapper is kept
            // across recompositions at this call site.
            FragmentComposeViewKt.MoneyPaymentComposeContent(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-177585290, true, new AuthComposeContent(this.host), composer, 54), composer, 48, 1);
        }

        return Unit.INSTANCE;
    }
}
