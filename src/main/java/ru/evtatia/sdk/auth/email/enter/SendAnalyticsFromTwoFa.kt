/*
 * Action carrying a ProcessType, with equality and hash delegated to that value. It is a distinct
 * class from SendAnalyticsForScreen, so the two never compare equal even with the same type.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.ProcessType

class SendAnalyticsFromTwoFa(
    val processType: ProcessType
) : EmailEnterAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendAnalyticsFromTwoFa) return false
        if (this.processType != other.processType) return false
        return true
    }

    override fun hashCode(): Int {
        return processType.hashCode()
    }

    override fun toString(): String {
        return "SendAnalyticsFromTwoFa(processType=" + processType.toString() + ")"
    }
}
