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
import androidx.lifecycle.lifecycleScope
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.Origin
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssueActivity
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdActivity
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdActivity
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.fp.sdk.corext.ApiRequestSender
import ru.fp.sdk.corext.ClientConfig
import ru.fp.sdk.corext.Corext
import ru.fp.sdk.corext.Log2
import ru.fp.sdk.corext.ProxyAwareSslConfigurer
import ru.fp.sdk.corext.ResponseResult
import ru.fp.sdk.corext.SessionManager
import ru.fp.sdk.corext.SessionState
import ru.fp.sdk.corext.SessionStore
import ru.fp.sdk.corext.sessionManager
import spay.sdk.SPaySdkApp
import spay.sdk.api.SdkReadyCheckResult
import spay.sdk.domain.model.MerchantData

/** The launcher: lists the app's flows, each item starting its part's own entry. */
class LauncherActivity : ComponentActivity() {

    class Flow(val title: String, val start: (LauncherActivity) -> Unit)

    private val flows: List<Flow> = listOf(
        Flow("ESIA sign-in") { it.esiaSignIn.launch(it.esiaIntent()) },
        Flow("SPay") { it.spayReadiness() },
        Flow("Device signals") { it.deviceSignals() },
        Flow("Sign in") { it.signIn.launch(Intent(it, AuthEntryActivity::class.java).putExtra("config", it.authConfig())) },
        Flow("QR sign-in") { it.qrSignIn() },
        Flow("Aux token") { it.auxToken.launch(it.auxTokenIntent()) },
        Flow("SberID") { it.sberId.launch(it.sberIdIntent()) },
        Flow("VK ID") { it.vkId.launch(Intent(it, VkIdActivity::class.java).putExtra("config", it.authConfig())) },
    )

    /** What the flows gave back, one line each. */
    private val results = mutableStateOf(emptyList<String>())

    private val esiaSignIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        results.value += "ESIA sign-in: " + (result.data?.data ?: "cancelled")
    }

    private val signIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        results.value += "Sign in: " + if (result.resultCode == RESULT_OK) "signed in" else "cancelled"
    }

    private val qrSignIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        results.value += "QR sign-in: " + if (result.resultCode == RESULT_OK) "confirmed" else "cancelled"
    }

    private val auxToken = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        results.value += "Aux token: " + (result.data?.getStringExtra("auxToken") ?: "cancelled")
    }

    private val sberId = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        results.value += "SberID: " + (result.data?.data ?: "cancelled")
    }

    private val vkId = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        results.value += "VK ID: " + (result.data?.getStringExtra("ru.evtatia.sdk.auth.VkIdSilentToken") ?: "cancelled")
    }

    /**
     * SberIdActivity's intent as the profile builds it; the launcher stands in for the sign-in server's parameters
     * with its own client id, and the redirect is the one the manifest declares.
     */
    private fun sberIdIntent() = Intent(this, SberIdActivity::class.java)
        .putExtra("config", authConfig())
        .putExtra("ru.evtatia.sdk.auth.sberReturnUrl", getString(R.string.auth_sber_return_url))
        .putExtra(
            "ru.evtatia.sdk.auth.sberOauthCodeParameters",
            SberOauthCodeParameters(clientId = packageName, state = UUID.randomUUID().toString(), nonce = UUID.randomUUID().toString(), scope = "openid"),
        )

    /** AuxTokenIssueActivity's intent: the launcher stands in for a client that asks for the profile's rights for its session. */
    private fun auxTokenIntent() = Intent(this, AuxTokenIssueActivity::class.java).putExtra("config", authConfig())
        .putStringArrayListExtra("scopes", arrayListOf("profile")).putExtra("sessionId", UUID.randomUUID().toString())

    /**
     * Stands in for the other device, the one that shows the code: asks the sign-in server for a QR
     * sign-in process, then opens the QR sign-in for it as if its code had been scanned.
     */
    private fun qrSignIn() = lifecycleScope.launch {
        val config = authConfig()
        val processId = withContext(Dispatchers.IO) {
            val request = Request.Builder().url(config.apiHost + "qr-auth/init")
                .header("X-Application-User-Agent", config.applicationUserAgent).post(ByteArray(0).toRequestBody()).build()
            JSONObject(OkHttpClient().newCall(request).execute().body!!.string()).getString("processId")
        }
        qrSignIn.launch(Intent(this@LauncherActivity, QrSignInActivity::class.java).putExtra("config", config).putExtra("processId", processId))
    }

    /**
     * Asks the SPay SDK (initialised by the Application) whether a payment can start, shows its answer and,
     * when it is ready, opens the checkout of the order that the settings name (as the merchant's server
     * would hand it over); the checkout's result is shown when it ends.
     */
    private fun spayReadiness() = SPaySdkApp.getInstance().isReadyForSPaySdk(this) {
        results.value += "SPay: $it"
        if (it == SdkReadyCheckResult.Ready) {
            val order = MerchantData(getString(R.string.spay_merchant_login), getString(R.string.spay_order_id), getString(R.string.spay_merchant_authorization))
            SPaySdkApp.getInstance().startCheckout(this, order) { result -> results.value += "SPay payment: $result" }
        }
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

    /**
     * The session that the app's start set going; an error logged to its remote log channel, and a
     * signal upload whose answer tells what the anti-fraud server holds; then what the store holds.
     */
    @Suppress("UNCHECKED_CAST")
    private fun deviceSignals() = lifecycleScope.launch {
        val graph = Corext.components ?: return@launch
        val manager = graph.sessionManager
        Log2.error("Device signals", "checked from the launcher", null, false)
        val config = graph.scope.value as ClientConfig
        val sender = ApiRequestSender(graph.internalComponent4 as Lazy<ProxyAwareSslConfigurer>, graph.locatorComponent0 as Lazy<SessionState>)
        val answer = sender.sendRequest(JSONObject().put("client", config.endpoint).put("session", SessionManager.instanceId))
        val stored = withContext(Dispatchers.IO) { (graph.internalComponent1.value as SessionStore).repository.dao.count() }
        results.value += "Device signals: session ${SessionManager.instanceId}, active ${manager.active.value}, level ${manager.status.value}" +
            "; server holds ${(answer as? ResponseResult)?.body ?: answer}; log items waiting in the store: $stored"
    }
    /**
     * The sign-in settings: the server that the auth_api_host setting names, how the app calls itself,
     * and the token of the signed-in user, for which the launcher stands in with a new one: the sign-in
     * server keeps an account for each token it is shown.
     */
    private fun authConfig() = Config(
        apiHost = getString(R.string.auth_api_host),
        applicationUserAgent = "$packageName Android/${Build.VERSION.RELEASE}",
        origin = Origin.WALLET,
        accessToken = accessToken,
    )

    private val accessToken = UUID.randomUUID().toString()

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
