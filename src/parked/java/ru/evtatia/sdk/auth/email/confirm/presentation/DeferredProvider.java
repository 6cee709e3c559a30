/*
 * Zero-argument callback that captures a sheet state, a scope and a state value. On invoke it
 * passes all three to one of eleven sheet-closing functions across the auth screens. Every target
 * receives the same three captured values; only variant decides which screen's function runs.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import I0.e0;

import L0.b0_2;

import kotlin.jvm.functions.Function0;

public final class DeferredProvider implements Function0 {

    // Selects which callback invoke() runs.
    public final int variant;
    public final b0_2 state;
    public final e0 sheetState;
    public final e9.c_2 scope;

    /**
     * The parameter order is sheetState, scope, state, then variant, which differs from the field
     * order; callers must pass the arguments in this order.
     */
    public DeferredProvider(e0 sheetState, e9.c_2 scope, b0_2 state, int variant) {
        this.variant = variant;
        this.sheetState = sheetState;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        e0 sheetState = this.sheetState;
        b0_2 mutableState = this.state;
        e9.c_2 scope = this.scope;
        // Variants 0 to 9 map to one function each. Any other value reaches the phone-enter OAuth
        // sheet close, so variant 10 and variant -1 both end up in closeOauthSheet.
        switch (variant) {
            case 0:
                return EmailConfirmScreenKt.closeSheet(sheetState, scope, mutableState);
            case 1:
                return ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterScreenKt.closeSheet(sheetState, scope, mutableState);
            case 2:
                return ru.evtatia.sdk.auth.finishing.failure.presentation.FailureScreenKt.closeSheet(sheetState, scope, mutableState);
            case 3:
                return ru.evtatia.sdk.auth.login.presentation.LoginScreenKt.closeSheet(sheetState, scope, mutableState);
            case 4:
                // Variants 4 to 7 all target the passport profile screen, and each closes a
                // different sheet: email, phone, password, then logout.
                return ru.evtatia.sdk.auth.passport.presentation.PassportProfileScreenKt.closeEmailSheet(sheetState, scope, mutableState);
            case 5:
                return ru.evtatia.sdk.auth.passport.presentation.PassportProfileScreenKt.closePhoneSheet(sheetState, scope, mutableState);
            case 6:
                return ru.evtatia.sdk.auth.passport.presentation.PassportProfileScreenKt.closePasswordSheet(sheetState, scope, mutableState);
            case 7:
                return ru.evtatia.sdk.auth.passport.presentation.PassportProfileScreenKt.closeLogoutSheet(sheetState, scope, mutableState);
            case 8:
                return ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmScreenKt.closeSheet(sheetState, scope, mutableState);
            case 9:
                return ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterScreenKt.closeSheet(sheetState, scope, mutableState);
            default:
                return ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterScreenKt.closeOauthSheet(sheetState, scope, mutableState);
        }
    }
}
