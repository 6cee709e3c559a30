/*
 * Replays a call to PasswordCreateScreenKt.PasswordCreateScreen with arguments captured at
 * construction. The constructor stores the screen state, callbacks, config values and the two
 * $$changed masks. invoke adds the Composer and int it receives at call time, forwards everything
 * in one call and returns whatever the screen function returns. No other state is kept, so each
 * invoke repeats the same call with the same captured values.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import F7.j_2;

import androidx.compose.runtime.Composer;

import b9.G_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;

public final class PasswordCreateContent2 implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final G_2 $isLoading;
    public final boolean $isLoading$delegate;
    public final Function0 $onBackClick;
    public final j_2 $onForgot;
    public final Function0 $onRetry;
    public final j_2 $onToggle;
    public final j_2 $onValueChange;
    public final j_2 $onValueValid;
    public final Function0 $onVerify;
    public final ProcessType $processType;
    public final Config.ProductType $productType;
    public final RemoteConfig $remoteConfig;
    public final CreatePasswordContent $state;

    /**
     * Each parameter is stored unchanged. invoke passes them to PasswordCreateScreen in this same
     * order, so adding or reordering a parameter means changing both places together.
     */
    public PasswordCreateContent2(CreatePasswordContent createPasswordContent, G_2 flow, boolean z, RemoteConfig remoteConfig, ProcessType processType, Config.ProductType productType, Function0 function0, j_2 function1, j_2 function12, Function0 function02, j_2 function13, Function0 function03, j_2 function14, int i, int i2) {
        this.$state = createPasswordContent;
        this.$isLoading = flow;
        this.$isLoading$delegate = z;
        this.$remoteConfig = remoteConfig;
        this.$processType = processType;
        this.$productType = productType;
        this.$onBackClick = function0;
        this.$onValueChange = function1;
        this.$onValueValid = function12;
        this.$onVerify = function02;
        this.$onForgot = function13;
        this.$onRetry = function03;
        this.$onToggle = function14;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 an Integer. Any other type fails the casts with
        // ClassCastException before the screen runs.
        return PasswordCreateScreenKt.PasswordCreateScreen(this.$state, this.$isLoading, this.$isLoading$delegate, this.$remoteConfig, this.$processType, this.$productType, this.$onBackClick, this.$onValueChange, this.$onValueValid, this.$onVerify, this.$onForgot, this.$onRetry, this.$onToggle, this.$$changed, this.$$changed1, (Composer) obj, ((Integer) obj2).intValue());
    }
}
