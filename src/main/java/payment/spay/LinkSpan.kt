/*
 * Makes clickable link text that sends its position and url as a click event to the fragment's
 * view model, drawn bank green without underline.
 */
package payment.spay

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import ru.evtatia.sdk.kassa.payments.R

// Variant 0 reports the click to the parts order screen, any other variant to the BNPL order screen.
internal class LinkSpan(
    private val fragment: BaseBindingFragment<*, *>,
    private val position: Int,
    private val url: String,
    private val variant: Int
) : ClickableSpan() {

    override fun onClick(view: View) {
        // The variant picks the view model type, so the fragment's viewModel must be of that type
        // or the cast throws.
        when (variant) {
            0 -> (fragment.viewModel as PartsOrderViewModel).setEvent(PartsOrderEvents.PartsLinkClick(position, url))
            else -> (fragment.viewModel as BnplOrderViewModel).setEvent(BnplEvent.BnplLinkClick(position, url))
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Both variants set the same colour and underline, so the variant only matters for clicks.
        when (variant) {
            0 -> {
                ds.color = ResourcesCompat.getColor(fragment.resources, R.color.spay_main_bank_green_color, null)
                ds.isUnderlineText = false
            }
            else -> {
                ds.color = ResourcesCompat.getColor(fragment.resources, R.color.spay_main_bank_green_color, null)
                ds.isUnderlineText = false
            }
        }
    }
}
