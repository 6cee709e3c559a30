/*
 * Phone error carrying an error description, with equals and hashCode built from the same two
 * fields so equal instances hash alike.
 */
package payment.spay

class CreateOtpAttemptsExhausted(
    val description: ErrorDescription,
    val phone: String
) : PhoneError(phone) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateOtpAttemptsExhausted) return false

        if (description != other.description) return false
        if (phone != other.phone) return false

        return true
    }

    override fun toString(): String {
        return "CreateOtpAttemptsExhausted(description=$description, phone=$phone)"
    }

    override fun hashCode(): Int {
        var result: Int = description.hashCode()
        // Folds the phone hash into the description hash with multiplier 31, covering the same
        // fields that equals checks.
        result = 31 * result + phone.hashCode()
        return result
    }
}
