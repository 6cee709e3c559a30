package ru.fp.sdk.corext

import java.util.UUID

/**
 * A value holder whose equals, hashCode and copy come from all sixteen constructor properties.
 */
data class SessionSettings(
    val name: String,
    val description: String?,
    val createdAt: Long,
    val updatedAt: Long,
    val url: String?,
    val token: String?,
    val email: String?,
    val phone: String?,
    val status: PaymentFields?,
    val tags: Set<*>,
    val enabled: Boolean,
    val limit: Int?,
    val visible: Boolean,
    val active: Boolean,
    val locked: Boolean,
    val archived: Boolean,
) {
    /**
     * Returns a new random UUID on every call, so the text never shows any field and two calls
     * never give the same text.
     */
    override fun toString(): String {
        return UUID.randomUUID().toString()
    }
}
