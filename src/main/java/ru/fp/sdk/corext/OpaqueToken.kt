package ru.fp.sdk.corext

import java.util.UUID

/**
 * Wraps a string value; toString never exposes it.
 */
data class OpaqueToken(val value: String) {
    /**
     * Each call returns a new random UUID, so two calls on the same token differ. equals still
     * compares value.
     */
    override fun toString(): String {
        return UUID.randomUUID().toString()
    }
}
