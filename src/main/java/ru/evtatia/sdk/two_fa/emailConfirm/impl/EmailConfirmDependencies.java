package ru.evtatia.sdk.two_fa.emailConfirm.impl;

import kotlin.coroutines.Continuation;

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm;

/**
 * The e-mail confirmation's calls to the server, each answered as the reducer's next action.
 */
public interface EmailConfirmDependencies {
    Object startSession(String processId, Continuation<? super EmailConfirm.Action> continuation);

    Object confirmCode(String processId, String confirmCode, int attemptsLeft,
            Continuation<? super EmailConfirm.Action> continuation);
}
