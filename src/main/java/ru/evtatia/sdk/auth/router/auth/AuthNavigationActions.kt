package ru.evtatia.sdk.auth.router.auth

import androidx.navigation.NavHostController
import helpers.Outlines
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcessSetEmail
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterLogin
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected
import ru.evtatia.sdk.auth.api.model.ProcessAcceptTerms
import ru.evtatia.sdk.auth.api.model.ProcessAuthorized
import ru.evtatia.sdk.auth.api.model.ProcessFailed
import ru.evtatia.sdk.auth.api.model.ProcessFinished
import ru.evtatia.sdk.auth.api.model.ProcessOauthAccountNotConnected
import ru.evtatia.sdk.auth.api.model.ProcessOauthFailed
import ru.evtatia.sdk.auth.api.model.ProcessSelectAccount
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.api.registrationV2.domain.ProcessConfirmEmail
import ru.evtatia.sdk.auth.api.registrationV2.domain.ProcessConfirmPhone
import ru.evtatia.sdk.auth.api.registrationV2.domain.ProcessCreatePassword
import ru.evtatia.sdk.auth.api.registrationV2.domain.ProcessEnterPhone
import ru.evtatia.sdk.auth.api.registrationV2.domain.ProcessPasswordFinish
import ru.evtatia.sdk.auth.api.registrationV2.domain.ProcessSetNickname
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.AuthRouter
import ru.evtatia.sdk.auth.router.BaseRoute

/**
 * How the steps move through the flow over the nav host's controller. Each call names the route of
 * the screen it comes from: a route that is not added to the back stack is left behind.
 */
class AuthNavigationActions internal constructor(
    private val navController: NavHostController,
    private val router: AuthRouter,
) : DefaultNavigationActions {

    /** Back to the previous step; from the first one, out of the flow. */
    fun back() {
        if (navController.previousBackStackEntry == null) close() else navController.popBackStack()
    }

    /** Out of the flow without signing in. */
    fun close() = router.close()

    /** The flow again from its start, with nothing behind it. */
    fun reset() = navController.navigate(AuthRoute.AuthLoading(isAddedToBackStack = false)) {
        popUpTo(navController.graph.id) { inclusive = true }
    }

    /** Opens the step that [process] waits for. */
    fun open(process: Process, route: BaseRoute) = navigate(process.toRoute(), route)

    fun navigate(next: BaseRoute, route: BaseRoute) {
        // A change of the account ends where it started: back on the profile.
        if (next is AuthRoute.PassportProfile && navController.popBackStack<AuthRoute.PassportProfile>(inclusive = false)) return
        val current = navController.currentDestination?.id
        navController.navigate(next) {
            if (!route.isAddedToBackStack && current != null) popUpTo(current) { inclusive = true }
        }
    }

    /** Goes to [target]; the flow's start leaves nothing behind it. */
    fun navigateTo(target: BaseRoute, route: BaseRoute) = if (target is AuthRoute.AuthLoading) reset() else navigate(target, route)

    /** The flow is the whole of AuthEntryActivity, so both ends leave it. */
    override fun finishRootAuth() = close()

    override fun finishNestedAuth() = close()
}

/** The processes that change the signed-in user's account, started from the profile. */
private val accountChanges = setOf(ProcessType.CHANGE_EMAIL, ProcessType.CHANGE_PHONE, ProcessType.CHANGE_PASSWORD)

/** The route of the step that the process waits for; each step that the server names has a branch here. */
internal fun Process.toRoute(): BaseRoute = when (this) {
    is LoginProcessEnterLogin -> AuthRoute.LoginEnter(processId, processType, WrappedOffsetDateTime(expireAt))
    is ProcessSelectAccount -> AuthRoute.SelectAccount(processId, processType, accounts, WrappedOffsetDateTime(expireAt))
    is ProcessAcceptTerms -> AuthRoute.AcceptTerms(processId, processType)
    is ProcessFinished if processType in accountChanges -> AuthRoute.PassportProfile()
    is ProcessFinished -> AuthRoute.AuthFinishingSuccess(processId, processType, applicationInfo = applicationInfo)
    is ProcessAuthorized -> AuthRoute.AuthFinishingSuccess(processId, processType, accessToken)
    is ProcessFailed -> AuthRoute.AuthFinishingFailure(error)
    is ProcessOauthAccountNotConnected -> AuthRoute.OauthNotFound(processId, ErrorOauthAccountNotConnected)
    is ProcessOauthFailed -> AuthRoute.OauthFailure
    is LoginProcessEnterPassword -> AuthRoute.PasswordEnter(processId, processType, WrappedOffsetDateTime(expireAt), account)
    is ProcessEnterPhone ->
        AuthRoute.PhoneEnter(processId, processType, countryCallingCodes, WrappedOffsetDateTime(expireAt), phone)
    is ProcessConfirmPhone -> AuthRoute.PhoneConfirm(processId, processType)
    is EnrollmentProcessSetEmail -> AuthRoute.EmailEnter(processId, processType, WrappedOffsetDateTime(expireAt), email)
    is ProcessConfirmEmail -> AuthRoute.EmailConfirm(
        processId, processType, WrappedOffsetDateTime(expireAt), email, WrappedOffsetDateTime(nextResendFrom), secretLength,
    )
    is ProcessCreatePassword -> AuthRoute.PasswordCreate(processId, processType, WrappedOffsetDateTime(expireAt), isEmailSet)
    is ProcessPasswordFinish -> AuthRoute.PasswordFinish(processId, processType)
    is ProcessSetNickname -> AuthRoute.Nickname(processId, processType, nickname)
    else -> throw Outlines.unexpectedValue(this)
}
