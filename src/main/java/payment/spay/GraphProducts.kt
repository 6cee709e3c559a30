package payment.spay

import kotlinx.coroutines.CoroutineScope

/* What SdkDependencyProvider's other kinds build for the graph. */

internal class DataContractProvider(val dataContract: SPayDataContract)

internal class DataContractRepository(val dataContract: SPayDataContract)

internal class ReducerConfig {
    var enabled = false
}

internal class OrderViewModel(val scope: CoroutineScope)
