/*
 * Defines serializable navigation routes for the authentication flow: each screen and its
 * inputs.
 */
package ru.evtatia.sdk.auth.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.ProcessError

@Serializable
sealed interface AuthRoute : BaseRoute {

    /**
     * The routes default this to true; callers pass false explicitly.
     */
    override val isAddedToBackStack: Boolean

    /**
     * Defaults: six-character secret, and the route is kept on the back stack.
     */
    @Serializable
    data class EmailConfirm(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime,
        val email: String,
        val nextResendFrom: WrappedOffsetDateTime,
        val secretLength: Int = 6,
        val isCurrentUserAccountEmail: Boolean = false,
        override val isAddedToBackStack: Boolean = true,
    ) : AuthRoute

    /**
     * Unlike EmailConfirm, this route stays off the back stack by default.
     */
    @Serializable
    data class ConfirmationHelp(
        val title: String,
        val description: String,
        override val isAddedToBackStack: Boolean = false,
    ) : AuthRoute

    @Serializable
    data class LoginEnter(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime,
        val passwordRecoverySuccess: Boolean = false,
        override val isAddedToBackStack: Boolean = true
    ) : AuthRoute

    /**
     * Unlike LoginEnter, expireAt is optional here and defaults to null when omitted.
     */
    @Serializable
    data class EmailEnter(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime? = null,
        val prefilledEmail: String? = null,
        override val isAddedToBackStack: Boolean = true
    ) : AuthRoute

    @Serializable
    data object IdentificationInfo : AuthRoute {
        /**
         * Fixed at false, unlike the other routes, whose flag defaults to true and can be set per
         * instance.
         */
        override val isAddedToBackStack: Boolean = false
    }

    @Serializable
    data class PasswordCreate(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime? = null,
        val isEmailSet: Boolean = false,
        override val isAddedToBackStack: Boolean = true
    ) : AuthRoute

    /**
     * Unlike PasswordCreate, expireAt is required here with no default, while account may be null.
     */
    @Serializable
    data class PasswordEnter(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime,
        val account: Account?,
        override val isAddedToBackStack: Boolean = true
    ) : AuthRoute

    /**
     * Only processId, processType and countryCallingCodes are required, and the route joins the
     * back stack by default; it implements BaseRoute directly rather than AuthRoute.
     */
    @Serializable
    data class PhoneEnter(
        val processId: String,
        val processType: ProcessType,
        val countryCallingCodes: List<CountryCallingCode>,
        val expireAt: WrappedOffsetDateTime? = null,
        val prefilledPhone: String? = null,
        val prefilledCountryCallingCode: CountryCallingCode? = null,
        override val isAddedToBackStack: Boolean = true,
    ) : BaseRoute

    /**
     * Each route must declare this; SelectAccount defaults it to true, so it is kept unless a
     * caller passes false.
     */
    @Serializable
    data class SelectAccount(
        val processId: String,
        val processType: ProcessType,
        val accounts: List<Account>,
        val expireAt: WrappedOffsetDateTime? = null,
        val prefilledEmail: String? = null,
        override val isAddedToBackStack: Boolean = true,
    ) : AuthRoute

    /**
     * Route value carrying a process id and process type; it joins the back stack unless created
     * with false. The explicit serial name is the encoded type tag.
     */
    @Serializable
    @SerialName("ru.evtatia.sdk.auth.router.AuthRoute.AcceptTerms")
    data class AcceptTerms(
        val processId: String,
        val processType: ProcessType,
        override val isAddedToBackStack: Boolean = true
    ) : AuthRoute

    /**
     * Route value carrying a ProcessError; like other routes, it joins the back stack by default.
     * The explicit serial name sets the encoded type tag.
     */
    @Serializable
    @SerialName("ru.evtatia.sdk.auth.router.AuthRoute.AuthFinishingFailure")
    data class AuthFinishingFailure(
        val processError: ProcessError,
        override val isAddedToBackStack: Boolean = true
    ) : AuthRoute

    /**
     * This class describes the data of a successfully finished authentication process.
     *
     * [processId] is the identifier of the authentication process.
     * [processType] is the type of the authentication process.
     * [accessToken] is the access token received for the account.
     * [bindSocialAccountResult] is the result of binding a social media account, if any.
     * [applicationInfo] contains information about the application, if any.
     */
    @Serializable
    @SerialName("ru.evtatia.sdk.auth.router.AuthRoute.AuthFinishingSuccess")
    data class AuthFinishingSuccess(
        val processId: String,
        val processType: ProcessType,
        val accessToken: String = "",
        val bindSocialAccountResult: BindSocialAccountResult? = null,
        val applicationInfo: ApplicationInfo? = null,
        /** Whether this route is put to the back stack */
        override val isAddedToBackStack: Boolean = true
    ) : AuthRoute

    /**
     * Loading route of the authentication flow
     */
    @Serializable
    @SerialName("ru.evtatia.sdk.auth.router.AuthRoute.AuthLoading")
    data class AuthLoading(
        val isForcedRegistration: Boolean = false,
        override val isAddedToBackStack: Boolean = true
    ) : AuthRoute

    /** Confirming the phone number of a process by the code sent to it. */
    @Serializable
    data class PhoneConfirm(
        val processId: String,
        val processType: ProcessType,
        override val isAddedToBackStack: Boolean = true,
    ) : AuthRoute

    /** The end of a password recovery or change. */
    @Serializable
    data class PasswordFinish(
        val processId: String,
        val processType: ProcessType,
        override val isAddedToBackStack: Boolean = true,
    ) : AuthRoute

    /** Setting the account's nickname; [nickname] is the one it has, if any. */
    @Serializable
    data class Nickname(
        val processId: String,
        val processType: ProcessType,
        val nickname: String? = null,
        override val isAddedToBackStack: Boolean = true,
    ) : AuthRoute

    /** The outside service's account is not connected to any account here. */
    @Serializable
    data class OauthNotFound(
        val processId: String,
        val processError: ProcessError,
        override val isAddedToBackStack: Boolean = true,
    ) : AuthRoute

    /** The signed-in user's profile. */
    @Serializable
    data class PassportProfile(
        override val isAddedToBackStack: Boolean = true,
    ) : AuthRoute

    /** The outside service did not sign the user in; trying again starts over. */
    @Serializable
    data object OauthFailure : AuthRoute {
        override val isAddedToBackStack: Boolean = false
    }
}
