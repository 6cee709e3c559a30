/*
 * Single-argument callback shared by two result handlers on the loading screen: the constructor
 * chosen fixes kind, and invoke passes the captured activity, visible state, view model and
 * context, plus the incoming result, to the matching handler.
 */
package ru.evtatia.sdk.auth.loading.presentation;

import L0.b0_2;

import android.app.Activity;
import android.content.Context;

import F7.j_2;

import ru.evtatia.sdk.march.RuntimeViewModel;

public final class LoadingRouteLambda implements j_2 {
    // Selects which result handler this callback forwards to.
    public final int kind;
    public final Activity activity;
    public final b0_2 visibleState;
    public final RuntimeViewModel viewModel;
    public final Context context;

    public LoadingRouteLambda(Activity activity, b0_2 visibleState, RuntimeViewModel viewModel, Context context) {
        this.kind = 0;
        this.activity = activity;
        this.visibleState = visibleState;
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Same fields as the other constructor in another parameter order; the order alone selects
     * kind 1.
     */
    public LoadingRouteLambda(Context context, Activity activity, b0_2 visibleState, RuntimeViewModel viewModel) {
        this.kind = 1;
        this.context = context;
        this.activity = activity;
        this.visibleState = visibleState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return LoadingScreenKt.handleOauthCodeResult$lambda$7(this.activity, this.visibleState, this.viewModel, this.context, (h.a_2) obj);
            // Any kind other than 0 lands here, though the constructors only ever set 0 or 1.
            default:
                return LoadingScreenKt.handleVkIdResult$lambda$6(this.context, this.activity, this.visibleState, this.viewModel, (h.a_2) obj);
        }
    }
}
