package payment.spay

/** The app token kept for gateway calls, or null before the first one. */
internal class SecondActionReceiver(private val localSource: AppTokenLocalSource) {
    suspend fun execute(): String? = localSource.token
}
