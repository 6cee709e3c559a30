/*
 * Pairs an authorization string with a request body. toString prints both under the name
 * GetSpasiboBonusesUseCaseRequestParams.
 */
package payment.spay

import spay.sdk.domain.model.request.SpasiboBonusesRequestBody

data class SpasiboBonusesParams(
val authorization: String,
val spasiboBonusesRequestBody: SpasiboBonusesRequestBody
) {
    override fun toString(): String =
        "GetSpasiboBonusesUseCaseRequestParams(authorization=" + authorization +
            ", spasiboBonusesRequestBody=" + spasiboBonusesRequestBody + ")"
}
