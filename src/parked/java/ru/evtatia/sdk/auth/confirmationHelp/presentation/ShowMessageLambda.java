package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import r7.D_2;

import y1.O0_2;
import y1.Y_2;

import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelpState;

/**
 * Suspend lambda that opens ConfirmationHelpScreen.feedbackUrl through uriHandler each time a
 * ConfirmationHelpState arrives.
 */
public final class ShowMessageLambda extends x7.i_2 implements F7.m_2 {
    public Object state;
    public final O0_2 uriHandler;

    public ShowMessageLambda(O0_2 uriHandler, v7.c_2 continuation) {
        super(2, continuation);
        this.uriHandler = uriHandler;
    }

    @Override
    public final v7.c_2 create(Object value, v7.c_2 continuation) {
        ShowMessageLambda lambda = new ShowMessageLambda(this.uriHandler, continuation);
        lambda.state = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ConfirmationHelpState confirmationHelpState = (ConfirmationHelpState) value;
        // A fresh instance per call keeps the received state off this instance, so separate calls
        // never overwrite each other's state.
        ShowMessageLambda create = new ShowMessageLambda(this.uriHandler, (v7.c_2) continuation);
        create.state = confirmationHelpState;

        return create.invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w7.a_2 suspendedMarker = w7.a_2.COROUTINE_SUSPENDED;
        i2.d_2.Z(obj);
        // A null state throws before any URL is opened.
        if ((ConfirmationHelpState) this.state == null) {
            throw new C1.f_2();
        }
        ((Y_2) this.uriHandler).a(ConfirmationHelpScreen.feedbackUrl);
        return D_2.a;
    }
}
