package ru.evtatia.sdk.two_fa.repository;

import java.util.List;

import kotlin.coroutines.Continuation;

import r7.o_2;

import ru.evtatia.sdk.two_fa.domain.ActiveSession;
import ru.evtatia.sdk.two_fa.domain.ActiveSessionType;
import ru.evtatia.sdk.two_fa.domain.AuthContext;

/**
 * Suspending auth-session calls. Each result type is o_2 of the payload, returned directly or,
 * after a suspension, delivered through the continuation.
 */
public interface AuthSessionApi {
  Object checkAuthSession_0E7RQCE(String processId, String sessionId,
                                  Continuation<? super o_2<String>> continuation);

  Object getAuthContext_gIAlu_s(String processId,
                                Continuation<? super o_2<AuthContext>> continuation);

  Object getAuthSessionList_gIAlu_s(List<? extends ActiveSessionType> sessionTypes,
                                    Continuation<? super o_2<? extends List<? extends ActiveSession>>> continuation);
}
