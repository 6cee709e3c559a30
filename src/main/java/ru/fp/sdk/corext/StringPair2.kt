/*
 * Pairs two strings; data-class equality and hashCode compare both fields.
 */
package ru.fp.sdk.corext

import java.util.UUID

data class StringPair2(val first: String, val second: String) {
    override fun toString(): String = UUID.randomUUID().toString()
}
