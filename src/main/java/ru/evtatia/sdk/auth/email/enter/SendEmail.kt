/*
 * Action pairing a ProcessType with a process id. Two instances are equal only when both fields
 * match.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.ProcessType

class SendEmail(
    val processType: ProcessType,
    val processId: String
) : EmailEnterAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendEmail) return false
        if (this.processType != other.processType) return false
        if (this.processId != other.processId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = processType.hashCode()
        // The type's hash is multiplied by 31 before the id hash is added. This makes swapping
        // which value contributes first produce a different result.
        result = 31 * result + processId.hashCode()
        return result
    }

    override fun toString(): String {
        return "SendEmail(processType=" + processType.toString() + ", processId=" + processId.toString() + ")"
    }
}
