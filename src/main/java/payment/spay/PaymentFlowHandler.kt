package payment.spay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import spay.sdk.RedirectActivity
import spay.sdk.api.PaymentResult
import spay.sdk.api.SpayError
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody
import spay.sdk.domain.model.request.PayOnlineRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.SdkAuthRequestBody
import spay.sdk.domain.model.request.SessionIdRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.SdkAuthResponseBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody
import spay.sdk.domain.model.MerchantData as Merchant

/**
 * The merchant's checkout from its start to its result: the session, the user's sign-in (in the bank app,
 * or by phone on the gateway's page), the order's payment options, and the payment with the chosen card,
 * in full or in parts, through the anti-fraud review the gateway may ask for. Each step sets the screen
 * that the checkout's bottom sheet shows; the redirects back from the bank and the gateway's pages come in
 * through [handleRedirect].
 */
internal class PaymentFlowHandler(
    private val api: SPayDataSource,
    private val dataContract: MerchantDataState,
    private val storage: SPayStorageImpl,
    val features: FeaturesHandler,
    private val owner: Provider<OrderScreenOwner>,
    private val scope: CoroutineScope,
    private val appToken: AppTokenLocalSource,
) : WebResultListener {

    private var callback: ((PaymentResult) -> Unit)? = null
    private lateinit var context: Context

    val finished = MutableStateFlow(true)
    val loading = MutableStateFlow<Boolean?>(null)
    val redirectState = MutableStateFlow<RedirectState?>(null)
    val user = MutableStateFlow<SdkAuthResponseBody?>(null)

    val cards get() = dataContract.orderScreenFlow.value?.listOfCardsResponseBody?.paymentToolInfo?.toolList.orEmpty()
    val selectedCard get() = storage.state.value.selectedTool ?: cards.firstOrNull()
    val isBnplChosen get() = MethodAvailability.isMethodEnabled(features, PaymentMethod.BNPL, ActivationSource.BY_USER)

    /** Starts the checkout of [merchant]'s order from [host], the merchant's screen. */
    fun start(host: Context, merchant: Merchant, callback: (PaymentResult) -> Unit) {
        context = host.applicationContext
        dataContract.resetState(ResetStateType.ALL)
        storage.state.value = StorageState()
        features.userMethods.clear()
        user.value = null
        redirectState.value = null
        this.callback = callback
        finished.value = false
        dataContract.merchantData = merchant
        val checkout = Intent(Intent.ACTION_VIEW, Uri.parse(REDIRECT_URI), host, RedirectActivity::class.java)
        host.startActivity(if (host is Activity) checkout else checkout.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        step {
            val params = GetSessionIdRequestParams(merchant.authorization, SessionIdRequestBody(merchant.merchantLogin, merchant.orderId))
            owner.get().loader.load(params, Dispatchers.IO)
            val failure = dataContract.loadingState.value as? ContentResponse.Failure
            when {
                failure == null -> storage.setScreen(if (findBankApp() != null) CheckoutScreen.PayInBank else CheckoutScreen.PhoneNumber(GoBackReason.CLOSE))
                (failure.error as? ErrorEntity.ApiError)?.errorCode == SDK_VERSION_DEPRECATED -> storage.setScreen(CheckoutScreen.SdkVersionDeprecated)
                else -> fail(failure.error)
            }
        }
    }

    /** The bank app that signs the user in for this session, if one is installed. */
    fun findBankApp(): AppUri? {
        val uri = Uri.parse(context.getString(R.string.spay_bank_auth_uri)).buildUpon()
            .appendQueryParameter("sessionId", dataContract.getSessionId())
            .appendQueryParameter("returnUrl", REDIRECT_URI)
            .build()
        val app = context.packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, uri), 0).firstOrNull() ?: return null
        return AppUri(uri, app.activityInfo.packageName)
    }

    /** The bank app could not be opened: the user signs in by phone instead. */
    fun onBankAppUnavailable() = storage.setScreen(CheckoutScreen.PhoneNumber(GoBackReason.BACK))

    /** Sends the sign-in code to [phone]; the gateway's page then takes the code. Null when it went, else the gateway's reason. */
    suspend fun signInByPhone(phone: String): String? =
        when (val sent = api.createOtp(CreateOtpSdkRequestBody(dataContract.getSessionId(), phone))) {
            is ContentResponse.Success -> {
                storage.setScreen(CheckoutScreen.PhoneAuthWeb(otpPage(OTP_AUTH)))
                null
            }
            is ContentResponse.Failure -> (sent.error as? ErrorEntity.ApiError)?.description ?: context.getString(R.string.spay_no_connection)
        }

    /** The phone's way back: to the bank app when one is there, else out of the checkout. */
    fun back(reason: GoBackReason) = if (reason == GoBackReason.BACK) storage.setScreen(CheckoutScreen.PayInBank) else finish(PaymentResult.Cancel)

    /** The user closed the gateway's page before it was done: back to the phone number. */
    override fun notFinished() = storage.setScreen(CheckoutScreen.PhoneNumber(GoBackReason.CLOSE))

    override fun handleError(errorData: String?) = finish(PaymentResult.Error(SpayError.Failed(errorData)))

    /** A redirect to spaysdk://payment: from the bank app or the gateway's page, with a sign-in code or a passed review. */
    fun handleRedirect(uri: Uri) {
        val code = uri.getQueryParameter("authCode")
        when {
            code != null -> step {
                val method = if (uri.getQueryParameter("source") == "web") SdkAuthRequestBody.AuthMethod.WEB else SdkAuthRequestBody.AuthMethod.BANK_APP
                when (val auth = api.sdkAuth(SdkAuthRequestBody(code, method))) {
                    is ContentResponse.Success -> {
                        user.value = auth.data
                        storage.setScreen(CheckoutScreen.UserProfile)
                    }
                    is ContentResponse.Failure -> fail(auth.error)
                }
            }
            uri.getQueryParameter("reviewed") != null || uri.getQueryParameter("threeDs") != null -> {
                if (redirectState.value is WebPageState) redirectState.value = CloseState
                step { pay()?.let(::finish) }
            }
        }
    }

    private suspend fun loadOptions() {
        LoadPaymentOptionsSuspend(owner.get(), 0)()
        (dataContract.loadingState.value as? ContentResponse.Failure)?.let { return fail(it.error) }
        storage.setScreen(
            when {
                cards.isEmpty() -> CheckoutScreen.NoCard
                dataContract.paymentPlanResponse != null -> CheckoutScreen.BnplOrder
                else -> CheckoutScreen.PartsOrder
            }
        )
    }

    /** The user's answer to the BNPL offer: paying in parts or in full. */
    fun chooseBnpl(apply: Boolean) {
        if (apply) features.userMethods += PaymentMethod.BNPL else features.userMethods -= PaymentMethod.BNPL
        val banners = ArrayList(dataContract.bannerListState.value.orEmpty())
        storage.state.update { it.copy(mode = if (apply) BnplMode(YesCardsYesHelpers(banners)) else null) }
        storage.setScreen(CheckoutScreen.PartsOrder)
    }

    fun selectNextCard() {
        val next = cards.getOrNull((cards.indexOf(selectedCard) + 1) % cards.size.coerceAtLeast(1)) ?: return
        storage.state.value = storage.state.value.copy(selectedTool = next)
    }

    /** The signed-in user confirmed it is them: the order's payment options load. */
    fun onPayerConfirmed() = step { loadOptions() }

    /**
     * Pays the order with the chosen card (its first part when paying in parts). The gateway may ask for a
     * review, 3-DS or to pay in full first: those go to their screens and give no result yet.
     */
    suspend fun pay(): PaymentResult? {
        val merchant = dataContract.getMerchantData() ?: return PaymentResult.Error(SpayError.InternalError)
        val card = selectedCard ?: return PaymentResult.Error(SpayError.InternalError)
        loading.value = true
        val sessionId = dataContract.getSessionId()
        val planned = if (isBnplChosen) api.createPaymentPlan(PaymentBnplPlanRequestBody(sessionId, merchant.merchantLogin, merchant.orderId)) else null
        if (planned is ContentResponse.Success) dataContract.setPartsPaymentPlan(planned.data)
        val paid = if (planned is ContentResponse.Failure) planned else api.payOnline(PayOnlineRequestBody(sessionId, card.paymentId, merchant.orderId))
        loading.value = false
        val refusal = (paid as? ContentResponse.Failure)?.error ?: return PaymentResult.Success
        when ((refusal as? ErrorEntity.ApiError)?.errorCode) {
            FRAUD_REVIEW_HINT -> storage.setScreen(CheckoutScreen.FraudReviewHint)
            FRAUD_REVIEW_OTP -> storage.setScreen(CheckoutScreen.FraudReviewOtp)
            BNPL_DECLINED -> storage.setScreen(CheckoutScreen.RetryWithoutBnpl)
            THREE_DS_REQUIRED -> redirectState.value = WebPageState(threeDsPage())
            PAYMENT_DECLINED -> return PaymentResult.Error(SpayError.Failed((refusal as ErrorEntity.ApiError).description))
            else -> return PaymentResult.Error(error(refusal))
        }
        return null
    }

    /** The review by a code: the gateway sends it, and its page takes it. */
    suspend fun reviewByCode() {
        when (val sent = api.createOtp(CreateOtpSdkRequestBody(dataContract.getSessionId()))) {
            is ContentResponse.Success -> storage.setScreen(CheckoutScreen.PhoneAuthWeb(otpPage(OTP_REVIEW)))
            is ContentResponse.Failure -> fail(sent.error)
        }
    }

    fun retryWithoutBnpl() = chooseBnpl(false)

    /** Signs the user out of the SDK, the revoked app token with it (the next call asks for a new one), and ends the checkout. */
    suspend fun logout() {
        api.revokeTokenSdk()
        appToken.token = null
        finish(PaymentResult.Cancel)
    }

    fun reload() = step { loadOptions() }

    fun finish(result: PaymentResult) {
        if (finished.value) return
        finished.value = true
        callback?.invoke(result)
        callback = null
    }

    /** The sheet was closed: a checkout without a result ends as cancelled. */
    fun close() = finish(PaymentResult.Cancel)

    private fun fail(refusal: ErrorEntity?) = finish(PaymentResult.Error(error(refusal)))

    private fun error(refusal: ErrorEntity?) = if (refusal is ErrorEntity.ApiError) SpayError.Sbol(refusal.errorCode) else SpayError.InternalError

    fun openLink(url: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    private fun otpPage(purpose: String) = ApiConfig.baseUrl() + "sdk-gateway/v1/otpPage?sessionId=" + dataContract.getSessionId() + "&purpose=" + purpose

    private fun threeDsPage() = ApiConfig.baseUrl() + "sdk-gateway/v1/acs?sessionId=" + dataContract.getSessionId() + "&returnDomain=" + REDIRECT_URI

    private fun step(block: suspend () -> Unit) {
        scope.launch {
            loading.value = true
            try {
                block()
            } finally {
                loading.value = false
            }
        }
    }

    companion object {
        const val REDIRECT_URI = "spaysdk://payment"
        const val SDK_VERSION_DEPRECATED = "SDK_VERSION_DEPRECATED"
        const val FRAUD_REVIEW_HINT = "FRAUD_REVIEW_HINT"
        const val FRAUD_REVIEW_OTP = "FRAUD_REVIEW_OTP"
        const val BNPL_DECLINED = "BNPL_DECLINED"
        const val THREE_DS_REQUIRED = "THREE_DS_REQUIRED"
        const val PAYMENT_DECLINED = "PAYMENT_DECLINED"
        private const val OTP_AUTH = "auth"
        private const val OTP_REVIEW = "review"
    }
}

/** What the gateway's page reports back to the checkout. */
interface WebResultListener {
    fun notFinished()
    fun handleError(errorData: String?)
}
