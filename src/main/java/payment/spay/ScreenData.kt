package payment.spay

/**
 * Only header and buttonDecline are required; the rest default to null.
 */
open class ScreenData(
    val header: String,
    val text: String? = null,
    val declineText: String? = null,
    val buttonConfirm: String? = null,
    val buttonDecline: String,
    val buttonInform: String? = null,
    val cybercabinetUrlAndroid: String? = null,
    val cybercabinetUrlIOS: String? = null
) {
    /** The data of a screen without texts of its own (OrderScreenData). */
    constructor() : this(header = "", buttonDecline = "")
}
