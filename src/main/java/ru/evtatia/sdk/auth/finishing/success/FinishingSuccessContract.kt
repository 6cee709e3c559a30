package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult
import ru.evtatia.sdk.auth.finishing.success.presentation.AuthResult
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.BaseRoute

/** What the finishing step is asked to do. */
abstract class SuccessAction

/** Acquires the authorization of [processId]. */
data class AcquireAction(val processType: ProcessType, val processId: String) : SuccessAction()

/** Finishes with [accessToken]; without one, its authorization is acquired first. */
data class AuthResultAction(
    val processType: ProcessType,
    val accessToken: String,
    val bindSocialAccountResult: BindSocialAccountResult?,
) : SuccessAction()

/** Where the finishing step goes. */
sealed interface SuccessResult

/** The process goes on at [route]. */
data class SuccessRouteState(val route: BaseRoute) : SuccessResult

/** The process ended with an error, shown at [route]. */
data class SuccessErrorState(val route: AuthRoute) : SuccessResult

/** The user is signed in: the flow ends with [result]. */
data class SuccessMessageState(val result: AuthResult) : SuccessResult
