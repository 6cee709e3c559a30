package ru.evtatia.sdk.auth.api.model

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/**
 * A process as the sign-in server sends it: the [step] it waits for, when it expires (ISO text)
 * and what that step needs. mapToDomain turns it into the step's Process.
 */
class ApiProcess(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: ProcessType,
    @SerializedName("step") val step: Step,
    @SerializedName("expireAt") val expireAt: String,
    @SerializedName("oauthUrl") val oauthUrl: String? = null,
    @SerializedName("oauthProvider") val oauthProvider: OauthServiceProvider? = null,
    @SerializedName("accounts") val accounts: List<Account>? = null,
    @SerializedName("applicationName") val applicationName: String? = null,
    @SerializedName("accessToken") val accessToken: String? = null,
    @SerializedName("error") val error: String? = null,
) {
    enum class Step {
        ENTER_LOGIN, ENTER_OAUTH_CODE,
        SELECT_ACCOUNT, ACCEPT_TERMS, FINISHED, AUTHORIZED, FAILED, OAUTH_ACCOUNT_NOT_CONNECTED, OAUTH_FAILED,
    }
}
