package ru.evtatia.sdk.auth.api.registrationV2.api.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.api.model.ApiProcess

/** The process at its next step. */
class RegistrationProcessResponse(@SerializedName("process") val process: ApiProcess)

typealias RegistrationPhoneSetResponse = RegistrationProcessResponse

typealias RegistrationPasswordSetResponse = RegistrationProcessResponse

/** The started process, and the id of the device-check session the server opened for it. */
class RegistrationInitResponse(
    @SerializedName("process") val process: ApiProcess,
    @SerializedName("tmxSessionId") val tmxSessionId: String?,
)
