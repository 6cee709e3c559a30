package ru.evtatia.sdk.auth.api.oauth

import W9.T_2
import Z9.a_2
import Z9.i_2
import Z9.o_2
import ru.evtatia.sdk.auth.api.oauth.domain.CreateProcessRequestApi

/**
 * Callers pass the whole header value, scheme included, as token. OauthV2RepositoryImpl builds it
 * in getAuthorizationHeader.
 */
interface OauthApi {
    @o_2("create-process")
    fun createProcess(
        @i_2("Authorization") token: String,
        @a_2 request: CreateProcessRequestApi,
    ): T_2<Any>
}
