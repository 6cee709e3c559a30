package ru.evtatia.sdk.auth

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import ru.evtatia.sdk.auth.api.di.auth.AuthComponent
import ru.evtatia.sdk.auth.router.AuthRouter
import ru.evtatia.sdk.auth.router.auth.AuthNavHost
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * The sign-in flow's activity: takes the host's Config from the "config" extra, builds the flow's
 * AuthComponent and hosts AuthNavHost; it finishes with the flow's result through AuthRouter.
 */
class AuthEntryActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = intent.getParcelableExtra<Config>("config")!!
        ConfigStore.host.value = Uri.parse(config.apiHost).authority.orEmpty()
        val component = AuthComponent(config)
        val resultData = ResultData()
        val router = AuthRouter(this, resultData)
        val resourceMapper = ResourceMapper(this)
        setContent {
            YooTheme { AuthNavHost(component, config, resultData, config.remoteConfig, router, resourceMapper) }
        }
    }
}
