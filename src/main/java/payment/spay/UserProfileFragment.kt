/*
 * Shows the user profile screen: it builds a binding from the profile layout, renders
 * UserProfileViewModel state and actions into it, and forwards clicks and visibility changes as
 * UserProfileViewEvent values. Dependencies come from the shared AppComponent, which is also
 * initialized here. State and actions are collected only while the fragment is at least STARTED,
 * and onStart and onStop send show and hide action bar events around that same window. The pay and
 * quit listeners each send at most one event per setup.
 */
package payment.spay

import kotlinx.coroutines.flow.asStateFlow
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch

import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView


import ru.evtatia.sdk.kassa.payments.R

import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class UserProfileFragment : BaseBindingFragment<UserProfileViewModel, UserProfileBinding>() {

    override fun injectDependencies() {
        // The whole block is skipped when componentHolder is null; otherwise initialize runs on
        // the component only after both providers have been read.
        FlowConstants.componentHolder?.let {
            val appComponent = it.component as AppComponent
            configStore = appComponent.configStoreProvider.get()
            dataContract = appComponent.dataContractProvider.get()
            appComponent.initialize()
        }
    }

    override fun getViewModelClass(): Class<UserProfileViewModel> {
        return UserProfileViewModel::class.java
    }

    override fun createBinding(): UserProfileBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_user_profile, null, false)
        // id tracks the view under check so that the failure message names the first missing one;
        // the info image, the info card and the mail text are required but are not kept in the
        // binding.
        var id = R.id.spay_slup_aciv_info
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
            id = R.id.spay_slup_actv_info
            val infoText = ViewBindings.findChildViewById<SPayTextView>(view, id)
            if (infoText != null) {
                id = R.id.spay_slup_cv_info
                if (ViewBindings.findChildViewById<MaterialCardView>(view, id) != null) {
                    id = R.id.spay_slup_mb_btn_pay
                    val payButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                    if (payButton != null) {
                        id = R.id.spay_slup_mb_btn_quit
                        val quitButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                        if (quitButton != null) {
                            id = R.id.spay_slup_siv_user_icon
                            val userIcon = ViewBindings.findChildViewById<ShapeableImageView>(view, id)
                            if (userIcon != null) {
                                id = R.id.spay_slup_tv_user_mail
                                if (ViewBindings.findChildViewById<SPayTextView>(view, id) != null) {
                                    id = R.id.spay_slup_tv_user_name
                                    val userName = ViewBindings.findChildViewById<SPayTextView>(view, id)
                                    if (userName != null) {
                                        id = R.id.spay_slup_tv_user_phone
                                        val userPhone = ViewBindings.findChildViewById<SPayTextView>(view, id)
                                        if (userPhone != null) {
                                            return UserProfileBinding(
                                                view as ConstraintLayout,
                                                infoText,
                                                payButton,
                                                quitButton,
                                                userIcon,
                                                userName,
                                                userPhone
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the quit button is missing, id
        // still holds spay_slup_mb_btn_quit, and its full resource name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun observeViewModel() {
        // Context and binding are read once here, and both collectors below use these captured
        // values.
        val context = requireContext()
        val binding = binding

        // asStateFlow gives a read-only view, so this collector cannot change the state;
        // repeatOnLifecycle cancels collection on stop and restarts it on start, and a new
        // StateFlow collection first delivers the current value, so the profile is bound again.
        val stateFlow = viewModel.state.asStateFlow()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { state -> binding.bindProfile(state, context) }
            }
        }

        // Actions also come from a StateFlow, so the latest action is passed to applyAction again
        // each time the lifecycle returns to STARTED.
        val actionFlow = viewModel.action.asStateFlow()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                actionFlow.collect { action -> binding.applyAction(action) }
            }
        }
    }

    override fun initViews() {
        setupClickListeners()
    }

    override fun onStart() {
        super.onStart()
        // Sent after super.onStart, so the action bar is shown once the fragment has started.
        viewModel.obtainEvent(UserProfileViewEvent.ShowActionBarEvent)
    }

    override fun onStop() {
        // The hide event goes out before super.onStop, the reverse of the order used in onStart.
        viewModel.obtainEvent(UserProfileViewEvent.HideActionBarEvent)
        super.onStop()
    }

    override fun setupClickListeners() {
        // Each button reacts to its first click only.
        var quitClickHandled = false
        // The flag is captured by this listener, so it resets only when setupClickListeners runs
        // again and installs new listeners.
        binding.quitButton.setOnClickListener {
            if (!quitClickHandled) {
                quitClickHandled = true
                viewModel.obtainEvent(UserProfileViewEvent.QuitButtonClickEvent)
            }
        }

        // Kept separate from the quit flag, so a click on one button does not block the other.
        var payClickHandled = false
        binding.payButton.setOnClickListener {
            if (!payClickHandled) {
                payClickHandled = true
                // requireActivity is read at click time and throws IllegalStateException if the
                // fragment is no longer attached.
                viewModel.obtainEvent(UserProfileViewEvent.PayButtonClickEvent(requireActivity()))
            }
        }
    }
}
