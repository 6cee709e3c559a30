package ru.evtatia.sdk.auth.finishing.success.presentation;

import F7.m_2;

import C1.f_2;

import r7.D_2;

import ru.evtatia.sdk.auth.finishing.success.SuccessMessageState;
import ru.evtatia.sdk.auth.finishing.success.SuccessErrorState;
import ru.evtatia.sdk.auth.finishing.success.SuccessResult;
import ru.evtatia.sdk.auth.finishing.success.SuccessRouteState;
import ru.evtatia.sdk.auth.router.AuthRoute$AuthFinishingSuccess;
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions;

import i2.d_2;
import v7.c_2;
import w7.a_2;
import x7.i_2;

// Coroutine block that navigates or reports the result for each success effect
public final class HandleSuccessState extends i_2 implements m_2 {
    /**
     * Holds the emitted value set by create; invokeSuspend reads it as a SuccessResult.
     */
    public Object result;
    public final AuthNavigationActions router;
    public final AuthRoute$AuthFinishingSuccess success;
    public final m_2 onResult;

    public HandleSuccessState(AuthNavigationActions router, AuthRoute$AuthFinishingSuccess success, m_2 onResult, c_2 continuation) {
        super(2, continuation);
        this.router = router;
        this.success = success;
        this.onResult = onResult;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        HandleSuccessState handleSuccessState = new HandleSuccessState(this.router, this.success, this.onResult, continuation);
        handleSuccessState.result = obj;
        return handleSuccessState;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds the fresh block through create, so both entry points fill result in one place.
        return ((HandleSuccessState) create((SuccessResult) obj, (c_2) continuation)).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        d_2.Z(obj);
        SuccessResult successResult = (SuccessResult) this.result;
        // Route and error states both navigate, passing the current success route along; only a
        // message state reaches onResult, with its notice and data.
        if (successResult instanceof SuccessRouteState) {
            this.router.navigate(((SuccessRouteState) successResult).route, this.success);
        } else if (successResult instanceof SuccessErrorState) {
            this.router.navigate(((SuccessErrorState) successResult).route, this.success);
        } else {
            // Any other SuccessResult subtype throws, so a new subtype needs its own branch above.
            if (!(successResult instanceof SuccessMessageState)) {
                throw new f_2();
            }
            SuccessMessageState messageState = (SuccessMessageState) successResult;
            this.onResult.invoke(messageState.notice, messageState.data);
        }
        return D_2.a;
    }
}
