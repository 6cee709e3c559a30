/*
 * Passes two values to the composer through static members of i_2 and returns another of its
 * static members.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation;

import L0.w_2;

import androidx.compose.runtime.Composer;

import v1.H_2;

import x1.i_2;

import F7.Function2;

public abstract class AcceptTermsBinding {
    public static final Function2 bindScreen(i_2 layoutNodeConstants, Composer composer, H_2 composeMeasurePolicy, Composer composer2, w_2 compositionLocal) {
        // Throws NullPointerException if the argument is null; after this check only static
        // members of its type are used, never the instance.
        layoutNodeConstants.getClass();
        L0.d_2.T(i_2.f, composer, composeMeasurePolicy);
        L0.d_2.T(i_2.e, composer2, compositionLocal);
        return i_2.i;
    }
}
