/*
 * Turns each incoming ConfirmationHelpEffect into a link launch through the UriHandler it was
 * built with. Each invoke call builds a fresh instance that carries that effect in state, then
 * runs invokeSuspend on it at once. The call therefore finishes without suspending and returns
 * Unit. Opening the link is the only branch; a null effect throws NoWhenBranchMatchedException
 * before anything is opened.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.platform.UriHandler;

import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelpEffect;

/**
 * Suspend lambda that opens ConfirmationHelpScreen.kt's feedbackUrl through uriHandler each time a
 * ConfirmationHelpEffect arrives.
 */
public final class ShowMessageLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the effect for this run; create or invoke sets it, never the constructor.
     */
    public Object state;
    public final UriHandler uriHandler;

    public ShowMessageLambda(UriHandler uriHandler, Continuation continuation) {
        super(2, continuation);
        this.uriHandler = uriHandler;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ShowMessageLambda lambda = new ShowMessageLambda(this.uriHandler, continuation);
        lambda.state = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ConfirmationHelpEffect confirmationHelpEffect = (ConfirmationHelpEffect) value;
        // A new instance per effect keeps the receiving lambda free of per-call state.
        ShowMessageLambda create = new ShowMessageLambda(this.uriHandler, (Continuation) continuation);
        create.state = confirmationHelpEffect;

        return create.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if ((ConfirmationHelpEffect) this.state == null) {
            throw new NoWhenBranchMatchedException();
        }
        this.uriHandler.openUri(ConfirmationHelpScreenKt.getFeedbackUrl());
        return Unit.INSTANCE;
    }
}
