/*
 * Adapts one stored text callback and an L0.b0_2 value to a one-argument function for text input.
 * invoke casts the incoming value to String and hands it to a per-screen helper picked by kind.
 * Kinds 0 to 7 select email confirm, email enter, login, nickname, two password-create fields,
 * password enter and bank-list query. Any other kind goes to
 * EmailConfirmContent.onCodeChanged$lambda$5.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import L0.b0_2;

import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterScreenKt;
import ru.evtatia.sdk.auth.login.presentation.LoginScreenKt2;
import ru.evtatia.sdk.auth.nickname.presentation.NicknameScreenKt;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateContent;
import ru.evtatia.sdk.auth.password.enter.presentation.PasswordEnterView;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListScreenKt;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmContent;

public final class StringRouterFunction implements F7.j_2 {
    /**
     * Values 0 to 7 each have their own case. Every other value, negatives included, falls to the
     * default branch.
     */
    public final int kind;
    public final F7.j_2 function;
    public final b0_2 argument;

    /**
     * The caller chooses kind here. The two-argument form below always yields kind 1.
     */
    public StringRouterFunction(F7.j_2 function, b0_2 argument, int kind) {
        this.kind = kind;
        this.function = function;
        this.argument = argument;
    }

    // Forwards the entered text to the screen handler selected by kind
    @Override
    public final Object invoke(Object value) {
        b0_2 mutableState = this.argument;
        switch (this.kind) {
            case 0: {
                F7.j_2 onChange = this.function;
                // A non-String value throws ClassCastException before the helper runs, while null
                // passes the cast and reaches the helper as null.
                String text = (String) value;
                return EmailConfirmScreen.onEmailChanged$lambda$8(onChange, mutableState, text);
            }
            case 1: {
                F7.j_2 onChange = this.function;
                String text = (String) value;
                // Of all branches, only this one passes the state before the callback.
                return EmailEnterScreenKt.updateEmail$lambda$2(mutableState, onChange, text);
            }
            case 2: {
                F7.j_2 onChange = this.function;
                String text = (String) value;
                return LoginScreenKt2.updateLogin$lambda$2(onChange, mutableState, text);
            }
            case 3: {
                F7.j_2 onChange = this.function;
                String text = (String) value;
                return NicknameScreenKt.handleNicknameChange$lambda$5(onChange, mutableState, text);
            }
            case 4: {
                F7.j_2 onChange = this.function;
                String text = (String) value;
                return PasswordCreateContent.onTextChanged$lambda$1$lambda$0(onChange, mutableState, text);
            }
            case 5: {
                F7.j_2 onChange = this.function;
                String text = (String) value;
                return PasswordCreateContent.onPasswordTextChanged$lambda$4$lambda$3(onChange, mutableState, text);
            }
            case 6: {
                F7.j_2 onChange = this.function;
                String text = (String) value;
                return PasswordEnterView.updatePassword$lambda$7(onChange, mutableState, text);
            }
            case 7: {
                F7.j_2 onChange = this.function;
                String text = (String) value;
                return BankListScreenKt.onQueryChanged$lambda$48(onChange, mutableState, text);
            }
            default: {
                F7.j_2 onChange = this.function;
                String text = (String) value;
                return EmailConfirmContent.onCodeChanged$lambda$5(onChange, mutableState, text);
            }
        }
    }

    /**
     * This form fixes kind at 1, which routes every call to
     * EmailEnterScreenKt.updateEmail$lambda$2.
     */
    public StringRouterFunction(b0_2 argument, F7.j_2 function) {
        this.kind = 1;
        this.argument = argument;
        this.function = function;
    }
}
