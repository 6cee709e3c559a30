/*
 * Exposes the logout screen's final title as a read-only state flow and turns close and back
 * events into reducer calls. The title is read once from the SDK config during construction. Close
 * disposes the reducer and back is passed to it as an action, each in a coroutine on the
 * view-model scope.
 */
package payment.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class SPayLogoutViewModel(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
    sPaySdkConfigRepository: SPaySdkConfigRepository
) : SPayBaseViewModel(metricFacade, sPayDataContract, sPaySdkReducer) {

    /**
     * Assigned and filled inside init, so collectors outside the class never see the initial null.
     */
    val view: StateFlow<String?>

    init {
        val title = MutableStateFlow<String?>(null)
        view = title.asStateFlow()
        // Falls back to an empty title when the config is missing or unreadable
        title.value = runCatching {
            // A missing config becomes an exception, so runCatching handles it the same way as a
            // failed read.
            val config = sPaySdkConfigRepository.sPaySdkConfig ?: throw SdkConfigMissingException
            config.localization.logoutFinalTitle
        }.getOrDefault("")
    }

    fun handleEvent(event: MethodAvailability) {
        when (event) {
            LogoutEvent.CLOSE -> {
                viewModelScope.launch {
                    sPaySdkReducer.dispose()
                }
            }

            LogoutEvent.BACK -> {
                viewModelScope.launch {
                    sPaySdkReducer.performAction(event)
                }
            }

            else -> Unit
        }
    }
}
