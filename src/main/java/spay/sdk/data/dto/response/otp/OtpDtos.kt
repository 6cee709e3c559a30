/*
 * Both creating and confirming an OTP parse into OtpResponseBody.
 */
package spay.sdk.data.dto.response.otp

import spay.sdk.domain.model.response.OtpResponseBody

typealias CreateOtpSdkResponseBodyDto = OtpResponseBody
typealias ConfirmOtpResponseBodyDto = OtpResponseBody
