/*
 * Coroutine body tied to one loading route: each run reads the visible state and may hand the view
 * model a LoadAction built from the route's isForcedRegistration flag.
 */
package ru.evtatia.sdk.auth.loading.presentation;

import L0.b0_2;

import Z8.A_2;

import r7.D_2;

import ru.evtatia.sdk.auth.loading.LoadAction;
import ru.evtatia.sdk.auth.router.AuthRoute.AuthLoading;
import ru.evtatia.sdk.march.RuntimeViewModel;

import F7.m_2;

public final class LoadingEffect extends x7.i_2 implements m_2 {
    public final AuthLoading $loading;
    public final b0_2 $visibleState$delegate;
    public final RuntimeViewModel $this_setupLoadingContent;

    public LoadingEffect(RuntimeViewModel runtimeViewModel, AuthLoading authLoading, b0_2 mutableState, v7.c_2 continuation) {
        super(2, continuation);
        this.$this_setupLoadingContent = runtimeViewModel;
        this.$loading = authLoading;
        this.$visibleState$delegate = mutableState;
    }

    @Override
    public final v7.c_2 create(Object obj, v7.c_2 continuation) {
        // Unlike the notice effects, this drops the incoming obj; only the three captured values
        // move to the new instance.
        return new LoadingEffect(this.$this_setupLoadingContent, this.$loading, this.$visibleState$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadingEffect) create((A_2) obj, (v7.c_2) continuation)).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w7.a_2 coroutineSuspended = w7.a_2.COROUTINE_SUSPENDED;
        i2.d_2.Z(obj);
        // Start loading only while the content is not yet visible.
        if (!(Boolean) this.$visibleState$delegate.getValue()) {
            // Each run builds a fresh LoadAction, so two runs while the content is hidden send two
            // equal actions, since LoadAction equality compares only the flag. A null state value
            // fails on unboxing before this point.
            this.$this_setupLoadingContent.handleAction(new LoadAction(this.$loading.isForcedRegistration()));
        }
        return D_2.a;
    }
}
