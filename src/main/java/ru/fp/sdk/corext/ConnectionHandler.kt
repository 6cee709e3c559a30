/*
 * Passes a connection to one of two SSL steps on the owner's lazily obtained configurer: variant 0
 * returns the pin check's result, and any other variant applies the trust manager.
 */
package ru.fp.sdk.corext

import javax.net.ssl.HttpsURLConnection

internal class ConnectionHandler(val variant: Int, val owner: ApiRequestSender) : Function1<HttpsURLConnection, Any> {
    override fun invoke(other: HttpsURLConnection): Any =
        when (variant) {
            0 -> {
                val conn = other
                (owner.errorHandlerLazy.value as ProxyAwareSslConfigurer).verifyPins(conn)
            }

            else -> {
                val conn = other
                (owner.errorHandlerLazy.value as ProxyAwareSslConfigurer).applyTrustManager(conn)
                // Unit is returned so this branch still yields a value for the Any return type.
                Unit
            }
        }
}
