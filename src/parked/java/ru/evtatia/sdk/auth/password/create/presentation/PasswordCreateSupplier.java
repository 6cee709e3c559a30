/*
 * Holds a RuntimeViewModel and a PasswordCreate route. On invoke it passes both to
 * PasswordCreateKt.onCloseClicked when $r8$classId is 0, or to handleCreateRoute otherwise, and
 * returns that call's result.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class PasswordCreateSupplier implements Function0<Object> {
    public final int $r8$classId;
    public final RuntimeViewModel $this_with;
    public final AuthRoute.PasswordCreate $this_with$1;

    public PasswordCreateSupplier(RuntimeViewModel runtimeViewModel, AuthRoute.PasswordCreate passwordCreate, int i) {
        this.$r8$classId = i;
        this.$this_with = runtimeViewModel;
        this.$this_with$1 = passwordCreate;
    }

    @Override
    public final Object invoke() {
        // $r8$classId selects which of the merged lambdas runs.
        switch (this.$r8$classId) {
            case 0:
                return PasswordCreateKt.onCloseClicked(this.$this_with, this.$this_with$1);
            // Any id other than 0, not only 1, reaches handleCreateRoute.
            default:
                return PasswordCreateKt.handleCreateRoute(this.$this_with, this.$this_with$1);
        }
    }
}
