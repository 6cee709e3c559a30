package ru.evtatia.sdk.auth.router.auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.di.auth.AuthComponent
import ru.evtatia.sdk.auth.loading.LoadingAction
import ru.evtatia.sdk.auth.loading.LoadingState
import ru.evtatia.sdk.auth.loading.impl.LoadingLogicFactory
import ru.evtatia.sdk.auth.loading.presentation.LoadingEffect
import ru.evtatia.sdk.auth.loading.presentation.LoadingScreen
import ru.evtatia.sdk.auth.login.presentation.LoginContent
import ru.evtatia.sdk.auth.login.presentation.LoginScreen
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.AuthRouter
import ru.evtatia.sdk.auth.router.animation.enterTransition
import ru.evtatia.sdk.auth.router.animation.exitTransition
import ru.evtatia.sdk.auth.router.animation.popEnterTransition
import ru.evtatia.sdk.auth.router.animation.popExitTransition
import ru.evtatia.sdk.auth.R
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
 * The sign-in flow: its steps over AuthRoute, from the loading step, which starts the process. Each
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
) {
    val navController = rememberNavController()
    val navigationActions = remember(navController) { AuthNavigationActions(navController, router) }
    NavHost(
        navController = navController,
        startDestination = AuthRoute.AuthLoading(isAddedToBackStack = false),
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
        // The login form; sending the login comes with the login step.
        destination<AuthRoute.LoginEnter> {
            var login by rememberSaveable { mutableStateOf("") }
            LoginScreen(LoginContent(false, login), remember { Channel() }, navigationActions::back, { login = it }, {})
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
    }
}

/** A step's destination: its screen gets the route that the back stack entry carries. */
private inline fun <reified T : Any> NavGraphBuilder.destination(noinline content: @Composable (T) -> Unit) =
    composable<T>(typeMap = routeTypes) { entry -> content(remember(entry) { entry.toRoute<T>() }) }

/** The destination's view model, made by [factory] the first time. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun <S, A, E> runtimeViewModel(factory: ViewModelProvider.Factory) =
    viewModel(RuntimeViewModel::class.java, factory = factory) as RuntimeViewModel<S, A, E>
