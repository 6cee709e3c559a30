package ru.evtatia.sdk.auth.api.model

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.core_api.ApiErrorBodyResponse

/**
 * The body of a request the sign-in server refused: the [error] it names and, for invalid
 * parameters, which ones.
 */
class ProcessErrorResponse(
    @SerializedName("error") val error: String?,
    @SerializedName("parameterNames") val parameterNames: List<String>?,
) : ApiErrorBodyResponse()
