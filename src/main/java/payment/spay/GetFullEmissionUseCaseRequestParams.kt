/*
 * Groups the authorization string, the card selection data and the two optional request bodies
 * into one parameter object.
 */
package payment.spay

import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.SdkAuthRequestBody

internal data class GetFullEmissionUseCaseRequestParams(
    val authorization: String,
    val cardSelectionData: CardSelectionData,
    val listOfCardsRequestBody: ListOfCardsRequestBody?,
    val sdkAuthRequestBody: SdkAuthRequestBody?,
)
