/*
 * Applies each emitted value to a HelperHintsFragment, with kind choosing how: client data with a
 * go-back click, the hints list, the helpers list, or, for any other kind, collecting a nested
 * ClientDataFlow.
 */
package payment.spay

import androidx.core.view.isInvisible
import kotlinx.coroutines.flow.FlowCollector

internal class FragmentStateCollector<T>(
    private val kind: Int,
    private val fragment: HelperHintsFragment,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (kind) {
            0 -> {
                fragment.binding.clientDataView.setClientData(value as ClientData)
                fragment.binding.clientDataView.setOnClickListener { fragment.viewModel.obtainEvent(HelperHintsViewEvent.GoBack) }
            }
            1 -> {
                // isInvisible hides an empty hints view but keeps its layout space, unlike making
                // it gone.
                fragment.binding.hintsHelperView.isInvisible = (value as List<*>).isEmpty()
                fragment.hintsAdapter.setItems(value)
            }
            2 -> fragment.helpersAdapter.setItems(value as List<*>)
            else -> {
                (value as ClientDataFlow).collect { clientData: ClientData ->
                    fragment.binding.clientDataView.setClientData(clientData)
                }
            }
        }
    }
}
