package payment.spay

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/** Builds the gateway's HTTP client around the SDK's headers interceptor. */
internal class NetworkModule {
    fun clientBuilder(interceptor: Interceptor): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(interceptor)
}
