/*
 * Gives the list of cards a Dto name; it is the same type as the model.
 */
package spay.sdk.data.dto.response.listOfCards

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

typealias ListOfCardsResponseBodyDto = ListOfCardsResponseBody
