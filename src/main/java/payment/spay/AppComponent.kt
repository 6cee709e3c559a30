package payment.spay

import javax.inject.Provider

/* The graph as the screens inject from it; SdkComponent implements both. */

interface AppComponent2 {
    val configStoreProvider: Provider<ConfigStore>
    val dataContractProvider: Provider<SPayDataContract>
}

interface AppComponent : AppComponent2 {
    fun initialize()
}

/** The SDK's kept start config. */
typealias ConfigStore = SPaySdkConfigRepository

class ScreenDependencies(val configStore: ConfigStore, val dataContract: SPayDataContract)
