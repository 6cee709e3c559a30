/*
 * Replays a call to PasswordEnterScreenKt.PasswordEnterScreen with the state, config, account,
 * callbacks and two $$changed masks captured by the constructor, adding the Composer and int it
 * receives. invoke returns whatever the screen function returns and keeps no state between calls,
 * so each invoke reruns the screen with the same captured values.
 */
package ru.evtatia.sdk.auth.password.enter.presentation;

import F7.j_2;

import androidx.compose.runtime.Composer;

import b9.G_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.api.model.Account;
import ru.evtatia.sdk.auth.utils.ResourceMapper;

public final class PasswordEnterContent implements Function2 {
    public final PasswordEnterState $state;
    public final G_2 $isLoading;
    public final RemoteConfig $remoteConfig;
    public final boolean $enabled;
    public final ProcessType $processType;
    public final Config.ProductType $productType;
    public final Account $account;
    public final boolean $isLoading$delegate;
    /**
     * Holds the ResourceMapper passed in. It goes to the screen in ninth position, right after
     * $isLoading$delegate.
     */
    public final ResourceMapper $authOptions;
    public final Function0 $onSubmit;
    public final Function0 $onPasswordValid;
    public final j_2 $onPasswordChange;
    public final j_2 $onForgot;
    public final int $$changed;
    public final int $$changed1;

    /**
     * Every parameter is stored as given, with no checks, so a null here reaches
     * PasswordEnterScreen unchanged.
     */
    public PasswordEnterContent(PasswordEnterState passwordEnterState, G_2 flow, RemoteConfig remoteConfig, boolean z, ProcessType processType, Config.ProductType productType, Account account, boolean z2, ResourceMapper resourceMapper, Function0 function0, Function0 function02, j_2 function1, j_2 function12, int i, int i2) {
        this.$state = passwordEnterState;
        this.$isLoading = flow;
        this.$remoteConfig = remoteConfig;
        this.$enabled = z;
        this.$processType = processType;
        this.$productType = productType;
        this.$account = account;
        this.$isLoading$delegate = z2;
        this.$authOptions = resourceMapper;
        this.$onSubmit = function0;
        this.$onPasswordValid = function02;
        this.$onPasswordChange = function1;
        this.$onForgot = function12;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 an Integer; otherwise the casts throw before the screen
        // is called.
        return PasswordEnterScreenKt.PasswordEnterScreen(this.$state, this.$isLoading, this.$remoteConfig, this.$enabled, this.$processType, this.$productType, this.$account, this.$isLoading$delegate, this.$authOptions, this.$onSubmit, this.$onPasswordValid, this.$onPasswordChange, this.$onForgot, this.$$changed, this.$$changed1, (Composer) obj, ((Integer) obj2).intValue());
    }
}
