package ru.evtatia.sdk.auth

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.di.account.AccountComponent
import ru.evtatia.sdk.auth.api.di.auth.AuthComponent
import ru.evtatia.sdk.auth.router.AuthRouter
import ru.evtatia.sdk.auth.router.account.AccountScreens
import ru.evtatia.sdk.auth.router.auth.AuthNavHost
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * The sign-in flow's activity: takes the host's Config from the "config" extra, builds the flow's
 * AuthComponent and hosts AuthNavHost, or, asked for the profile ("profile"), the signed-in user's
 * AccountNavigation; it finishes with the flow's result through AuthRouter.
 */
class AuthEntryActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = intent.getParcelableExtra<Config>("config")!!
        ConfigStore.host.value = Uri.parse(config.apiHost).authority.orEmpty()
        val resultData = ResultData()
        val router = AuthRouter(this, resultData)
        val resourceMapper = ResourceMapper(this)
        // The "profile" extra opens the profile of the user whom the Config's access token signs in, instead of signing in.
        val account = if (intent.getBooleanExtra("profile", false)) AccountComponent(config) else null
        val component = account?.auth ?: AuthComponent(config)
        setContent {
            YooTheme {
                if (account != null) {
                    AccountScreens.AccountNavigation(account, config, UserAccount(null), resultData, config.remoteConfig ?: RemoteConfig(), router, resourceMapper)
                } else {
                    AuthNavHost(component, config, resultData, config.remoteConfig, router, resourceMapper)
                }
            }
        }
    }
}
