package ru.evtatia.sdk.kassa.payments.model

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount

/** The ways a payment is authorised, in the order they are offered. */
enum class AuthMethod { SMS, TOTP, SECURE_PASSWORD, EMERGENCY }

/** What to authorise: [amount], with a code of digits only when [digitsOnly]. */
data class PaymentAuthInput(val amount: Amount, val digitsOnly: Boolean)

/** An authorisation the server started: its process and how the code was sent. */
data class PaymentAuthInfo(val processId: String, val authMethod: AuthMethod)

/** How long a new code must wait, how long a code is, and how many attempts and sends there are. */
data class AuthLimits(val resendSeconds: Int, val codeLength: Int, val attempts: Int?, val sends: Int?)

data class AuthSessionState(val limits: AuthLimits)
