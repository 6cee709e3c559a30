/*
 * Turns sign-in failures, process errors and OAuth providers into user-facing texts: each map
 * picks a string resource id in a when and reads it with the held context. The ProcessError
 * overload wraps its error in FeatureFailure and goes through map(Failure), so both give the same
 * texts.
 */
package ru.evtatia.sdk.auth.utils

import android.content.Context
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.ErrorContactTechnicalSupport
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPassword
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPasswordOrAccount
import ru.evtatia.sdk.auth.api.model.ErrorInvalidSecret
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.model.SocialAccountAuthFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure

/** Gives the screens the texts of what the sign-in server answered. */
class ResourceMapper(val context: Context) {

    /**
     * This when has no else, so it compiles only while every Failure subtype has a branch.
     * TechnicalFailure and feature errors with no branch of their own both end at
     * auth_default_error.
     */
    fun map(failure: Failure): String = context.getString(
        when (failure) {
            is FeatureFailure -> when (failure.error) {
                // These three are compared by equality, and the next three by type with is.
                RegistrationProcessError.ProcessExpired -> R.string.auth_error_process_expired
                ErrorOauthAccountNotConnected -> R.string.auth_error_oauth_account_not_connected
                ErrorContactTechnicalSupport -> R.string.auth_error_contact_technical_support
                is ErrorInvalidPassword -> R.string.auth_error_invalid_password
                is ErrorInvalidPasswordOrAccount -> R.string.auth_error_invalid_password_or_account
                is ErrorInvalidSecret -> R.string.auth_error_invalid_secret
                else -> R.string.auth_default_error
            }
            is IllegalParametersFailure -> R.string.auth_error_illegal_parameters
            is ProcessingRequestFailure -> R.string.auth_error_processing
            is SocialAccountAuthFailure -> R.string.auth_error_social_account
            is TechnicalFailure -> R.string.auth_default_error
        }
    )

    /**
     * Example: map(RegistrationProcessError.ProcessExpired) becomes
     * map(FeatureFailure(ProcessExpired)) and yields auth_error_process_expired.
     */
    fun map(error: ProcessError): String = map(FeatureFailure(error))

    /** The name of the outside service [provider]. */
    fun map(provider: OauthServiceProvider): String = context.getString(
        when (provider) {
            // No else here either, so adding a value to OauthServiceProvider needs a branch and a
            // name string.
            OauthServiceProvider.SBER -> R.string.auth_social_account_sber
            OauthServiceProvider.VK -> R.string.auth_social_account_vk
            OauthServiceProvider.ESIA -> R.string.auth_social_account_esia
        }
    )

    /** What to tell the user of the page at [url] that the step can't open itself. */
    fun mapExternalUrl(url: String): String = context.getString(R.string.auth_error_external_url, url)
}
