package ru.evtatia.sdk.auth.api.login.model

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/**
 * The process waits for the code that an outside service gives when the user signs in there: at
 * [url], through [provider]'s own sign-in, or, with no provider, on a plain OAuth2 page.
 */
data class LoginProcessEnterOauthCode(
    override val processId: String,
    override val processType: ProcessType,
    override val expireAt: OffsetDateTime,
    val url: String,
    val provider: OauthServiceProvider?,
) : Process
