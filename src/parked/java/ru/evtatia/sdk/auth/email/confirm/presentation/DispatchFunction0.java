/*
 * Turns a stored callback and an L0.b0_2 value into a no-argument function. When called, it hands
 * both to one of three screen helpers chosen by kind. Kind 0 goes to
 * EmailConfirmScreen.onSubmit$lambda$10 and kind 1 to
 * PasswordCreateScreenKt.toggleOffersChecked$lambda$0. Every other value goes to
 * PasswordEnterView.submitPassword$lambda$13.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import L0.b0_2;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenKt;
import ru.evtatia.sdk.auth.password.enter.presentation.PasswordEnterView;

public final class DispatchFunction0 implements Function0 {
    public final int kind;
    public final b0_2 argument;
    public final F7.j_2 function;

    /**
     * This two-argument form always fixes kind at 1. The three-argument form below lets the caller
     * choose, and it takes the same two values in reverse order.
     */
    public DispatchFunction0(b0_2 argument, F7.j_2 function) {
        this.kind = 1;
        this.argument = argument;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                F7.j_2 callback = this.function;
                b0_2 mutableState = this.argument;
                // Helper argument order differs by branch: EmailConfirmScreen and
                // PasswordEnterView take the callback first, while PasswordCreateScreenKt takes
                // the state first.
                return EmailConfirmScreen.onSubmit$lambda$10(callback, mutableState);
            }
            case 1: {
                b0_2 mutableState = this.argument;
                F7.j_2 callback = this.function;
                return PasswordCreateScreenKt.toggleOffersChecked$lambda$0(mutableState, callback);
            }
            default: {
                F7.j_2 callback = this.function;
                b0_2 mutableState = this.argument;
                return PasswordEnterView.submitPassword$lambda$13(callback, mutableState);
            }
        }
    }

    public DispatchFunction0(F7.j_2 function, b0_2 argument, int kind) {
        this.kind = kind;
        this.function = function;
        this.argument = argument;
    }
}
