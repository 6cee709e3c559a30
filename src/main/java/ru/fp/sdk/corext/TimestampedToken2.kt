/*
 * Wraps a token string as a Clock whose time is frozen at construction, and compares and hashes
 * instances by the token alone.
 */
package ru.fp.sdk.corext

import java.util.UUID

class TimestampedToken2(val token: String) : Clock {
    val timestamp: Long = System.currentTimeMillis()

    override val nowMillis: Long get() = timestamp

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other is TimestampedToken2) {
            this.token == other.token
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }

    override fun toString(): String {
        val uuid = UUID.randomUUID()
        return uuid.toString()
    }
}
