/*
 * Action wrapping a Process rather than a RegistrationProcess, with equality and hash delegated to
 * that process's own implementations.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.Process

class SendEmailSuccess(
    val process: Process
) : EmailEnterAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendEmailSuccess) return false
        if (this.process != other.process) return false
        return true
    }

    override fun hashCode(): Int {
        return process.hashCode()
    }

    override fun toString(): String {
        return "SendEmailSuccess(process=" + process.toString() + ")"
    }
}
