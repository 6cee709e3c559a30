package app.security

import android.content.Intent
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
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.two_fa.EntryPointActivity

/** The launcher: lists the app's flows, each item starting its part's own entry. */
class LauncherActivity : ComponentActivity() {

    class Flow(val title: String, val start: (LauncherActivity) -> Unit)

    private val flows: List<Flow> = listOf(
        Flow("ESIA sign-in") { it.esiaSignIn.launch(it.esiaIntent()) },
        Flow("Two-factor confirmation") { it.twoFa.launch(it.twoFaIntent()) },
    )

    /** What the flows gave back, one line each. */
    private val results = mutableStateOf(emptyList<String>())

    private val esiaSignIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        results.value += "ESIA sign-in: " + (result.data?.data ?: "cancelled")
    }

    private val twoFa = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        results.value += "Two-factor confirmation: " + if (result.resultCode == RESULT_OK) "confirmed" else "cancelled"
    }

    /** A new process to confirm, as a host's server would create it; the app stands in as the merchant. */
    private fun twoFaIntent() = Intent(this, EntryPointActivity::class.java)
        .putExtra("config", ru.evtatia.sdk.two_fa.Config(merchantToken = packageName, processId = UUID.randomUUID().toString()))

    /**
     * EsiaActivity's intent as the passport screen builds it. The sign-in server would hand over the
     * parameters; the launcher stands in with its own client id and the redirect the manifest declares.
     */
    private fun esiaIntent() = Intent(this, EsiaActivity::class.java)
        .putExtra("config", Config())
        .putExtra(
            "ru.evtatia.sdk.auth.esiaOauthCodeParameters",
            EsiaOauthCodeParameters(
                clientSecret = "", clientId = packageName, scope = "openid",
                timestamp = System.currentTimeMillis().toString(), state = UUID.randomUUID().toString(),
                redirectUri = "app.security://esia", responseType = "code", accessType = "online",
            )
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
