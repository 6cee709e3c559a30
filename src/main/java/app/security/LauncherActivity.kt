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
import androidx.lifecycle.lifecycleScope
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.fp.sdk.corext.ConnectionState
import ru.fp.sdk.corext.Corext
import ru.fp.sdk.corext.Log2
import ru.fp.sdk.corext.ResponseResult
import ru.fp.sdk.corext.SessionManager
import ru.fp.sdk.corext.SessionStore
import ru.fp.sdk.corext.sessionManager
import spay.sdk.SPaySdkApp

/** The launcher: lists the app's flows, each item starting its part's own entry. */
class LauncherActivity : ComponentActivity() {

    class Flow(val title: String, val start: (LauncherActivity) -> Unit)

    private val flows: List<Flow> = listOf(
        Flow("ESIA sign-in") { it.esiaSignIn.launch(it.esiaIntent()) },
        Flow("SPay") { it.spayReadiness() },
        Flow("Device signals") { it.deviceSignals() },
        Flow("Close the signal session") { it.signalSetter("Signal session closed") { Corext.closeSession("launcher-" + UUID.randomUUID()) } },
        Flow("Send consent") { it.signalSetter("Consent sent") { Corext.sendConsent("personal_data", "1", setOf("fraud_monitoring")) } },
    )

    /** What the flows gave back, one line each. */
    private val results = mutableStateOf(emptyList<String>())

    private val esiaSignIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        results.value += "ESIA sign-in: " + (result.data?.data ?: "cancelled")
    }

    /** Asks the SPay SDK (initialised by the Application) whether a payment can start, and shows its answer. */
    private fun spayReadiness() = SPaySdkApp.getInstance().isReadyForSPaySdk(this) { results.value += "SPay: $it" }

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

    /**
     * The session that the app's start set going; an error logged to its remote log channel, and an
     * upload of what the collectors hold, whose answer tells what the anti-fraud server holds; then
     * what was collected and what the store holds.
     */
    private fun deviceSignals() = lifecycleScope.launch {
        val graph = Corext.components ?: return@launch
        val manager = graph.sessionManager
        Log2.error("Device signals", "checked from the launcher", null, false)
        val signals = (graph.internalComponent0.value as ConnectionState).scope
        val answer = signals.startSync(force = true)
        val stored = withContext(Dispatchers.IO) { (graph.internalComponent1.value as SessionStore).repository.dao.count() }
        results.value += "Device signals: session ${SessionManager.instanceId}, active ${manager.active.value}, level ${manager.status.value}" +
            "; server holds ${(answer as? ResponseResult)?.body ?: answer}; collected ${signals.uploaded.value.sorted()}; log items waiting in the store: $stored"
    }

    /** Runs one of the core's setters and shows its answer (true: done, false: refused, null: failed). */
    private fun signalSetter(title: String, setter: suspend () -> Boolean?) = lifecycleScope.launch {
        results.value += "$title: ${setter()}"
    }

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
