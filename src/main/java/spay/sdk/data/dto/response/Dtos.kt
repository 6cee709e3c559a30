/*
 * Gives the gateway's response models Dto names. Each alias is the same type, so nothing maps
 * between the wire form and the domain form.
 */
package spay.sdk.data.dto.response

import spay.sdk.domain.model.response.PartsPaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.PaymentOrderResponseBody
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.PaymentTokenResponseBody
import spay.sdk.domain.model.response.SdkAuthResponseBody
import spay.sdk.domain.model.response.SessionIdResponseBody

/* The gateway's answers as Gson reads them: the domain models under their wire names. */

typealias SessionIdResponseBodyDto = SessionIdResponseBody
/**
 * The plain and parts BNPL plans stay distinct types; mapToPaymentPlanBnplResponseBody turns the
 * parts plan into the plain one.
 */
typealias PaymentPlanBnplResponseBodyDto = PaymentPlanBnplResponseBody
typealias PartsPaymentPlanBnplResponseBodyDto = PartsPaymentPlanBnplResponseBody
typealias PaymentOrderResponseBodyDto = PaymentOrderResponseBody
typealias PaymentTokenResponseBodyDto = PaymentTokenResponseBody
typealias SdkAuthResponseBodyDto = SdkAuthResponseBody
