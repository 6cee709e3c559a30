/*
 * Bundles a client id, secret and SessionKey2, and toString yields a random UUID so none of them
 * is printed.
 */
package ru.fp.sdk.corext

import java.util.UUID

data class ClientCredentials(
    val clientId: String?, val clientSecret: String?,
    val config: SessionKey2?
) {
    override fun toString(): String {
        return UUID.randomUUID().toString()
    }
}
