/*
 * Gives the bonus balance answer a Dto name; it is the same type as the model.
 */
package spay.sdk.data.dto.response.spasibo

import spay.sdk.domain.model.response.SpasiboBonusesResponseBody

typealias SpasiboBonusesResponseBodyDto = SpasiboBonusesResponseBody
