/*
 * Effect wrapping a Failure, with equality and hash taken from that failure. Because equals checks
 * its own class, it never equals the ShowFailure action, even when both hold the same failure.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.model.Failure

class ShowFailureMessage(
    val failure: Failure
) : EmailEnterEffect() {
    override fun toString(): String {
        return "ShowFailure(failure=" + failure.toString() + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowFailureMessage) return false
        if (this.failure != other.failure) return false
        return true
    }

    override fun hashCode(): Int {
        return failure.hashCode()
    }
}
