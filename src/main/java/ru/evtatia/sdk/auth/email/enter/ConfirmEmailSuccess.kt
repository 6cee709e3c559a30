/*
 * Action wrapping a RegistrationProcess. Its equality and hash come entirely from
 * RegistrationProcess's own equals and hashCode, so two actions match exactly when their processes
 * do.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

class ConfirmEmailSuccess(
    val process: RegistrationProcess
) : EmailEnterAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmEmailSuccess) return false
        if (this.process != other.process) return false
        return true
    }

    override fun hashCode(): Int {
        return process.hashCode()
    }

    override fun toString(): String {
        return "ConfirmEmailSuccess(process=" + process.toString() + ")"
    }
}
