package ru.evtatia.sdk.auth.router.auth

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.di.auth.AuthComponent
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmLogicFactory
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmScreen
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterLogicFactory
import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterScreen
import ru.evtatia.sdk.auth.email.enter.presentation.isEmail
import ru.evtatia.sdk.auth.loading.LoadingAction
import ru.evtatia.sdk.auth.loading.LoadingState
import ru.evtatia.sdk.auth.loading.impl.LoadingLogicFactory
import ru.evtatia.sdk.auth.loading.presentation.LoadingEffect
import ru.evtatia.sdk.auth.loading.presentation.LoadingScreen
import ru.evtatia.sdk.auth.login.impl.LoginLogicFactory
import ru.evtatia.sdk.auth.login.presentation.LoginEnterScreen
import ru.evtatia.sdk.auth.nickname.impl.NicknameLogicFactory
import ru.evtatia.sdk.auth.nickname.presentation.NicknameScreen
import ru.evtatia.sdk.auth.password.create.PasswordCreateAction
import ru.evtatia.sdk.auth.password.create.PasswordCreateEffect
import ru.evtatia.sdk.auth.password.create.PasswordCreateState
import ru.evtatia.sdk.auth.password.create.impl.PasswordCreateLogicFactory
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreen
import ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterLogicFactory
import ru.evtatia.sdk.auth.password.enter.presentation.PasswordEnterContent
import ru.evtatia.sdk.auth.password.finish.impl.PasswordFinishLogicFactory
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishScreen
import ru.evtatia.sdk.auth.phone.confirm.impl.PhoneConfirmLogicFactory
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmScreen
import ru.evtatia.sdk.auth.phone.enter.impl.PhoneEnterLogicFactory
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterScreen
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.AuthRouter
import ru.evtatia.sdk.auth.router.animation.enterTransition
import ru.evtatia.sdk.auth.router.animation.exitTransition
import ru.evtatia.sdk.auth.router.animation.popEnterTransition
import ru.evtatia.sdk.auth.router.animation.popExitTransition
import ru.evtatia.sdk.auth.acceptTerms.impl.AcceptTermsLogicFactory
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsScreen
import ru.evtatia.sdk.auth.confirmationHelp.impl.ConfirmationHelpLogicFactory
import ru.evtatia.sdk.auth.confirmationHelp.presentation.ConfirmationHelpController
import ru.evtatia.sdk.auth.finishing.failure.impl.FinishingFailureLogicFactory
import ru.evtatia.sdk.auth.finishing.failure.presentation.AuthFinishingFailureController
import ru.evtatia.sdk.auth.finishing.success.impl.FinishingSuccessLogicFactory
import ru.evtatia.sdk.auth.finishing.success.presentation.FinishingSuccessScreen
import ru.evtatia.sdk.auth.identification.presentation.IdentificationScreen
import ru.evtatia.sdk.auth.oauth.failure.impl.OAuthFailureLogicFactory
import ru.evtatia.sdk.auth.oauth.failure.presentation.OAuthFailureScreen
import ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundLogicFactory
import ru.evtatia.sdk.auth.oauth.notFound.presentation.NotFoundScreen
import ru.evtatia.sdk.auth.select.impl.SelectLogicFactory
import ru.evtatia.sdk.auth.select.presentation.SelectAccountScreen
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe

/**
 * The sign-in flow: its steps over AuthRoute, from the loading step, which starts the process (or
 * from [startDestination], among the [accountDestinations] of a signed-in user's screens). Each
 * step is one destination below; its screen gets the view model that its factory makes from
 * [component], and moves on through the flow's AuthNavigationActions.
 */
