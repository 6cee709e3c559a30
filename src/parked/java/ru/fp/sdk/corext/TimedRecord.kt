/*
 * Holds a code, priority, optional tag and text, and a count, stamped with creation time; equality
 * compares all five fields but ignores timeMillis.
 */
package ru.fp.sdk.corext

import java.util.UUID
import payment.spay.gg

class TimedRecord(val code: Int, val priority: Int, val tag: String?, val text: String?, val count: Int) : TimestampProvider {
    override val timeMillis = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimedRecord) return false

        if (code != other.code) return false
        if (priority != other.priority) return false
        if (tag != other.tag) return false
        if (text != other.text) return false
        if (count != other.count) return false
        return true
    }

    /**
     * Folds fields with multiplication by 31, passing priority through gg.a; a null tag or text
     * adds 0, and count is added last unmultiplied, so code 1 starts n at 31.
     */
    override fun hashCode(): Int {
        var n = code * 31
        n = gg.a(priority, n)
        n = (n + (tag?.hashCode() ?: 0)) * 31
        n = (n + (text?.hashCode() ?: 0)) * 31
        return count + n
    }

    override fun toString(): String = "TimedRecord(code=$code, priority=$priority, tag=$tag, text=$text, count=$count)"
}
