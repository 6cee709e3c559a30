/*
 * Holds four optional parts of a session setup and gives it value equality, so two configs whose
 * parts are equal compare equal and hash alike.
 */
package ru.fp.sdk.corext

import java.util.UUID

class SessionConfig(
    val owner: ClientCredentials?,
    val host: StatePair?,
    val options: UuidFlag?,
    val token:QuadValue?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionConfig) return false

        if (owner != other.owner) return false
        if (host != other.host) return false
        if (options != other.options) return false
        if (token != other.token) return false

        return true
    }

    /**
     * Folds the four hashes with multiplier 31, counting null as 0. With all fields null the
     * result is 0, and with only token set and hashing to 5 it is 5.
     */
    override fun hashCode(): Int {
        var result = owner?.hashCode() ?: 0
        result = 31 * result + (host?.hashCode() ?: 0)
        result = 31 * result + (options?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        return result
    }

    // Возвращает случайную строку вместо содержимого полей.
    override fun toString(): String {
        return UUID.randomUUID().toString()
    }

}
