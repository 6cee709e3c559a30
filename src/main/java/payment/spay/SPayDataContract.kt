package payment.spay

/** The checkout's data as its screens share it; MerchantDataState keeps it. */
interface SPayDataContract

internal class SPayStore

/** What MerchantDataState.resetState clears. */
internal object ResetStateType {
    const val ALL = 0
    const val ALL_DATA = 1
    const val SESSION = 2
    const val REST = 3
    const val PAYMENT_PLAN = 4
    const val MERCHANT_DATA = 5
}

internal val ERROR_INIT = IllegalStateException("Merchant data is not set")
