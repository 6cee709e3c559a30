package spay.sdk.api

/** The ways to pay that the checkout's hints point the user to, by the gateway's tags. */
enum class SPayHelpers(val tag: String) {
    CREDIT_CARD("creditCard"),
    SBP("sbp"),
    BNPL("bnpl"),
}
