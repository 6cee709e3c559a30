/*
 * Immutable ConfirmViewState holding the confirmation code, the email, the next-available time,
 * three flags and an optional failure text. Its value semantics are written by hand over all seven
 * fields.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import org.threeten.bp.OffsetDateTime

class ConfirmContent(
    val confirmCode: String,
    val email: String,
    val nextAvailableFrom: OffsetDateTime,
    val isConfirmEnabled: Boolean,
    val isProgress: Boolean,
    val offersIsChecked: Boolean,
    val failure: String?
) : ConfirmViewState {
    /**
     * failure is concatenated without toString(), so a null failure prints as "null" instead of
     * throwing.
     */
    override fun toString(): String {
        return "Content(confirmCode=" + confirmCode.toString() + ", " +
            "email=" + email.toString() + ", nextAvailableFrom=" + nextAvailableFrom.toString() + ", " +
            "isConfirmEnabled=" + isConfirmEnabled.toString() + ", isProgress=" + isProgress.toString() + ", " +
            "offersIsChecked=" + offersIsChecked.toString() + ", " +
            "failure=" + failure + ")"
    }

    /**
     * Two instances are equal only when all seven fields match. nextAvailableFrom is compared with
     * OffsetDateTime.equals, so the same instant at different offsets counts as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmContent) return false
        if (this.confirmCode != other.confirmCode) return false
        if (this.email != other.email) return false
        if (this.nextAvailableFrom != other.nextAvailableFrom) return false
        if (this.isConfirmEnabled != other.isConfirmEnabled) return false
        if (this.isProgress != other.isProgress) return false
        if (this.offersIsChecked != other.offersIsChecked) return false
        if (this.failure != other.failure) return false
        return true
    }

    /**
     * Folds the field hashes left to right with multiplier 31, in the same order equals checks
     * them. A null failure adds 0.
     */
    override fun hashCode(): Int {
        var result = confirmCode.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + nextAvailableFrom.hashCode()
        result = 31 * result + isConfirmEnabled.hashCode()
        result = 31 * result + isProgress.hashCode()
        result = 31 * result + offersIsChecked.hashCode()
        result = 31 * result + (failure?.hashCode() ?: 0)
        return result
    }
}
