/*
 * Action pairing an entered email with a validity flag. Both fields take part in equality, so the
 * same text with a different flag is a different action.
 */
package ru.evtatia.sdk.auth.email.enter

class EmailChanged(
    val email: String,
    val isValidEmail: Boolean
) : EmailEnterAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailChanged) return false
        if (this.email != other.email) return false
        if (this.isValidEmail != other.isValidEmail) return false
        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false. For example, email "a" with
        // true hashes to 97 * 31 + 1231 = 4238.
        result = 31 * result + isValidEmail.hashCode()
        return result
    }

    override fun toString(): String {
        return "EmailChanged(email=" + email.toString() + ", isValidEmail=" + isValidEmail.toString() + ")"
    }
}
