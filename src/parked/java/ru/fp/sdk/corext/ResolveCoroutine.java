/*
 * Two-argument coroutine body that forwards a list and a callback to the PaymentProcessor held by
 * a PaymentProvider. invoke builds a fresh copy through create, passing the new continuation, and
 * runs it with the unit value. invokeSuspend first rethrows a failed resume value, then returns
 * whatever resolve returns.
 */
package ru.fp.sdk.corext;

import java.util.List;

import base.UnitValue;
import continuations.ContinuationHandle;
import coroutinesupport.SuspendLambdaBase;
import functions.BinaryFunction;
import intrinsics.SuspensionState;
import results.ResultChecks;
import scopes.ScopeHandle;

public final class ResolveCoroutine extends SuspendLambdaBase implements BinaryFunction {
    public final ResultCallback $callback;
    public final List $items;
    public final PaymentProvider owner;

    public ResolveCoroutine(PaymentProvider owner, List list, ResultCallback callback, ContinuationHandle continuation) {
        super(2, continuation);
        this.owner = owner;
        this.$items = list;
        this.$callback = callback;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
        List list = this.$items;
        ResultCallback callback = this.$callback;
        return new ResolveCoroutine(this.owner, list, callback, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResolveCoroutine) create((ScopeHandle) coroutineScope, (ContinuationHandle) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspensionState coroutineSingletons = SuspensionState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        // owner.processor is read through getValue on each run and cast to PaymentProcessor; any
        // other type makes the cast throw ClassCastException before resolve is called.
        return ((PaymentProcessor) this.owner.processor.getValue()).resolve(this.$items, this.$callback);
    }
}
