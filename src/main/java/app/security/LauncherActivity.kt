package app.security

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.eventFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import dagger.internal.InstanceFactory
import java.math.BigDecimal
import java.util.Currency
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.Origin
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssueActivity
import ru.evtatia.sdk.auth.finishing.success.presentation.AuthResult
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdActivity
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdActivity
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.SberPayAssistedParams
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.SberPayFlowDependencies
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.SberPayInfoLoader
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.SberPayViewState
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.checkSberPayReady
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirmationAction
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirmationData
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirmationEffect
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirmationHolder
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirmationState
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirmationViewModel
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl.SbpConfirmationInteractor
import ru.evtatia.sdk.kassa.payments.di.component.Defaults
import ru.evtatia.sdk.kassa.payments.di.component.paymentCreators
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthComposeHost
import ru.evtatia.sdk.kassa.payments.unbind.Unbind
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.EntryPointActivity
import ru.fp.sdk.corext.ConnectionState
import ru.fp.sdk.corext.Corext
import ru.fp.sdk.corext.Log2
import ru.fp.sdk.corext.ResponseResult
import ru.fp.sdk.corext.SessionManager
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
        Flow("Close the signal session") { it.signalSetter("Signal session closed") { Corext.closeSession("launcher-" + UUID.randomUUID()) } },
        Flow("Send consent") { it.signalSetter("Consent sent") { Corext.sendConsent("personal_data", "1", setOf("fraud_monitoring")) } },
        Flow("Sign in") { it.signIn.launch(Intent(it, AuthEntryActivity::class.java).putExtra("config", it.authConfig())) },
        Flow("Profile") { it.profileSignIn.launch(Intent(it, AuthEntryActivity::class.java).putExtra("config", it.authConfig())) },
        Flow("Two-factor confirmation") { it.twoFa.launch(it.twoFaIntent()) },
        Flow("SberPay") { it.sberPay() },
        Flow("SBP") { it.sbp() },
        Flow("Pay with code") { it.payWithCode.launch(Intent(it, AuthComposeHost::class.java).putExtra("paymentParameters", it.paymentParameters)) },
        Flow("Unbind card") { it.unbindCard() },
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

    /** The profile is a signed-in user's: the user signs in, then the profile opens with the access token that came back. */
    private val profileSignIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val token = result.data?.getParcelableExtra<AuthResult>("authResult")?.accessToken?.takeIf { result.resultCode == RESULT_OK }
        if (token == null) {
            results.value += "Profile: not signed in"
        } else {
            profile.launch(Intent(this, AuthEntryActivity::class.java).putExtra("config", authConfig(token)).putExtra("profile", true))
        }
    }

    private val profile = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val changed = result.data?.getParcelableExtra<ResultData>("resultData")?.userAccountWasUpdated == true
        results.value += "Profile: " + if (changed) "account changed" else "left"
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
            runCatching {
                val request = Request.Builder().url(config.apiHost + "qr-auth/init")
                    .header("X-Application-User-Agent", config.applicationUserAgent).post(ByteArray(0).toRequestBody()).build()
                JSONObject(OkHttpClient().newCall(request).execute().body!!.string()).getString("processId")
            }.getOrNull()
        } ?: return@launch run { results.value += "QR sign-in: failed" }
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
    /**
     * The sign-in settings: the server that the auth_api_host setting names, how the app calls itself,
     * whom users write to, and the token of the signed-in user, for which the launcher stands in with a new one: the sign-in
     * server keeps an account for each token it is shown (the profile is given the [token] that a sign-in gave).
     */
    private fun authConfig(token: String = accessToken) = Config(
        apiHost = getString(R.string.auth_api_host),
        applicationUserAgent = "$packageName Android/${Build.VERSION.RELEASE}",
        origin = Origin.WALLET,
        supportEmail = getString(R.string.auth_support_email),
        accessToken = token,
    )

    private val accessToken = UUID.randomUUID().toString()

    /** The payment that the settings name, as the merchant's server would hand it over. */
    private val kassaParams get() = SberPayAssistedParams(getString(R.string.kassa_confirmation_data), getString(R.string.kassa_shop_id))

    private val paymentParameters get() = PaymentParameters(Amount(BigDecimal(getString(R.string.kassa_amount)), Currency.getInstance("RUB")), getString(R.string.kassa_shop_id))

    private val payWithCode = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        results.value += "Pay with code: " + if (result.resultCode == RESULT_OK) "authorised" else "cancelled"
    }

    /** Unbinds the card that the settings name through the payments' UNBIND_CARD view model and shows how it went. */
    @Suppress("UNCHECKED_CAST")
    private fun unbindCard() = lifecycleScope.launch {
        val model = ViewModelProvider(this@LauncherActivity, Defaults(this@LauncherActivity).paymentCreators(paymentParameters).viewModelFactory())
            .get("UNBIND_CARD", RuntimeViewModel::class.java) as RuntimeViewModel<Unbind.State, Unbind.Action, Nothing>
        model.handleAction(Unbind.Action.UnbindCard(getString(R.string.kassa_card_token)))
        when (val state = model.states.dropWhile { it !is Unbind.State.Progress }.first { it !is Unbind.State.Progress }) {
            is Unbind.State.Failed -> results.value += "Unbind card: failed, ${state.error.message}"
            else -> results.value += "Unbind card: unbound"
        }
    }

    /**
     * Pays the payment by SBP: the bank's link opens in the bank app and, each time the app comes back, the
     * payment's status is checked; shows whether it waits, is paid or failed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun sbp() = lifecycleScope.launch {
        val data = SbpConfirmationData(getString(R.string.kassa_confirmation_data), getString(R.string.kassa_shop_id))
        val factory = SbpConfirmationViewModel(SbpConfirmationInteractor(Defaults(this@LauncherActivity).apiClient.get()), SbpConfirmationHolder(InstanceFactory.create(data)))
        val model = ViewModelProvider(this@LauncherActivity, factory)[UUID.randomUUID().toString(), RuntimeViewModel::class.java]
            as RuntimeViewModel<SbpConfirmationState, SbpConfirmationAction, SbpConfirmationEffect>
        launch { model.effects.collect { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse((it as SbpConfirmationEffect.OpenBank).url))) } }
        launch { lifecycle.eventFlow.filter { it == Lifecycle.Event.ON_RESUME }.drop(1).collect { model.handleAction(SbpConfirmationAction.CheckStatus) } }
        model.states.collect { state ->
            when (state) {
                is SbpConfirmationState.WaitingForBank -> results.value += "SBP: waiting for the bank"
                is SbpConfirmationState.Succeeded -> results.value += "SBP: paid"
                is SbpConfirmationState.Failed -> results.value += "SBP: failed, ${state.reason}"
                else -> Unit
            }
        }
    }

    /** A new view model of the payments checkout, made by [create] and kept by this screen. */
    private inline fun <reified T : ViewModel> kassaModel(noinline create: () -> T): T =
        ViewModelProvider(this, viewModelFactory { initializer { create() } })[UUID.randomUUID().toString(), T::class.java]

    /**
     * When the SPay SDK is ready, loads the SberPay order of the payment and has the SDK pay it; shows the
     * order's number and the payment's result, or that nothing loaded.
     */
    private fun sberPay() = lifecycleScope.launch {
        if (!checkSberPayReady(this@LauncherActivity)) return@launch run { results.value += "SberPay: not ready" }
        val model = kassaModel { SberPayFlowDependencies(SberPayInfoLoader(Defaults(this@LauncherActivity).apiClient.get()), kassaParams).viewModel() }
        model.effects.collect { info ->
            if (info !is SberPayViewState.InfoDetails) return@collect run { results.value += "SberPay: the order did not load" }
            results.value += "SberPay: order ${info.orderNumber}"
            SPaySdkApp.getInstance().startCheckout(this@LauncherActivity, MerchantData(info.merchantLogin, info.orderId, info.sberPayApikey)) {
                results.value += "SberPay payment: $it"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { YooTheme { LauncherScreen(getString(R.string.app_name), flows) } }
    }

    @Composable
    private fun LauncherScreen(title: String, flows: List<Flow>) {
        Column(Modifier.fillMaxSize().background(YooTheme.colors.theme.tintBg).verticalScroll(rememberScrollState())) {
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
