/*
 * Backs the two anti-fraud review screens. FraudReviewHintViewModel holds the warning's texts in a
 * state flow. It turns button actions into the flow handler's pay or finish calls, or into a page
 * URL emitted as a one-off event. FraudHintStateCollector renders the texts only while the
 * fragment is started, and FraudHintEventCollector opens each emitted URL in a viewing activity.
 * FraudReviewOtpViewModel does the same for the code-based review and reports its lifecycle
 * through its own events, which FraudReviewOtpBinding pairs with rendering.
 */
package payment.spay

import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import spay.sdk.api.PaymentResult
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/** The texts of an anti-fraud review screen. */
data class FraudReviewTexts(val title: Hint, val message: Hint)

interface FraudReviewHintPresenter {
    fun onAction(action: FraudReviewHintAction)
}

enum class FraudReviewHintAction { PRIMARY_BUTTON, SECONDARY_BUTTON, CLOSE_BUTTON }

enum class ScreenEvent { Started, Stopped }

/** The gateway's anti-fraud warning: the user pays anyway, cancels, or reads why. */
class FraudReviewHintViewModel internal constructor(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
    private val flowHandler: PaymentFlowHandler,
) : SdkReducerBase(metricFacade, sPayDataContract, sPaySdkReducer), FraudReviewHintPresenter {

    val storeState = MutableStateFlow(
        FraudReviewTexts(Resource(R.string.spay_fraud_review_title, emptyList<Any>()), Resource(R.string.spay_fraud_review_hint, emptyList<Any>()))
    )
    /**
     * One buffer slot lets tryEmit hand a URL to a busy collector without suspending; with no
     * collector at all the URL is dropped, as nothing is replayed.
     */
    val events = MutableSharedFlow<String>(extraBufferCapacity = 1)

    override fun onAction(action: FraudReviewHintAction) {
        when (action) {
            // Pays in viewModelScope; a null result finishes nothing and leaves the screen open,
            // while any result finishes the flow with it.
            FraudReviewHintAction.PRIMARY_BUTTON -> viewModelScope.launch { flowHandler.pay()?.let(flowHandler::finish) }
            // Finishes as cancelled without paying.
            FraudReviewHintAction.SECONDARY_BUTTON -> flowHandler.finish(PaymentResult.Cancel)
            // Only a URL is emitted here; the page is opened by FraudHintEventCollector.
            FraudReviewHintAction.CLOSE_BUTTON -> events.tryEmit(ApiConfig.baseUrl() + FRAUD_INFO_PATH)
        }
    }

    /**
     * Started is reported as appeared, Stopped as disappeared.
     */
    fun onEvent(event: ScreenEvent) = metricFacade.sendEvent(
        MetricEvent(if (event == ScreenEvent.Started) MetricAction.LC_VIEW_APPEARED else MetricAction.LC_VIEW_DISAPPEARED, 16, 12)
    )

    private companion object {
        const val FRAUD_INFO_PATH = "sdk-gateway/v1/fraudInfo"
    }
}

class FraudReviewHintBinding(
    private val root: LinearLayoutCompat,
    val hyperlinkView: SPayTextView,
    val messageView: SPayTextView,
    val titleView: SPayTextView,
    val cancelButton: SPayMaterialButton,
    val confirmButton: SPayMaterialButton,
) : ViewBinding {
    override fun getRoot() = root

    fun render(texts: FraudReviewTexts) {
        titleView.show(texts.title)
        messageView.show(texts.message)
    }
}

/** Shows the review's texts while the screen is started. */
internal class FraudHintStateCollector(
    private val fragment: FraudReviewHintFragment,
    private val flow: Flow<FraudReviewTexts>,
    private val binding: FraudReviewHintBinding,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Collection stops when the fragment drops below STARTED and resumes on return, and the state
     * flow redelivers the latest texts at once; the scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect(binding::render) }
}

/** Opens the pages that the review links to. */
internal class FraudHintEventCollector(
    private val fragment: FraudReviewHintFragment,
    private val flow: Flow<String>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Not bound to the started state: it collects for as long as the calling coroutine lives.
     * startActivity throws if no app can handle the URL.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        flow.collect { fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
}

/** The gateway's anti-fraud review by a code: the code is sent, and the gateway's page takes it. */
internal class FraudReviewOtpViewModel(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
    private val flowHandler: PaymentFlowHandler,
) : SdkReducerBase(metricFacade, sPayDataContract, sPaySdkReducer) {

    val uiState = MutableStateFlow(
        FraudReviewTexts(Resource(R.string.spay_fraud_review_title, emptyList<Any>()), Resource(R.string.spay_fraud_review_otp, emptyList<Any>()))
    )

    fun send(event: FraudReviewOtpEvent) {
        when (event) {
            // Only launches the code review; the screen's texts do not change here.
            FraudReviewOtpEvent.Confirm -> viewModelScope.launch { flowHandler.reviewByCode() }
            FraudReviewOtpEvent.Cancel -> flowHandler.finish(PaymentResult.Cancel)
            // Start and Stop only send metrics: Start as appeared, Stop as disappeared.
            FraudReviewOtpEvent.Start, FraudReviewOtpEvent.Stop -> metricFacade.sendEvent(
                MetricEvent(if (event == FraudReviewOtpEvent.Start) MetricAction.LC_VIEW_APPEARED else MetricAction.LC_VIEW_DISAPPEARED, 15, 12)
            )
        }
    }
}

internal enum class FraudReviewOtpEvent { Cancel, Confirm, Start, Stop }

internal class FraudReviewOtpBinding(
    private val root: LinearLayoutCompat,
    val messageView: SPayTextView,
    val titleView: SPayTextView,
    val cancelButton: SPayMaterialButton,
    val confirmButton: SPayMaterialButton,
) : ViewBinding, Interactor {
    override fun getRoot() = root

    override fun render(state: Any?) {
        // Anything other than FraudReviewTexts throws ClassCastException; after the cast, state is
        // used as that type.
        state as FraudReviewTexts
        titleView.show(state.title)
        messageView.show(state.message)
    }
}
