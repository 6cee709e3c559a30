package payment.spay

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AppTokenRepository(private val api: AppTokenApi) {
    /** Null when the gateway can't be reached or gives no token. */
    suspend fun fetchToken(): String? = withContext(Dispatchers.IO) {
        try {
            api.fetchToken()
        } catch (e: IOException) {
            null
        }
    }
}
