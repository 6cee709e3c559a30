package payment.spay

/** What a screen tells its view model. */
abstract class SPayEvent

/** The events every checkout view model hears. */
sealed class SPayCommonEvent : SPayEvent() {
    data object ADDRESS_BOOK_CHANGED : SPayCommonEvent()
    data object LOG_EVENT_ADDED : SPayCommonEvent()
    data object BACK_PRESSED : SPayCommonEvent()
    data object CARD_SELECTION_CHANGED : SPayCommonEvent()
    data object CONTACT_INFO_CHANGED : SPayCommonEvent()
    data object PAYMENT_REQUEST_CREATED : SPayCommonEvent()
}

data object ScreenStart : SPayEvent()

data object ScreenStop : SPayEvent()
