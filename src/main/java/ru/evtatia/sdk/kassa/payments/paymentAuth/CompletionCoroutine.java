/*
 * Implements a two-argument suspend lambda whose first argument, an AuthResult, is stored by
 * create. invokeSuspend checks that result before the keyboard is hidden and the captured action
 * runs. Each invocation gets its own copy holding its result.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Runs the captured action for each non-null AuthResult, first hiding the keyboard when one
 * was given.
 */
public final class CompletionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $action;

    public final SoftwareKeyboardController $this_handle;

    /**
     * Set only by create; invokeSuspend requires it to be non-null.
     */
    public Object value;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object authResult, Object continuation) {
        return ((CompletionCoroutine) create((AuthResult) authResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CompletionCoroutine obj = new CompletionCoroutine(this.$this_handle, this.$action, continuation);
        obj.value = value;
        return obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // A null result ends the call with KotlinNothingValueException, so neither the keyboard
        // nor the action is touched.
        if (this.value == null) {
            throw new kotlin.KotlinNothingValueException();
        }
        SoftwareKeyboardController handle = this.$this_handle;
        // The controller may be absent; then the action runs without hiding anything.
        if (handle != null) {
            handle.hide();
        }
        // Runs after hide, so the keyboard is already dismissed when the action starts.
        this.$action.invoke();
        return Unit.INSTANCE;
    }

    public CompletionCoroutine(SoftwareKeyboardController handle, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.$this_handle = handle;
        this.$action = function0;
    }
}
