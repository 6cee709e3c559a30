package ru.evtatia.sdk.core_api

import okhttp3.Headers

/**
 * The outcome of one API call, as ApiResponseResultCallAdapter reads it: RESPONSE is the body of a
 * done request, ERROR the body of a refused one, SUCCESS the body of a request the server accepted
 * and is still processing (HTTP 202).
 */
sealed class ApiResponse<out RESPONSE, out ERROR, out SUCCESS> {

    class Success<RESPONSE>(val body: RESPONSE, val headers: Headers) : ApiResponse<RESPONSE, Nothing, Nothing>()

    class Failure<SUCCESS>(val body: SUCCESS) : ApiResponse<Nothing, Nothing, SUCCESS>()

    class Error<ERROR>(val body: ERROR) : ApiResponse<Nothing, ERROR, Nothing>()

    fun <T> fold(
        ifSuccess: (RESPONSE, Headers) -> T,
        ifFailure: (SUCCESS) -> T,
        ifError: (ERROR) -> T,
    ): T = when (this) {
        is Success -> ifSuccess(body, headers)
        is Failure -> ifFailure(body)
        is Error -> ifError(body)
    }
}
