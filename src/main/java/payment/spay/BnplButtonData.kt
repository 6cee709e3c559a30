/*
 * Holds optional display values for a BNPL payment button, which is visible by default.
 */
package payment.spay

import spay.sdk.domain.model.response.bnpl.ButtonBnpl

data class BnplButtonData(
    val numOfPayments: String? = null,
    val payment: Long? = null,
    val isButtonEnable: Boolean? = null,
    val isButtonVisible: Boolean = true,
    val bnplButton: ButtonBnpl? = null,
)
