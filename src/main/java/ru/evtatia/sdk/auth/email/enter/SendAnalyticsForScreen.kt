/*
 * Action carrying a ProcessType, with equality and hash delegated to that value. Two instances
 * with the same process type are therefore always equal.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.ProcessType

class SendAnalyticsForScreen(
    val processType: ProcessType
) : EmailEnterAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendAnalyticsForScreen) return false
        if (this.processType != other.processType) return false
        return true
    }

    override fun hashCode(): Int {
        return processType.hashCode()
    }

    override fun toString(): String {
        return "SendAnalyticsForScreen(processType=" + processType.toString() + ")"
    }
}
