/*
 * Handles each SuccessResult as a suspend lambda: invoke goes through create to get a copy holding
 * the result, and invokeSuspend branches on the result's runtime type. The router, current success
 * route and onResult callback are captured once and shared by every copy; only the result field
 * differs per run. The body never suspends itself and returns Unit after the chosen branch
 * finishes.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation;

import kotlin.jvm.functions.Function2;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import ru.evtatia.sdk.auth.finishing.success.SuccessMessageState;
import ru.evtatia.sdk.auth.finishing.success.SuccessErrorState;
import ru.evtatia.sdk.auth.finishing.success.SuccessResult;
import ru.evtatia.sdk.auth.finishing.success.SuccessRouteState;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Coroutine block that navigates or reports the result for each success effect
public final class HandleSuccessState extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final AuthNavigationActions router;
    public final AuthRoute.AuthFinishingSuccess success;
    /**
     * Receives the message result and this lambda as its continuation; whatever it returns is
     * dropped.
     */
    public final Function2 onResult;

    public HandleSuccessState(AuthNavigationActions router, AuthRoute.AuthFinishingSuccess success, Function2 onResult, Continuation continuation) {
        super(2, continuation);
        this.router = router;
        this.success = success;
        this.onResult = onResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HandleSuccessState handleSuccessState = new HandleSuccessState(this.router, this.success, this.onResult, continuation);
        handleSuccessState.result = obj;
        return handleSuccessState;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // create is given the argument already cast to SuccessResult, so a value of another type
        // fails here with ClassCastException.
        return ((HandleSuccessState) create((SuccessResult) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown before the result is examined.
        ResultKt.throwOnFailure(obj);
        SuccessResult successResult = (SuccessResult) this.result;
        // Route and error states both navigate, passing the current success route along; only a
        // message state reaches onResult, with its result.
        if (successResult instanceof SuccessRouteState) {
            this.router.navigate(((SuccessRouteState) successResult).getRoute(), this.success);
        } else if (successResult instanceof SuccessErrorState) {
            this.router.navigate(((SuccessErrorState) successResult).getRoute(), this.success);
        } else {
            if (!(successResult instanceof SuccessMessageState)) {
                // Thrown for any other SuccessResult subtype and for a null result, since
                // instanceof is false for null.
                throw new NoWhenBranchMatchedException();
            }
            SuccessMessageState messageState = (SuccessMessageState) successResult;
            this.onResult.invoke(messageState.getResult(), this);
        }
        return Unit.INSTANCE;
    }
}
