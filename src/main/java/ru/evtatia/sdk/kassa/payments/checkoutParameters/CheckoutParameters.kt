package ru.evtatia.sdk.kassa.payments.checkoutParameters

import java.io.Serializable
import java.math.BigDecimal
import java.util.Currency

/** A sum of money in [currency]. */
data class Amount(val value: BigDecimal, val currency: Currency) : Serializable

/** The payment that the checkout confirms: its [amount] to the shop [shopId]. */
data class PaymentParameters(val amount: Amount, val shopId: String) : Serializable

/** How the checkout's screens look; the host sets nothing of it yet. */
class UiParameters
