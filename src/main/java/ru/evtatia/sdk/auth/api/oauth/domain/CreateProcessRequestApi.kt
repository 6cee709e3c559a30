/*
 * Body of the create-process request; it carries only the client id.
 */
package ru.evtatia.sdk.auth.api.oauth.domain

data class CreateProcessRequestApi(
    val clientId: String,
)
