/*
 * EmailEnterState that wraps an EmailContent. Two Loading states are equal exactly when their
 * wrapped contents are equal, and the hash is the content's hash.
 */
package ru.evtatia.sdk.auth.email.enter

class Loading(
    val content: EmailContent
) : EmailEnterState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Loading) return false
        if (this.content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }

    override fun toString(): String {
        return "Loading(content=" + content.toString() + ")"
    }
}
