/*
 * Action holding a process type, a process id and an optional expiry time. Two instances are equal
 * only when all three fields match.
 */
package ru.evtatia.sdk.auth.email.enter

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType

class CheckExpiration(
    val processType: ProcessType,
    val processId: String,
    val expireAt: OffsetDateTime?
) : EmailEnterAction() {
    override fun hashCode(): Int {
        var result = processType.hashCode()
        result = 31 * result + processId.hashCode()
        // A null expireAt adds 0 after the multiply. So two actions that both lack an expiry hash
        // alike, as long as processType and processId match.
        result = 31 * result + (expireAt?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckExpiration) return false
        if (this.processType != other.processType) return false
        if (this.processId != other.processId) return false
        if (this.expireAt != other.expireAt) return false
        return true
    }

    override fun toString(): String {
        // expireAt is concatenated directly, so a missing expiry prints as "null".
        return "CheckExpiration(processType=" + processType.toString() + ", processId=" + processId.toString() + ", " +
            "expireAt=" + expireAt + ")"
    }
}
