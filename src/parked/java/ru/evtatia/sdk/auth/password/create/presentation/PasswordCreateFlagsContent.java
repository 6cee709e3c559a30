/*
 * When invoked with a Composer and an int, calls
 * PasswordCreateScreenKt.access$PasswordValidationHints with three flags and an int captured at
 * construction.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PasswordCreateFlagsContent implements Function2 {
    public final boolean $showError;
    public final boolean $showHint;
    public final boolean $showProgress;
    public final int $value;

    /**
     * Parameters arrive as (value, hint, error, progress), but invoke passes the value fourth.
     * Keep both orders in step when editing.
     */
    public PasswordCreateFlagsContent(int i, boolean z, boolean z2, boolean z3) {
        this.$showHint = z;
        this.$showError = z2;
        this.$showProgress = z3;
        this.$value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return PasswordCreateScreenKt.access$PasswordValidationHints(this.$showHint, this.$showError, this.$showProgress, this.$value, (Composer) obj, ((Integer) obj2).intValue());
    }
}
