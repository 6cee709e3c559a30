/*
 * Action wrapping a RegistrationProcess, with equality and hash taken from that process. Because
 * equals checks its own class first, it never equals a ConfirmEmailSuccess that holds the same
 * process.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

class SendEmailRegistrationSuccess(
    val process: RegistrationProcess
) : EmailEnterAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendEmailRegistrationSuccess) return false
        if (this.process != other.process) return false
        return true
    }

    override fun hashCode(): Int {
        return process.hashCode()
    }

    override fun toString(): String {
        return "SendEmailRegistrationSuccess(process=" + process.toString() + ")"
    }
}
