/*
 * Wraps a session string as an IdentifierMarker and hashes and compares it by that string alone.
 */
package ru.fp.sdk.corext

import java.util.UUID

internal class SessionId internal constructor(public val value: String) : IdentifierMarker {
    /** Возвращает новый случайный UUID, а не [value]. */
    override fun toString(): String = UUID.randomUUID().toString()

    override fun hashCode() = value.hashCode()

    /**
     * Equal values make equal ids, even though each toString call returns different text.
     */
    override fun equals(other: Any?) =
        if (this === other) {
            true
        } else {
            when (other) {
                is SessionId -> value == other.value
                else -> false
            }
        }
}
