/*
 * Effect pairing a RegistrationProcess with an email. Two instances are equal only when both the
 * process and the email match.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

class ShowNextRegistrationStep(
    val process: RegistrationProcess,
    val email: String
) : EmailEnterEffect() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowNextRegistrationStep) return false
        if (this.process != other.process) return false
        if (this.email != other.email) return false
        return true
    }

    override fun hashCode(): Int {
        var result = process.hashCode()
        // The process hash is multiplied by 31 and then the email hash is added, in the same order
        // that equals compares the two fields.
        result = 31 * result + email.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowNextRegistrationStep(process=" + process.toString() + ", email=" + email.toString() + ")"
    }
}
