/*
 * Captures a Function0 and a b0_2 value and passes both to one of three static lambdas chosen by
 * $r8$classId. Two of them are in PasswordCreateFieldsKt and one is in AuthStarter; invoke returns
 * that lambda's result.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import L0.b0_2;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthStarter;

public final class PasswordCreateProvider implements Function0 {
    public final int $r8$classId;
    public final b0_2 $isPasswordVisible$delegate;
    public final Function0 $onToggle;

    public PasswordCreateProvider(Function0 function0, b0_2 visibleState, int i) {
        this.$r8$classId = i;
        this.$onToggle = function0;
        this.$isPasswordVisible$delegate = visibleState;
    }

    @Override
    public final Object invoke() {
        // $r8$classId selects which of the merged lambdas runs.
        switch (this.$r8$classId) {
            case 0:
                return PasswordCreateFieldsKt.PasswordCreate$lambda$16$lambda$11$lambda$10(this.$onToggle, this.$isPasswordVisible$delegate);
            case 1:
                return PasswordCreateFieldsKt.PasswordCreate$lambda$16$lambda$5$lambda$4$lambda$3(this.$onToggle, this.$isPasswordVisible$delegate);
            // Every id other than 0 and 1 reaches AuthStarter.start$lambda$28$lambda$26. A new id
            // added without its own case would land here too.
            default:
                return AuthStarter.start$lambda$28$lambda$26(this.$onToggle, this.$isPasswordVisible$delegate);
        }
    }
}
