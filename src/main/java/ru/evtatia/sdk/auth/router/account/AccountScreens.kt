package ru.evtatia.sdk.auth.router.account

import androidx.compose.runtime.Composable
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.di.account.AccountComponent
import ru.evtatia.sdk.auth.passport.impl.PassportLogicFactory
import ru.evtatia.sdk.auth.passport.presentation.PassportProfileScreen
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.AuthRouter
import ru.evtatia.sdk.auth.router.auth.AuthNavHost
import ru.evtatia.sdk.auth.router.auth.destination
import ru.evtatia.sdk.auth.router.auth.runtimeViewModel
import ru.evtatia.sdk.auth.utils.ResourceMapper

/** The signed-in user's screens. */
object AccountScreens {

    /**
     * The profile of the user whom [component] signs in, [userAccount] as the host knows it, over the
     * sign-in flow's steps, which each change of the account goes through before it comes back here.
     */
    @Composable
    fun AccountNavigation(
        component: AccountComponent,
        config: Config,
        userAccount: UserAccount,
        resultData: ResultData,
        remoteConfig: RemoteConfig,
        router: AuthRouter,
        resourceMapper: ResourceMapper,
    ) = AuthNavHost(component.auth, config, resultData, remoteConfig, router, resourceMapper, AuthRoute.PassportProfile()) { navigationActions ->
        destination<AuthRoute.PassportProfile> { route ->
            val factory = PassportLogicFactory(component.accountRepository, userAccount, resourceMapper::map)
            PassportProfileScreen(runtimeViewModel(factory), route, config, remoteConfig, resultData, resourceMapper, navigationActions) { router.close() }
        }
    }
}
