/*
 * EmailEnterState holding the entered email, an optional ProcessError and a validity flag, with
 * hand-written value semantics over all three fields.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.model.ProcessError

class EmailContent(
    val email: String,
    val error: ProcessError?,
    val emailIsValid: Boolean
) : EmailEnterState() {
    override fun toString(): String {
        return "Content(email=" + email.toString() + ", emailIsValid=" +
            emailIsValid.toString() + ", error=" + error.toString() + ")"
    }

    /**
     * The hash folds email, then emailIsValid, then error, which differs from the constructor
     * order. A null error adds 0, so a missing error still gives a stable hash.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + emailIsValid.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailContent) return false
        if (this.email != other.email) return false
        if (this.emailIsValid != other.emailIsValid) return false
        if (this.error != other.error) return false
        return true
    }
}
