package ru.evtatia.sdk.two_fa.repository;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Result;

import ru.evtatia.sdk.two_fa.domain.ActiveSession;
import ru.evtatia.sdk.two_fa.domain.ActiveSessionType;
import ru.evtatia.sdk.two_fa.domain.AuthContext;

/**
 * Suspending auth-session calls. Each result type is Result of the payload, returned directly or,
 * after a suspension, delivered through the continuation.
 */
public interface AuthSessionApi {
  Object checkAuthSession(String processId, String sessionId,
      Continuation<? super Result<String>> continuation);

  Object getAuthContext(String processId,
      Continuation<? super Result<AuthContext>> continuation);

  Object getAuthSessionList(List<? extends ActiveSessionType> sessionTypes,
      Continuation<? super Result<? extends List<? extends ActiveSession>>> continuation);
}
