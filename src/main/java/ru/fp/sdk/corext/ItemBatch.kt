/*
 * Wraps a list of items stamped with its creation time; equals and hashCode depend only on items,
 * never on nowMillis.
 */
package ru.fp.sdk.corext

import java.util.UUID

class ItemBatch(val items: ArrayList<*>) : Clock {
    override val nowMillis = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemBatch) return false

        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int = items.hashCode()

    override fun toString(): String = UUID.randomUUID().toString()
}
