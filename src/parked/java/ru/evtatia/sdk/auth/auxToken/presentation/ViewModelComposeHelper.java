/*
 * Casts the composer to p_2 and calls p, Q and h on it in that fixed order, returning h's boolean
 * for the view model.
 */
package ru.evtatia.sdk.auth.auxToken.presentation;

import androidx.compose.runtime.Composer;

import L0.p_2;

import ru.evtatia.sdk.march.RuntimeViewModel;

public abstract class ViewModelComposeHelper {
    public static boolean isModelChanged(Composer composer, int i, RuntimeViewModel runtimeViewModel) {
        p_2 composerImpl = (p_2) composer;
        composerImpl.p(false);
        composerImpl.Q(i);
        return composerImpl.h(runtimeViewModel);
    }
}
