/*
 * Abstract ViewModel base that holds a metric facade, a data contract and an SDK reducer for
 * subclasses, and gives them an event handler they can override.
 */
package payment.spay

import androidx.lifecycle.ViewModel

/**
 * The three constructor parameters are public vals, so subclasses and outside callers read the
 * same collaborator instances this ViewModel was built with.
 */
abstract class SPayBaseViewModel(
    val metricFacade: MetricFacade,
    val sPayDataContract: SPayDataContract,
    val sPaySdkReducer: SPaySdkReducer
): ViewModel() {
    // Base implementation only compares against the common events and has no effect
    open fun handleEvent(event: SPayEvent) {
        if (event != SPayCommonEvent.ADDRESS_BOOK_CHANGED
            && event != SPayCommonEvent.LOG_EVENT_ADDED
            && event != SPayCommonEvent.BACK_PRESSED
            && event != SPayCommonEvent.CARD_SELECTION_CHANGED
            && event != SPayCommonEvent.CONTACT_INFO_CHANGED
        ) {
            event == SPayCommonEvent.PAYMENT_REQUEST_CREATED
        }
    }


}
