package ru.evtatia.sdk.auth.api.registrationV2.api.model

import com.google.gson.annotations.SerializedName

/**
 * The request that starts a registration process. Gson writes a request by its declared type, so
 * the fields of every kind stand here and each kind fills its own.
 */
abstract class RegistrationRequestBase(
    @SerializedName("type") val type: Type,
    @SerializedName("origin") val origin: ApiOrigin? = null,
    @SerializedName("credentials") val credentials: Map<String, String?>? = null,
) {
    enum class Type { IDENTIFIER, LOGIN_OAUTH }
}

/** Starts a process that identifies the user by login, from [origin]. */
class RegistrationRequestIdentifier(type: Type, origin: ApiOrigin) : RegistrationRequestBase(type, origin = origin)

/** Starts a process with what an outside service gave when the user signed in there. */
class RegistrationRequestLoginOauth(type: Type, credentials: Map<String, String?>) :
    RegistrationRequestBase(type, credentials = credentials)

enum class ApiOrigin { WALLET, CHECKOUT, CORPORATE_BANKING }
