package ru.evtatia.sdk.auth.email.enter

/**
 * Action carrying only a process id, with equals and hashCode both based on that string. Two
 * ConfirmEmail actions for the same id are therefore interchangeable as map keys or in set
 * lookups.
 */
class ConfirmEmail(
    val processId: String
) : EmailEnterAction() {
    override fun toString(): String {
        return "ConfirmEmail(processId=" + processId.toString() + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmEmail) return false
        if (this.processId != other.processId) return false
        return true
    }

    override fun hashCode(): Int {
        return processId.hashCode()
    }
}
