/*
 * Holds a CreatePasswordContent and, on invoke, returns the result of one of two
 * PasswordCreateScreenKt lambdas applied to it.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import kotlin.jvm.functions.Function0;

public final class PasswordCreateContentSupplier implements Function0<Object> {
    public final int $r8$classId;
    public final CreatePasswordContent $state;

    public PasswordCreateContentSupplier(CreatePasswordContent createPasswordContent, int i) {
        this.$r8$classId = i;
        this.$state = createPasswordContent;
    }

    @Override
    public final Object invoke() {
        // $r8$classId selects which of the merged lambdas runs.
        switch (this.$r8$classId) {
            case 0:
                return PasswordCreateScreenKt.PasswordCreateScreen$lambda$1(this.$state);
            // Any id other than 0, not only 1, reaches PasswordCreateScreen$lambda$0.
            default:
                return PasswordCreateScreenKt.PasswordCreateScreen$lambda$0(this.$state);
        }
    }
}
