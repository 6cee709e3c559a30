/*
 * Describes one metric event, storing view and action type as plain ints and giving value equality
 * across all seven fields. toString turns the two ints into readable names, and hashCode folds
 * every field so equal events hash alike.
 */
package payment.spay

class MetricEvent(
        val action: MetricAction,
        val view: Int = 1,
        val actionType: Int,
        val actionParams: Map<*,*>? = null,
        val httpCode: Int? = null,
        val errorCode: String? = null,
        val parsingError: String? = null
) {
    /**
     * Maps the view and actionType ints to names by fixed tables; e.g. view=3 and actionType=2
     * print AUTH_VIEW and TOUCH, while an unmapped value such as 0 or 21 prints the text null.
     */
    override fun toString(): String = "MetricEvent(action=$action, view=${when (view) {
        1 -> "NONE"
        2 -> "MERCHANT_VIEW"
        3 -> "AUTH_VIEW"
        4 -> "PHONE_AUTH_VIEW"
        5 -> "PAY_VIEW"
        6 -> "LIST_CARD_VIEW"
        7 -> "BNPL_VIEW"
        8 -> "BNPL_PARTS_VIEW"
        9 -> "WEB_VIEW"
        10 -> "OTP_VIEW"
        11 -> "STATUS_VIEW"
        12 -> "PROFILE_VIEW"
        13 -> "HELPERS_VIEW"
        14 -> "NO_ACTIVE_CARDS_VIEW"
        15 -> "OTP_REVIEW_VIEW"
        16 -> "REVIEW_HINT_VIEW"
        17 -> "DENY_VIEW"
        18 -> "DENY_BLOCK_VIEW"
        19 -> "TDS_VIEW"
        20 -> "PAY_BINDING_ERROR_VIEW"
        else -> "null"
    }}, actionType=${when (actionType) {
        1 -> "NONE"
        2 -> "TOUCH"
        3 -> "RQ"
        4 -> "RQ_GOOD"
        5 -> "RQ_FAIL"
        6 -> "RS_GOOD"
        7 -> "RS_FAIL"
        8 -> "ST_GET_GOOD"
        9 -> "ST_GET_FAIL"
        10 -> "ST_SAVE"
        11 -> "ST_REMOVE"
        12 -> "LC"
        13 -> "LCStart"
        14 -> "LCEnd"
        15 -> "MA"
        16 -> "TOOL"
        17 -> "MAC"
        18 -> "SC"
        19 -> "EX"
        else -> "null"
    }}, actionParams=$actionParams, httpCode=$httpCode, errorCode=$errorCode, parsingError=$parsingError)"

    override fun hashCode(): Int {
        var result: Int = action.hashCode()
        result = 31 * result + view
        result = 31 * result + actionType
        // Nullable fields add 0 when null, so an event whose optional fields are all null hashes
        // from action, view and actionType alone.
        result = 31 * result + (actionParams?.hashCode() ?: 0)
        result = 31 * result + (httpCode?.hashCode() ?: 0)
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        result = 31 * result + (parsingError?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetricEvent) return false

        if (action != other.action) return false
        if (view != other.view) return false
        if (actionType != other.actionType) return false
        // Map equality compares entries rather than identity, so two separately built maps with
        // the same pairs count as equal here.
        if (actionParams != other.actionParams) return false
        if (httpCode != other.httpCode) return false
        if (errorCode != other.errorCode) return false
        if (parsingError != other.parsingError) return false

        return true
    }

}
