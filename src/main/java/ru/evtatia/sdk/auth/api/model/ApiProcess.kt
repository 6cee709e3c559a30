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
    // What the steps of sign-in and registration show: the account whose password is asked, the
    // countries to choose a phone's from, the phone or e-mail entered so far and the code sent to it.
    @SerializedName("account") val account: Account? = null,
    @SerializedName("countryCallingCodes") val countryCallingCodes: List<CountryCallingCode>? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("secretLength") val secretLength: Int? = null,
    @SerializedName("nextResendFrom") val nextResendFrom: String? = null,
    @SerializedName("nickname") val nickname: String? = null,
) {
    enum class Step {
        ENTER_LOGIN, ENTER_OAUTH_CODE,
        SELECT_ACCOUNT, ACCEPT_TERMS, FINISHED, AUTHORIZED, FAILED, OAUTH_ACCOUNT_NOT_CONNECTED, OAUTH_FAILED,
        ENTER_PASSWORD, ENTER_PHONE, CONFIRM_PHONE, ENTER_EMAIL, CONFIRM_EMAIL, CREATE_PASSWORD, PASSWORD_FINISH, SET_NICKNAME,
    }
}
