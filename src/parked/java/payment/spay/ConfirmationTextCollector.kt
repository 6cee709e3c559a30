/*
 * Renders hint values on a confirmation screen: kind 0 shows or hides the hint text and puts the
 * OTP input in error, and any other kind sets the message text, where a null value fails the Hint
 * cast.
 */
package payment.spay

import android.content.Context
import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class ConfirmationTextCollector(private val kind: Int, private val binding: ConfirmationBinding, private val context: Context) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val hint = value as Hint?
                binding.hintText.apply {
                    // INVISIBLE keeps the hint's space in the layout, and a null hint also sets
                    // the text to null.
                    visibility = if (hint == null) View.INVISIBLE else View.VISIBLE
                    text = hint?.resolveText(context)
                }
                if (hint != null) {
                    // Переводит все ячейки OTP в состояние ошибки и очищает их.
                    val otp = binding.otpInput
                    otp.hasError = true
                    val items = otp.itemViews
                    if (items != null) {
                        // Each cell is cleared, drawn as an error and given view state -1, and
                        // when itemViews is null no cell is reset even though hasError is still
                        // set.
                        for (i in 0 until items.size) {
                            (items[i] as OtpItemView).bind("", isError = otp.hasError)
                            (items[i] as OtpItemView).setViewState(-1)
                        }
                    }
                }
            }
            else -> binding.messageText.text = (value as Hint).resolveText(context)
        }
    }
}
