package app.security

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import java.util.UUID
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.Origin
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault

/** The launcher: lists the app's flows, each item starting its part's own entry. */
class LauncherActivity : ComponentActivity() {

    class Flow(val title: String, val start: (LauncherActivity) -> Unit)

    private val flows: List<Flow> = listOf(
        Flow("ESIA sign-in") { it.esiaSignIn.launch(it.esiaIntent()) },
        Flow("Sign in") { it.signIn.launch(Intent(it, AuthEntryActivity::class.java).putExtra("config", it.authConfig())) },
    )

    /** What the flows gave back, one line each. */
    private val results = mutableStateOf(emptyList<String>())

    private val esiaSignIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        results.value += "ESIA sign-in: " + (result.data?.data ?: "cancelled")
    }

    private val signIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        results.value += "Sign in: " + if (result.resultCode == RESULT_OK) "signed in" else "cancelled"
    }

    /**
     * EsiaActivity's intent as the passport screen builds it. The sign-in server would hand over the
     * parameters; the launcher stands in with its own client id and the redirect the manifest declares.
     */
    private fun esiaIntent() = Intent(this, EsiaActivity::class.java)
        .putExtra("config", authConfig())
        .putExtra(
            "ru.evtatia.sdk.auth.esiaOauthCodeParameters",
            EsiaOauthCodeParameters(
                clientSecret = "", clientId = packageName, scope = "openid",
                timestamp = System.currentTimeMillis().toString(), state = UUID.randomUUID().toString(),
                redirectUri = "app.security://esia", responseType = "code", accessType = "online",
            )
        )

    /** The sign-in settings: the server that the auth_api_host setting names, and how the app calls itself. */
    private fun authConfig() = Config(
        apiHost = getString(R.string.auth_api_host),
        applicationUserAgent = "$packageName Android/${Build.VERSION.RELEASE}",
        origin = Origin.WALLET,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { YooTheme { LauncherScreen(getString(R.string.app_name), flows) } }
    }

    @Composable
    private fun LauncherScreen(title: String, flows: List<Flow>) {
        Column(Modifier.fillMaxSize().background(YooTheme.colors.theme.tintBg)) {
            TopBarDefault(title = title, navigationIcon = null)
            flows.forEach { flow ->
                ListItem(
                    content = ContentElement.Default(flow.title),
                    rightElement = RightElement.Action,
                    hasDivider = true,
                    onClick = { flow.start(this@LauncherActivity) }
                )
            }
            results.value.forEach { Text(it, Modifier.padding(YooTheme.dimens.spaceM), style = YooTheme.typography.body) }
        }
    }
}
