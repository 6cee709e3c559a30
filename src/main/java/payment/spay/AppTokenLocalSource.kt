/*
 * Reads and writes the app token straight through to an AppTokenStore.
 */
package payment.spay

internal class AppTokenLocalSource(private val store: AppTokenStore) {
    var token: String?
        get() = store.token
        set(value) {
            store.token = value
        }
}
