package ru.evtatia.sdk.core_api.calladapter

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import ru.evtatia.sdk.core_api.ApiResponse

/**
 * Runs the call and reads its body into an ApiResponse: HTTP 202 gives Failure with the body read as
 * [successType], any other 2xx gives Success with the body read as [responseType], anything else gives
 * Error with the error body read as [errorType]. An empty body reads as null. An IOException of the
 * call reaches the caller.
 */
class ApiResponseResultCallAdapter(
    private val bodyType: Type,
    private val responseType: Class<*>,
    private val errorType: Class<*>,
    private val successType: Class<*>,
) : CallAdapter<ResponseBody, ApiResponse<Any?, Any?, Any?>> {

    private val gson = Gson()

    override fun responseType(): Type = bodyType

    override fun adapt(call: Call<ResponseBody>): ApiResponse<Any?, Any?, Any?> {
        val response = call.execute()
        return when {
            response.code() == 202 -> ApiResponse.Failure(read(response.body(), successType))
            response.isSuccessful -> ApiResponse.Success(read(response.body(), responseType), response.headers())
            else -> ApiResponse.Error(read(response.errorBody(), errorType))
        }
    }

    private fun read(body: ResponseBody?, type: Class<*>): Any? =
        body?.use { gson.fromJson(it.charStream(), type) }
}
