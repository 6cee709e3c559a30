/*
 * Variant of SealedRequest that carries a received SDK auth response body.
 */
package payment.spay

import spay.sdk.domain.model.response.SdkAuthResponseBody

data class HandleSdkAuthData(
    val sdkAuthResponseBody: SdkAuthResponseBody,
) : SealedRequest()
