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

/** The wallet's balance pays: [enabled] says whether it can. */
class BalancePaymentMode(val enabled: Boolean) : PaymentMode()

/** The merchant's own way to pay: [callback] starts it. */
class CustomPaymentMode(val callback: () -> Unit) : PaymentMode()

class ToolsInteractor(val callback: () -> Unit)

/** The payment tool that the balance screen offers. */
sealed class PaymentTool {
    data object Initial : PaymentTool()
    data class Wallet(val enabled: Boolean) : PaymentTool()
}

/** A screen shown with its data. */
class ActiveScreen(val data: Any?)

/** A view model was made for a checkout state that isn't its own. */
class StateMismatchException(state: String) : IllegalStateException(state)

class UnexpectedStateException(state: String) : IllegalStateException(state)

/** The balance screen's events. */
sealed class DefaultBlock : SPayEvent() {
    data object Back : DefaultBlock()
    data object PayOtherWay : DefaultBlock()
    data object BindingErrorAppeared : DefaultBlock()
    data object BindingErrorDisappeared : DefaultBlock()
}

data object BackAction

data class PayOtherWayResult(val enabled: Boolean)
