/*
 * One composable lambda class reused by four call sites: kind picks the target, and invoke
 * forwards the two captured callbacks, the captured change flags and the composer's current flags
 * to it unchanged.
 */
package ru.evtatia.sdk.auth.login.presentation;

import F7.m_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.ChangeEmailDialogs;
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.ChangePasswordDialogs;
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.ChangePhoneDialogs;

public final class LoginContentDispatcher implements m_2 {
    public final int $changed;
    // Selects which composable this shared lambda recomposes.
    public final int kind;
    public final Function0 onAction;
    public final Function0 onRetry;

    /**
     * Every target receives the first constructor callback first and the second callback second.
     */
    public LoginContentDispatcher(Function0 function0, Function0 function02, int changed, int kind) {
        this.kind = kind;
        this.onRetry = function0;
        this.onAction = function02;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        // Unlike the top bars, which cast to Number, this cast requires an Integer and throws
        // ClassCastException otherwise.
        int intValue = (Integer) num;
        switch (this.kind) {
            case 0:
                return LoginScreenKt.LoginContentDispatcher$lambda$9$lambda$8(this.onRetry, this.onAction, this.$changed, composer, intValue);
            case 1:
                return ChangeEmailDialogs.ChangeEmailConfirmationDialog$lambda$6(this.onRetry, this.onAction, this.$changed, composer, intValue);
            case 2:
                return ChangePasswordDialogs.ChangePasswordConfirmationDialog$lambda$8(this.onRetry, this.onAction, this.$changed, composer, intValue);
            // Kind 3, or any value outside 0 to 2, negatives included, selects the phone dialog.
            default:
                return ChangePhoneDialogs.ChangePhoneConfirmationDialog$lambda$8(this.onRetry, this.onAction, this.$changed, composer, intValue);
        }
    }
}
