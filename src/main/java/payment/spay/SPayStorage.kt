package payment.spay

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/** The checkout's own state: the screen it shows, the payment mode and the tool the user chose. */
interface SPayStorage

class SPayStorageImpl : SPayStorage {
    val state = MutableStateFlow(StorageState())

    fun setScreen(screen: Any?) = state.update { it.copy(screen = screen) }
}

data class StorageState(
    val screen: Any? = null,
    val paymentMode: PaymentMode? = null,
    val mode: Any? = null,
    val selectedTool: ListOfCardsResponseBody.PaymentToolInfo.Tool? = null,
)

typealias CheckoutState = SPayStorage
typealias CheckoutStateImpl = SPayStorageImpl

/** How the checkout pays the order. */
abstract class PaymentMode

/** The screens of the checkout, as its bottom sheet shows them. */
sealed class CheckoutScreen {
    data object SdkVersionDeprecated : CheckoutScreen()
    data object PayInBank : CheckoutScreen()
    data class PhoneNumber(val reason: GoBackReason) : CheckoutScreen()
    data class PhoneAuthWeb(val url: String) : CheckoutScreen()
    data object NoCard : CheckoutScreen()
    data object BnplOrder : CheckoutScreen()
    data object PartsOrder : CheckoutScreen()
    data object UserProfile : CheckoutScreen()
    data object FraudReviewHint : CheckoutScreen()
    data object FraudReviewOtp : CheckoutScreen()
    data object RetryWithoutBnpl : CheckoutScreen()
}

/** Where the phone number screen's back button leads: out of the checkout, or back to the bank app. */
enum class GoBackReason { CLOSE, BACK }
