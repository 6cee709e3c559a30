/*
 * Supplies a value from a SPayDataRepository. Selector 0 returns its state, and any other selector
 * returns a new read-only flow of the merchant phone number, throwing MerchantDataMissing when
 * merchant data is null.
 */
package payment.spay

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class StateProvider(
    private val source: SPayDataContract,
    private val selector: Int
) : () -> Any? {
    override fun invoke(): Any? = when (selector) {
        0 -> (source as SPayDataRepository).state
        else -> {
            val data = (source as SPayDataRepository).merchantData ?: throw MerchantDataMissing
            MutableStateFlow(data.phoneNumber).asStateFlow()
        }
    }
}
