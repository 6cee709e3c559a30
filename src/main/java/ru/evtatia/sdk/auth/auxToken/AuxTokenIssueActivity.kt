package ru.evtatia.sdk.auth.auxToken

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.auxToken.di.AuxTokenDiComponent
import ru.evtatia.sdk.auth.auxToken.impl.AuxTokenLogicFactory
import ru.evtatia.sdk.auth.auxToken.presentation.AuxTokenScreen
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.theme.style.ComposeStyle
import ru.evtatia.sdk.guiCompose.theme.utils.ActivityComposeView
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Issues an aux token for a client: the signed-in account (the "config" extra, whose access token it
 * is) lends the rights of "scopes" to the client's session "sessionId". It finishes with RESULT_OK
 * and the token in "auxToken", or RESULT_CANCELED when closed.
 */
class AuxTokenIssueActivity : ComponentActivity() {

    private val config by lazy { intent.getParcelableExtra<Config>("config")!! }
    private val viewModel by viewModels<RuntimeViewModel<AuxTokenState, AuxTokenActions, AuxTokenEffect>> {
        AuxTokenLogicFactory(AuxTokenDiComponent(config).signInApi)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scopes = intent.getStringArrayListExtra("scopes").orEmpty()
        val sessionId = intent.getStringExtra("sessionId").orEmpty()
        val resourceMapper = ResourceMapper(this)
        setContent {
            ActivityComposeView(ComposeStyle()) {
                AuxTokenScreen(viewModel, config.accessToken.orEmpty(), scopes, sessionId, resourceMapper)
            }
        }
    }
}
