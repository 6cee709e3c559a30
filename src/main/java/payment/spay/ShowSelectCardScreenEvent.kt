/*
 * Request event asking for the card selection screen in a given mode with a card list; equals and
 * hashCode cover both fields, so events differing in either are distinct.
 */
package payment.spay

class ShowSelectCardScreenEvent(
    val mode: SelectMode,
    val listOfCards: CardList,
) : SealedRequest() {
    override fun toString(): String {
        return "ShowSelectCardScreenEvent(mode=$mode, listOfCards=$listOfCards)"
    }

    override fun hashCode(): Int {
        var result: Int = mode.hashCode()
        result = 31 * result + listOfCards.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowSelectCardScreenEvent) return false

        if (mode != other.mode) return false
        if (listOfCards != other.listOfCards) return false

        return true
    }


}
