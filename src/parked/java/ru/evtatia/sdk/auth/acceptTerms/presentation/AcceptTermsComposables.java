/*
 * Hands an int key and then a composable lambda with its change flags to the same composer, always
 * in that order.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation;

import androidx.compose.runtime.Composer;

import L0.ComposerImpl;

import F7.Function2;

public abstract class AcceptTermsComposables {
    public static final void setAcceptTermsValue(int i, Composer composer, int i2, Function2 function2) {
        ((ComposerImpl) composer).a0(Integer.valueOf(i));
        ((ComposerImpl) composer).b(function2, i2);
    }
}
