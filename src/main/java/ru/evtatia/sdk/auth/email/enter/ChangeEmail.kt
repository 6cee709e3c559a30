/*
 * Action carrying a replacement email string, with value equality based on that string alone.
 */
package ru.evtatia.sdk.auth.email.enter

class ChangeEmail(
    val email: String
) : EmailEnterAction() {
    override fun toString(): String {
        return "ChangeEmail(email=" + email.toString() + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeEmail) return false
        if (this.email != other.email) return false
        return true
    }

    /**
     * Equal actions always share email, so hashing only the string keeps hashCode consistent with
     * equals.
     */
    override fun hashCode(): Int {
        return email.hashCode()
    }
}
