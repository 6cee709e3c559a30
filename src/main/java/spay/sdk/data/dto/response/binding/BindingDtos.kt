/*
 * Gives Dto names to the binding answers; the plain and V3 session answers both parse into
 * BindingSessionResponseBody.
 */
package spay.sdk.data.dto.response.binding

import spay.sdk.domain.model.response.BindingSessionResponseBody
import spay.sdk.domain.model.response.OtpResponseBody
import spay.sdk.domain.model.response.PayBindingResponseBody

typealias BindingSessionResponseBodyDto = BindingSessionResponseBody
typealias BindingV3SessionResponseBodyDto = BindingSessionResponseBody
typealias CreateBindingOtpResponseBodyDto = OtpResponseBody
typealias PayBindingResponseBodyDto = PayBindingResponseBody
