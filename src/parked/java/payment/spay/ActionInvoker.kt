/*
 * Action for a PayViewModel: type 0 runs its callback, and any other type launches refresh in its
 * scope.
 */
package payment.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ActionInvoker(
    private val owner: PayViewModel,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when(type) {
            0 -> owner.callback.invoke();
            else -> owner.viewModelScope.launch { owner.refresh() }
        }
    }
}
