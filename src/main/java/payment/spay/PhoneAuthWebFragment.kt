/*
 * Shows a phone-number authorization page in a WebView, with a progress bar until the page reports
 * it has loaded. Results go out through webCallback: view-model Success and the close button both
 * call notFinished, and Error forwards its error data. redirectUrl and webCallback are plain
 * properties that must be set before initViews runs. With a null redirectUrl no page loads and the
 * progress bar stays visible. Start and stop events go to the view model, and pause and resume go
 * to the WebView.
 */
package payment.spay

import androidx.viewbinding.ViewBinding
import spay.sdk.RedirectActivity
import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

class PhoneAuthWebFragment : BaseBindingFragment<PhoneAuthViewModel, PhoneAuthBinding>() {

    /**
     * Read only in initViews, so assigning it later has no effect on the page.
     */
    var redirectUrl: String? = null
    /**
     * Nullable, so outcomes are silently dropped while it is unset.
     */
    var webCallback: WebResultListener? = null

    override fun getViewModelClass(): Class<PhoneAuthViewModel> = PhoneAuthViewModel::class.java

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_phone_number_auth_via_web_view, null, false)
        // holds the id of the view that is checked last, reported when it is missing
        var missingId = R.id.spay_slpnavpb_loading
        val loading = ViewBindings.findChildViewById<ProgressBar>(view, missingId)
        if (loading != null) {
            missingId = R.id.spay_slpnavwv_actv_mock_text
            val mockText = ViewBindings.findChildViewById<SPayTextView>(view, missingId)
            if (mockText != null) {
                missingId = R.id.spay_slpnavwv_mb_close_offer
                val closeButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, missingId)
                if (closeButton != null) {
                    missingId = R.id.spay_slpnavwv_wv
                    val webPage = ViewBindings.findChildViewById<WebView>(view, missingId)
                    if (webPage != null) {
                        // The root is cast to ConstraintLayout, so a layout with a different root
                        // type throws ClassCastException here.
                        return PhoneAuthBinding(view as ConstraintLayout, loading, mockText, closeButton, webPage)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun injectDependencies() {
    }

    override fun observeViewModel() {
        val viewModel = viewModel
        lifecycleScope.launch {
            // States other than Success and Error are ignored.
            viewModel.state.collect { state ->
                when (state) {
                    is State.Success -> webCallback?.notFinished()
                    is State.Error -> webCallback?.handleError(state.errorData)
                    else -> Unit
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        with(binding ?: throw BindingErrors.notInitialized) {
            // The page stays hidden behind the progress bar until RedirectWebViewClient invokes
            // the lambda below.
            webPage.visibility = View.GONE
            loading.visibility = View.VISIBLE

            webPage.settings.apply {
                javaScriptEnabled = true
                allowFileAccess = true
                domStorageEnabled = true
            }

            webPage.isHorizontalScrollBarEnabled = false
            redirectUrl?.let { url ->
                webPage.webViewClient = RedirectWebViewClient(requireActivity() as RedirectActivity, WebPageState(url)) {
                    webPage.visibility = View.VISIBLE
                    loading.visibility = View.GONE
                }
                // The client is installed before loadUrl, so even the first load goes through it.
                webPage.loadUrl(url)
            }
            webPage.isVerticalScrollBarEnabled = false

            closeButton.setOnClickListener {
                webCallback?.notFinished()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        lifecycleScope.launch {
            // The binding may be null once the view is gone, in which case nothing is paused or
            // resumed.
            binding?.webPage?.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            binding?.webPage?.onResume()
        }
    }

    override fun onStart() {
        super.onStart()
        // startedEvent is sent after super.onStart, and stoppedEvent is sent before super.onStop.
        viewModel.onLifecycleEvent(FlowConstants.startedEvent)
    }

    override fun onStop() {
        viewModel.onLifecycleEvent(FlowConstants.stoppedEvent)
        super.onStop()
    }
}
