package ru.evtatia.sdk.auth.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult
import ru.evtatia.sdk.auth.api.model.ApplicationInfo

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
public data class AuthFinishingSuccess(
    val processId: String,
    val processType: ProcessType,
    val accessToken: String = "",
    val bindSocialAccountResult: BindSocialAccountResult? = null,
    val applicationInfo: ApplicationInfo? = null,
    /** Whether this route is put to the back stack */
    override val isAddedToBackStack: Boolean = true
) : AuthRoute
