/*
 * Effect pairing a Process with an email, built like ShowNextRegistrationStep but for the Process
 * type. Equality requires both fields to match, and the hash folds the two in that order using 31.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.Process

class ShowNextStep(
    val process: Process,
    val email: String
) : EmailEnterEffect() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowNextStep) return false
        if (this.process != other.process) return false
        if (this.email != other.email) return false
        return true
    }

    override fun hashCode(): Int {
        var result = process.hashCode()
        result = 31 * result + email.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowNextStep(process=" + process.toString() + ", email=" + email.toString() + ")"
    }
}
