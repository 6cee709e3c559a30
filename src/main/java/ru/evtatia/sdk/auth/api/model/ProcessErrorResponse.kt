package ru.evtatia.sdk.auth.api.model

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.core_api.ApiErrorBodyResponse

/**
 * The body of a request the sign-in server refused: the [error] it names and, for invalid
 * parameters, which ones; for a wrong password or code, the attempts left; for a broken password
 * rule, its text.
 */
class ProcessErrorResponse(
    @SerializedName("error") val error: String?,
    @SerializedName("parameterNames") val parameterNames: List<String>?,
    @SerializedName("attemptsLeft") val attemptsLeft: Int? = null,
    @SerializedName("title") val title: String? = null,
) : ApiErrorBodyResponse()
