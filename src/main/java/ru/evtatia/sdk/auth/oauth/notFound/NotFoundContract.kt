package ru.evtatia.sdk.auth.oauth.notFound

import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.BaseRoute

/** The outside service's account is connected to no account here: the user can have one created for it. */
sealed interface NotFoundState

/** Waiting for the user. */
data object NotFoundStateLoading : NotFoundState

/** The account is being created. */
data object NotFoundStateRetry : NotFoundState

/** Creating the account failed. */
data object NotFoundStateError : NotFoundState

interface NotFoundAction

/** Create an account for the outside service's account of [processId]. */
data class ProcessIdLoadAction(val processId: String) : NotFoundAction

/** Sign in another way: start over, leaving [processId]. */
data class ProcessIdRetryAction(val processId: String) : NotFoundAction

sealed interface NotFoundEffect

/** The process waits at the page [url], which only the sign-in's start opens. */
data class ExternalUrlEffect(val url: String) : NotFoundEffect

data class NavigateEffect(val target: BaseRoute) : NotFoundEffect

data class CloseEffect(val target: AuthRoute) : NotFoundEffect
