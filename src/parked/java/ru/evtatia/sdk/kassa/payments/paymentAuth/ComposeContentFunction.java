package ru.evtatia.sdk.kassa.payments.paymentAuth;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ru.evtatia.sdk.kassa.payments.ui.compose.FragmentComposeViewKt;

/**
 * Compose content function. It receives the Composer and a change mask boxed as a Number, and
 * returns Unit whether it draws or skips.
 */
public final class ComposeContentFunction implements Function2 {
    public final AuthComposeHost host;

    public ComposeContentFunction(AuthComposeHost authComposeHost) {
        this.host = authComposeHost;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        L0.p_2 composerImpl;
        // skip the content when the composer reports nothing to recompose
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (L0.p_2) composer).x()) {
            composerImpl.K();
        } else {
            FragmentComposeViewKt.MoneyPaymentComposeContent(false, T0.d_2.b(-177585290, new AuthComposeContent(this.host), composer), composer, 48, 1);
        }

        return Unit.INSTANCE;
    }
}
