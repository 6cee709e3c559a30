package ru.evtatia.sdk.auth.qrAuth.navigation;

import F7.o_2;

import L0.p_2;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.J0_2;
import androidx.lifecycle.K0_2;
import androidx.lifecycle.L0_2;
import androidx.lifecycle.z0_2;

import r7.D_2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.qrAuth.di.QrAuthComponent;
import ru.evtatia.sdk.auth.qrAuth.success.di.SuccessComponent;
import ru.evtatia.sdk.auth.qrAuth.success.impl.SuccessViewModelFactory;
import ru.evtatia.sdk.auth.qrAuth.success.presentation.SuccessScreen;
import ru.evtatia.sdk.march.RuntimeViewModel;

/**
 * Renders SuccessScreen with a RuntimeViewModel taken from the current store owner and the QR auth
 * settings from config.
 */
public final class QrAuthSuccessDestination implements o_2 {

    public final QrAuthComponent component;
    public final Config config;

    public QrAuthSuccessDestination(Config config, QrAuthComponent component) {
        this.config = config;
        this.component = component;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changed) {
        n0.g_2 composable = (n0.g_2) scope;
        e3.i_2 it = (e3.i_2) entry;
        Composer _c = (Composer) composerArg;
        ComposableArgumentChecks.check((Number) changed, composable, "$this$composable", it, "it");
        QrAuthComponent c = component;
        p_2 composer = (p_2) _c;
        composer.Q(1313786874);
        L0_2 owner = Z2.a_2.a(composer);
        // Without a store owner in the composition there is nowhere to keep the view model, so
        // this fails with IllegalStateException.
        if (owner == null) {
            throw new IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present");
        }
        K0_2 viewModelStore = owner.getViewModelStore();
        SuccessComponent successComponent = c.successComponent;
        SuccessViewModelFactory factory = new SuccessViewModelFactory();
        // The fixed key "QrAuthSuccess" and the RuntimeViewModel class are the lookup arguments
        // for the store.
        z0_2 vm = new J0_2(viewModelStore, factory, 0).get("QrAuthSuccess", RuntimeViewModel.class);
        composer.p(false);
        SuccessScreen.SuccessScreen((RuntimeViewModel) vm, config.getQrAuthConfig(), composer, 0);
        return D_2.a;
    }
}
