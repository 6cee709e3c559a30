/*
 * Wraps a list as a context element whose equality and hash follow the list's contents, while its
 * string form is a fresh random UUID on every call.
 */
package ru.fp.sdk.corext

import java.util.UUID

class ItemList2(val items: List<Any>) : ContextElement {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemList2) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return UUID.randomUUID().toString()
    }
}
