/*
 * Flow collector that writes each emitted value into a PayBinding view, chosen by type.
 */
package payment.spay

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class ViewStateCollector(
    private val binding: PayBinding,
    private val type: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(type) {
            // Type 0 expects a String session id and shows the view only when formatText gives
            // non-empty text; other types expect a Number, cut to Int for the bonus count.
            0 -> with(binding.localSessionId) {
                val localSessionId = value as String
                text = localSessionId
                isVisible = !MethodAvailability.formatText(localSessionId).isNullOrEmpty()
            }
            else -> binding.bonusView.setBonusCount((value as Number).toInt())
        }
    }
}
