/*
 * Drives the user profile screen. The fragment sends UserProfileViewEvent to obtainEvent, which
 * either sets the action bar directly or starts a coroutine, and the binding renders the resulting
 * UserProfileAction and the user held in state. Pay first checks whether weak biometrics are
 * usable. If they are, it suspends on a BiometricPrompt until BiometricAuthCallback resumes it;
 * otherwise it treats the check as passed. Success hands over to flowHandler.onPayerConfirmed,
 * failure puts the error text in the info line, and quit calls flowHandler.logout.
 */
package payment.spay

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import spay.sdk.domain.model.response.SdkAuthResponseBody
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/**
 * The signed-in user: paying goes on once they confirm it is them (with biometrics where the device has
 * them enrolled); quitting signs them out.
 */
internal class UserProfileViewModel(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
    private val flowHandler: PaymentFlowHandler,
) : SdkReducerBase(metricFacade, sPayDataContract, sPaySdkReducer) {

    /**
     * A snapshot of the user taken at construction; later changes to flowHandler.user are not
     * followed here.
     */
    val state = MutableStateFlow(flowHandler.user.value)
    /**
     * Starts hidden, so the pay and quit buttons appear only after ShowActionBarEvent.
     */
    val action = MutableStateFlow<UserProfileAction>(UserProfileAction.ActionBar(false))
    /**
     * One AuthState per view model, shared by every BiometricAuthCallback made on each pay tap, so
     * its counters persist across taps.
     */
    private val authState = AuthState(metricFacade, AuthSession())

    fun obtainEvent(event: UserProfileViewEvent) {
        when (event) {
            UserProfileViewEvent.ShowActionBarEvent -> action.value = UserProfileAction.ActionBar(true)
            UserProfileViewEvent.HideActionBarEvent -> action.value = UserProfileAction.ActionBar(false)
            UserProfileViewEvent.QuitButtonClickEvent -> viewModelScope.launch { flowHandler.logout() }
            is UserProfileViewEvent.PayButtonClickEvent -> viewModelScope.launch {
                // When biometrics are not usable, the result is a success with no error and kind
                // 3, so payment goes on without any prompt.
                val result = if (canAuthenticate(event.activity)) authenticate(event.activity) else BiometricAuthResult(null, true, 3)
                // On failure the error string, possibly null, replaces the info text; the pay flow
                // stays on this screen.
                if (result.isSuccess) flowHandler.onPayerConfirmed() else action.value = UserProfileAction.Info(result.error)
            }
        }
    }

    /**
     * Only BIOMETRIC_SUCCESS counts; any other status from canAuthenticate skips the prompt.
     */
    private fun canAuthenticate(context: Context) =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS

    private suspend fun authenticate(activity: FragmentActivity): BiometricAuthResult {
        // Declared lateinit because the prompt is created inside the suspend block but is used
        // again after the coroutine resumes.
        lateinit var prompt: BiometricPrompt
        // The callback must resume with a BiometricAuthResult; any other value fails the cast
        // below with a ClassCastException.
        val result = suspendCancellableCoroutine<Any?> { continuation ->
            prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), BiometricAuthCallback(continuation, authState))
            // If the coroutine is cancelled, for example when viewModelScope is cleared, the
            // prompt is dismissed.
            continuation.invokeOnCancellation { prompt.cancelAuthentication() }
            prompt.authenticate(
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle(activity.getString(R.string.spay_biometric_title))
                    .setNegativeButtonText(activity.getString(R.string.spay_label_close))
                    .build()
            )
        } as BiometricAuthResult
        // A non-success result also cancels authentication, dismissing a prompt that may still be
        // on screen.
        if (!result.isSuccess) prompt.cancelAuthentication()
        return result
    }
}

internal sealed class UserProfileViewEvent {
    data object ShowActionBarEvent : UserProfileViewEvent()
    data object HideActionBarEvent : UserProfileViewEvent()
    data object QuitButtonClickEvent : UserProfileViewEvent()
    class PayButtonClickEvent(val activity: FragmentActivity) : UserProfileViewEvent()
}

internal sealed class UserProfileAction {
    /** The pay and quit buttons, shown while the screen is started. */
    data class ActionBar(val visible: Boolean) : UserProfileAction()
    /**
     * Text for the info line; a null text clears it.
     */
    data class Info(val text: String?) : UserProfileAction()
}

/** The biometric check of a payment: its analytics, the SDK's session it marks, and the failures so far. */
class AuthState(val analytics: MetricFacade, val session: AuthSession) {
    var failedAttempts = 0
}

class AuthSession {
    var authenticated = false
}

/** How the biometric check ended: [error] says why it failed; [kind] is 3 on success, 1 on failure. */
data class BiometricAuthResult(val error: String?, val isSuccess: Boolean, val kind: Int)

internal class UserProfileBinding(
    private val root: ConstraintLayout,
    val infoText: SPayTextView,
    val payButton: SPayMaterialButton,
    val quitButton: SPayMaterialButton,
    val userIcon: ShapeableImageView,
    val userName: SPayTextView,
    val userPhone: SPayTextView,
) : ViewBinding {
    override fun getRoot() = root

    /**
     * A null state leaves name and phone blank; the info line is always reset to the default
     * profile text.
     */
    fun bindProfile(state: SdkAuthResponseBody?, context: Context) {
        userName.text = state?.userName
        userPhone.text = state?.phone
        infoText.text = context.getString(R.string.spay_profile_info)
    }

    /**
     * ActionBar shows or hides both buttons together.
     */
    fun applyAction(action: UserProfileAction) = when (action) {
        is UserProfileAction.ActionBar -> {
            payButton.isVisible = action.visible
            quitButton.isVisible = action.visible
        }
        is UserProfileAction.Info -> infoText.text = action.text
    }
}
