/*
 * Passes each Long to a PayViewModel: mode 0 hands it to onValue, and any other mode writes
 * valueState's value directly.
 */
package payment.spay

internal class LongConsumer(
    val viewModel: PayViewModel,
    val mode: Int
) : Function1<Long, Unit> {

    override fun invoke(value: Long) {
        when (mode) {
            0 -> {
                viewModel.onValue(value)
            }

            else -> {
                viewModel.valueState.value = value
            }
        }
    }
}