@Composable
fun AuthNavHost(
    component: AuthComponent,
    config: Config,
    resultData: ResultData,
    remoteConfig: RemoteConfig?,
    router: AuthRouter,
    resourceMapper: ResourceMapper,
    startDestination: AuthRoute = AuthRoute.AuthLoading(isAddedToBackStack = false),
    accountDestinations: NavGraphBuilder.(AuthNavigationActions) -> Unit = {},
) {
    val navController = rememberNavController()
    val navigationActions = remember(navController) { AuthNavigationActions(navController, router) }
    NavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) {
        destination<AuthRoute.AuthLoading> { route ->
            val viewModel = runtimeViewModel<LoadingState, LoadingAction, LoadingEffect>(
                LoadingLogicFactory(component.registrationRepository, config.origin)
            )
            viewModel.uiEffects.observe { effect ->
                when (effect) {
                    is LoadingEffect.OpenAccountSelection -> navigationActions.open(effect.process, route)
                    is LoadingEffect.OpenEnterPassword -> navigationActions.open(effect.process, route)
                    else -> Unit
                }
            }
            LoadingScreen(viewModel, route, config, resultData, resourceMapper, navigationActions)
        }
        destination<AuthRoute.LoginEnter> { route ->
            LoginEnterScreen(runtimeViewModel(LoginLogicFactory(component.registrationRepository)), route, resourceMapper, navigationActions)
        }
        destination<AuthRoute.PasswordEnter> { route ->
            val factory = PasswordEnterLogicFactory(component.registrationRepository, route.processId)
            PasswordEnterContent(runtimeViewModel(factory), route, config, false, resourceMapper, navigationActions)
        }
        destination<AuthRoute.PhoneEnter> { route ->
            val factory = PhoneEnterLogicFactory(component.registrationRepository, route)
            PhoneEnterScreen(runtimeViewModel(factory), route, config, resourceMapper, navigationActions)
        }
        destination<AuthRoute.PhoneConfirm> { route ->
            val factory = PhoneConfirmLogicFactory(component.registrationRepository, route.processId, resourceMapper::map)
            val help = confirmationHelp(R.string.auth_confirmation_help_sms)
            PhoneConfirmScreen(runtimeViewModel(factory), route, config.productType, config.supportEmail, resourceMapper, navigationActions) {
                navigationActions.navigate(help, route)
            }
        }
        destination<AuthRoute.EmailEnter> { route ->
            val factory = EmailEnterLogicFactory(component.registrationRepository, route.prefilledEmail, String::isEmail)
            EmailEnterScreen(runtimeViewModel(factory), route, resourceMapper, navigationActions)
        }
        destination<AuthRoute.EmailConfirm> { route ->
            val factory = EmailConfirmLogicFactory(component.registrationRepository, route.processId)
            val help = confirmationHelp(R.string.auth_confirmation_help_email)
            EmailConfirmScreen(runtimeViewModel(factory), route, resultData, remoteConfig, resourceMapper, config.productType, navigationActions) {
                navigationActions.navigate(help, route)
            }
        }
        destination<AuthRoute.PasswordCreate> { route ->
            val viewModel = runtimeViewModel<PasswordCreateState, PasswordCreateAction, PasswordCreateEffect>(
                PasswordCreateLogicFactory(component.registrationRepository)
            )
            PasswordCreateScreen(viewModel, route, resultData, remoteConfig ?: RemoteConfig(), config.productType, resourceMapper, navigationActions)
        }
        destination<AuthRoute.PasswordFinish> { route ->
            PasswordFinishScreen(runtimeViewModel(PasswordFinishLogicFactory()), route, navigationActions)
        }
        destination<AuthRoute.Nickname> { route ->
            val context = LocalContext.current
            val title = stringResource(if (route.nickname == null) R.string.auth_nickname_create_title else R.string.auth_nickname_new_title)
            val factory = NicknameLogicFactory(component.registrationRepository, route.nickname)
            NicknameScreen(runtimeViewModel(factory), route, resourceMapper, title, resultData, navigationActions) { _, message ->
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
        destination<AuthRoute.SelectAccount> { route ->
            SelectAccountScreen(runtimeViewModel(SelectLogicFactory(component.registrationRepository)), route, config, resourceMapper, navigationActions)
        }
        destination<AuthRoute.AcceptTerms> { route ->
            AcceptTermsScreen(runtimeViewModel(AcceptTermsLogicFactory(component.registrationRepository)), route, config, resourceMapper, navigationActions)
        }
        destination<AuthRoute.AuthFinishingSuccess> { route ->
            FinishingSuccessScreen(
                runtimeViewModel(FinishingSuccessLogicFactory(component.registrationRepository, route)),
                route, resourceMapper, navigationActions, router::finish, navigationActions::close,
            )
        }
        destination<AuthRoute.AuthFinishingFailure> { route ->
            AuthFinishingFailureController(
                runtimeViewModel(FinishingFailureLogicFactory(stringResource(R.string.auth_finishing_failure_details))),
                stringResource(R.string.auth_support_phone), config.supportEmail, resourceMapper.map(route.processError), navigationActions,
            )
        }
        destination<AuthRoute.OauthFailure> { OAuthFailureScreen(runtimeViewModel(OAuthFailureLogicFactory()), navigationActions) }
        destination<AuthRoute.OauthNotFound> { route ->
            NotFoundScreen(
                runtimeViewModel(OauthNotFoundLogicFactory(component.registrationRepository)),
                route, remoteConfig ?: RemoteConfig(), resourceMapper, navigationActions,
            )
        }
        destination<AuthRoute.ConfirmationHelp> { route ->
            ConfirmationHelpController(runtimeViewModel(ConfirmationHelpLogicFactory()), route, true, navigationActions)
        }
        destination<AuthRoute.IdentificationInfo> { IdentificationScreen(navigationActions::back) }
        accountDestinations(navigationActions)
    }
}

/** A step's destination: its screen gets the route that the back stack entry carries. */
internal inline fun <reified T : Any> NavGraphBuilder.destination(noinline content: @Composable (T) -> Unit) =
    composable<T>(typeMap = routeTypes) { entry -> content(remember(entry) { entry.toRoute<T>() }) }

/** The help with a confirmation code that did not come, [text] telling where it was sent. */
@Composable
private fun confirmationHelp(@StringRes text: Int) =
    AuthRoute.ConfirmationHelp(stringResource(R.string.auth_confirmation_help_title), stringResource(text))

/** The destination's view model, made by [factory] the first time. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun <S, A, E> runtimeViewModel(factory: ViewModelProvider.Factory) =
    viewModel(RuntimeViewModel::class.java, factory = factory) as RuntimeViewModel<S, A, E>
