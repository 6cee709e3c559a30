/*
 * Renders the QR-auth success screen as a navigation destination. Each invocation finds the
 * current ViewModelStoreOwner and gets a RuntimeViewModel stored under the key "QrAuthSuccess",
 * creating it through SuccessViewModelFactory when it is missing. It then passes that view model
 * and the QR-auth part of the stored config to SuccessScreen. The config and component are fixed
 * at construction and read on every call.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.qrAuth.di.QrAuthComponent;
import ru.evtatia.sdk.auth.qrAuth.success.impl.SuccessViewModelFactory;
import ru.evtatia.sdk.auth.qrAuth.success.presentation.SuccessScreenKt;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class QrAuthSuccessDestination implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {

    public final QrAuthComponent component;
    public final Config config;

    public QrAuthSuccessDestination(Config config, QrAuthComponent component) {
        this.config = config;
        this.component = component;
    }

    @Override
    public final Unit invoke(AnimatedContentScope scope, NavBackStackEntry entry, Composer composerArg, Integer changed) {
        AnimatedContentScope composable = scope;
        NavBackStackEntry it = entry;
        Composer _c = composerArg;
        // Both the scope and the back stack entry must be non-null; otherwise the check throws at
        // once, naming the failing parameter.
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        QrAuthComponent c = component;
        Composer composer = _c;
        // The replace group must stay paired with endReplaceGroup so that the composer's group
        // structure around the view-model lookup stays balanced.
        composer.startReplaceGroup(1313786874);
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
        // Without a store owner in the composition there is nowhere to keep the view model, so the
        // destination fails immediately.
        if (owner == null) {
            throw new IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present");
        }
        ViewModelStore viewModelStore = owner.getViewModelStore();
        SuccessViewModelFactory factory = new SuccessViewModelFactory();
        // Because the key is fixed, repeated invocations against the same store return the same
        // instance; the factory is consulted only when nothing is stored under that key.
        ViewModel vm = new ViewModelProvider(viewModelStore, factory).get("QrAuthSuccess", RuntimeViewModel.class);
        composer.endReplaceGroup();
        // The trailing 0 is the changed bitmask that Compose passes along to this composable call.
        SuccessScreenKt.SuccessScreen((RuntimeViewModel) vm, config.getQrAuthConfig(), composer, 0);
        return Unit.INSTANCE;
    }
}
