/*
 * Plain classes carrying the bodies of the two-factor session calls. Gson, which the API client
 * uses, maps their properties by name, so renaming one changes the JSON key it reads or writes.
 * The domain mappers turn the start, list and context answers into domain models.
 */
package ru.evtatia.sdk.two_fa.api.method

import ru.evtatia.sdk.two_fa.api.model.ActiveSessionApiType
import ru.evtatia.sdk.two_fa.api.model.ApiSessionType

class CheckAuthSessionApiRequest(val authProcessId: String, val secret: String)

class CheckAuthSessionApiResponse(val authProcessId: String)

class AuthContextApiResponse(val availableSessionOptions: List<ApiSessionType?>)

class ListAuthSessionApiRequest(val types: List<ActiveSessionApiType>)

class ListAuthSessionApiResponse(val activeSessions: List<ActiveSessionApiModel>)

/**
 * After a wrong phone-call code, PhoneCallInteractorImpl reads attemptsLeft from the first model
 * of this kind it gets back.
 */
class ActiveSessionApiModel(val type: ActiveSessionApiType, val attemptsLeft: Int)

class StartAuthSessionApiRequest(val authProcessId: String, val sessionType: ApiSessionType)

/**
 * [nextAvailableFrom] is an ISO date-time with offset; [phone] comes with SMS and phone-call
 * sessions, [email] with e-mail ones.
 */
class StartAuthSessionApiResponse(
    val sessionType: ApiSessionType,
    val codeLength: Int,
    val attemptsLeft: Int,
    val nextAvailableFrom: String,
    val phone: String?,
    val email: String?,
)
