/*
 * Hosts the payment flow as a bottom sheet whose content area swaps child screens as the
 * SPayBottomSheetViewModel emits them. observeState routes screen states to showScreen, closes the
 * sheet on a Close side effect and blocks cancelling while loading. dismiss and onDismiss share
 * the dismissed flag under a lock on this instance, so the view model gets
 * BottomSheetEvent.DISMISSED at most once, whichever path closes the sheet. showScreen expects at
 * least one child fragment already in the content container.
 */
package payment.spay

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import android.view.View
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.R
import tracking.SdkTracker

@Suppress("MemberVisibilityCanBePrivate")
internal class SPayBottomSheetDialog :
    BaseBottomSheetFragment<SPayBottomSheetViewModel, SPayBottomSheetBinding>() {

    /**
     * Set only in injectDependencies, and only when DiHolder.component is present. Reading it
     * otherwise throws.
     */
    lateinit var diHolder: DiHolder

    /**
     * Guards the single DISMISSED event. Once true, it is never reset.
     */
    var dismissed = false

    var dialogState: Job? = null

    init {
        // Runs at construction, so each new instance reports creation before any lifecycle
        // callback.
        SdkTracker.onCreated(SdkScreen.BOTTOM_SHEET)
    }

    override fun injectDependencies() {
        val component = DiHolder.component
        if (component != null) {
            val graph = component.graph
            viewModelFactory = graph.viewModelFactoryProvider.get()
            dataContract = graph.dataContractProvider.get()
            diHolder = DiHolder()
            // The session object is fetched and the result is discarded.
            component.sessionProvider.get()
        }
    }

    override fun dismiss() {
        synchronized(this) {
            if (!dismissed) {
                dismissed = true
                val model = getViewModel() as SPayBottomSheetViewModel
                val finish = BottomSheetEvent.DISMISSED
                model.onEvent(finish)
            }
        }

        // The DISMISSED event above is still sent even when super.dismiss is skipped because the
        // parent manager has saved its state.
        if (!parentFragmentManager.isStateSaved)
            super.dismiss()
    }

    override fun createBinding(): SPayBottomSheetBinding {
        val view = layoutInflater.inflate(R.layout.spay_bottom_sheet_sdk, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var missingId = R.id.sbss_aciv_background
        val background = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatImageView?
        if (background != null) {
            missingId = R.id.sbss_fcv_content
            // The content container and indicator are only checked for presence. The binding keeps
            // just the root and the background.
            if (ViewBindings.findChildViewById<View>(view, missingId) as FragmentContainerView? != null) {
                missingId = R.id.sbss_include_indicator
                val indicator = ViewBindings.findChildViewById<View>(view, missingId)
                if (indicator != null) {
                    indicator as AppCompatImageView
                    return SPayBottomSheetBinding(view as ConstraintLayout, background)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override val isSwipeToDismissEnabled: Boolean
        get() {
            val model = getViewModel() as SPayBottomSheetViewModel
            val methodType = PaymentMethod.SWIPE_TO_DISMISS_ENABLED
            return MethodAvailability.isMethodEnabled(model.features, methodType, null)
        }

    override fun observeState() {
        val model = getViewModel() as SPayBottomSheetViewModel
        lifecycleScope.launch {
            // Screen states are collected only while the fragment is at least STARTED, and
            // collection restarts on each return to STARTED. States with a null flow are ignored.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.screenState.collect { state ->
                    state.flow?.let { showScreen(it.screen, it.type) }
                }
            }
        }

        lifecycleScope.launch {
            // Side effects and loading state are collected for the whole lifecycleScope, not just
            // while started.
            model.sideEffects.collect {
                if (it == SPayBottomSheetSideEffect.Close) dismiss()
            }
        }

        val loadingState = model.loadingState.filterNotNull()
        lifecycleScope.launch {
            // While loading is true the sheet cannot be cancelled. Null loading values are skipped
            // and leave the last setting in place.
            loadingState.collect { isLoading -> isCancelable = !isLoading }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val model = getViewModel() as SPayBottomSheetViewModel
        dialog.setCanceledOnTouchOutside(model.closeOnTouchOutside)

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        synchronized(this) {
            if (!dismissed) {
                dismissed = true
                val model = getViewModel() as SPayBottomSheetViewModel
                val finish = BottomSheetEvent.DISMISSED
                model.onEvent(finish)
            }
        }
        super.onDismiss(dialog)
    }

    override fun showEmptyFragment() {
        childFragmentManager.commit {
            add(R.id.sbss_fcv_content, EmptySpayFragment())
            addToBackStack("EmptyFragment")
        }
    }

    fun showScreen(fragment: BaseBindingFragment<*, *>, tag: String) {
        // If the first child already carries this tag, the call does nothing. fragments[0] throws
        // when the container has no child yet.
        if (childFragmentManager.fragments[0].tag == tag)
            return

        val previousView = childFragmentManager.fragments[0].requireView()

        // HelperManager screens get SharedElementTransition(0L), and all others get
        // SharedElementTransition(600L).
        fragment.sharedElementEnterTransition =
            when (fragment) {
                is HelperManager -> SharedElementTransition(0L)
                else -> SharedElementTransition(600L)
            }

        val transaction = childFragmentManager.beginTransaction()
        // The outgoing view is shared under its own transitionName, and reordering must be allowed
        // for shared-element transitions to run.
        transaction.addSharedElement(previousView, previousView.transitionName)
        transaction.setReorderingAllowed(true)
        transaction.replace(R.id.sbss_fcv_content, fragment, tag)
        // Helper screens are committed synchronously, the others asynchronously
        if (fragment is HelperManager) transaction.commitNow() else transaction.commit()
    }
}
