/*
 * Lets Retrofit return ApiResponse from service methods. It reads the three type arguments of the
 * declared return type and passes their raw classes to ApiResponseResultCallAdapter, with
 * ResponseBody as the source body type.
 */
package ru.evtatia.sdk.core_api.calladapter

import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import ru.evtatia.sdk.core_api.ApiResponse

object ApiResponseAdapterFactory : CallAdapter.Factory() {
    @Suppress("ReturnCount")
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {

        // Returning null for any other return type lets Retrofit ask the next registered factory.
        if (getRawType(returnType) != ApiResponse::class.java) {
            return null
        }

        // A bare ApiResponse has no type arguments to read, so it fails here instead of being
        // passed on.
        if (returnType !is ParameterizedType) {
            throw IllegalStateException("Return type must be a parameterized type.")
        }

        // Argument order is fixed: index 0 is the response, 1 the error body and 2 the success
        // body.
        val responseType = getParameterUpperBound(0, returnType)
        val errorBodyType = getParameterUpperBound(1, returnType)
        val successBodyType = getParameterUpperBound(2, returnType)

        // getRawType drops nested generics, so an argument such as List<Foo> reaches the adapter
        // as List.
        val rawErrorType = getRawType(errorBodyType)
        val rawSuccessType = getRawType(successBodyType)
        val rawResponseType = getRawType(responseType)
        val sourceBodyType = ResponseBody::class.java

        return ApiResponseResultCallAdapter(sourceBodyType, rawResponseType, rawErrorType, rawSuccessType)
    }
}
