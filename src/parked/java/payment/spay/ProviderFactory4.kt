/*
 * Provider whose get builds a new handler on every call: kind 0 gives a SetCookieHandler, any
 * other kind a ConfigHandler, both fed by the two providers.
 */
package payment.spay

class ProviderFactory4<T>(
    private val kind: Int,
    private val preferencesProvider: d7.f_2<*>,
    private val dependencyProvider: DependencyProvider
) : d7.c_2<T> {
    /**
     * For kind 0 the preferences provider must supply SecureStorage, otherwise ConfigSource, and
     * the dependency provider a MetricFacade, or a cast throws.
     */
    override fun get(): T = with(preferencesProvider) {
        when (kind) {
            // в зависимосте от kind возвращаем либо первый, либо второй объект.
            0 -> SetCookieHandler(
                preferencesProvider.get() as SecureStorage,
                dependencyProvider.get() as MetricFacade
            )

            else -> ConfigHandler(
                preferencesProvider.get() as ConfigSource,
                dependencyProvider.get() as MetricFacade
            )
        } as T
    }
}
