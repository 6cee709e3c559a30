/*
 * Value type over a nullable client id, token and version, whose equality and hash both use all
 * three fields.
 */
package ru.fp.sdk.corext

import java.util.UUID

public class ClientKey(clientId: String?, version: Int?, token: String?) : Item {

    public val clientId: String? = clientId

    public val token: String? = token

    public val version: Int? = version

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientKey) return false
        if (clientId != other.clientId) return false
        if (token != other.token) return false
        if (version != other.version) return false
        return true
    }

    /**
     * Nulls count as 0, so for a null id and token with version 5, result stays 0 and then 31 * 0
     * + 5 gives 5.
     */
    override fun hashCode(): Int {
        var result = clientId?.hashCode() ?: 0
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = UUID.randomUUID().toString()
}
