/*
 * Action wrapping a Failure, with equality and hash taken from Failure's equals and hashCode.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.model.Failure

class ShowFailure(
    val failure: Failure
) : EmailEnterAction() {
    override fun toString(): String {
        return "ShowFailure(failure=" + failure.toString() + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowFailure) return false
        if (this.failure != other.failure) return false
        return true
    }

    override fun hashCode(): Int {
        return failure.hashCode()
    }
}
