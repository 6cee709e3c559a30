package payment.spay

import android.content.Context
import android.widget.TextView
import java.util.Locale
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/* What the checkout's screens share: their states, the texts they show, and the links they open. */

/** A part of a screen: its data, or switched off, or the outcome of its step. */
sealed class State<out T> {
    data class Data<T>(val data: T) : State<T>()
    data object Disabled : State<Nothing>()
    data object Success : State<Nothing>()
    data class Error(val errorData: String?) : State<Nothing>()
}

/** A text that the screen shows: a resource ([Resource]) or ready-made text ([CellSnapshot]). */
interface Hint

data class CellSnapshot(val text: CharSequence) : Hint

fun Hint.resolveText(context: Context): CharSequence = when (this) {
    is Resource -> context.getString(resId, *args.toTypedArray())
    else -> (this as CellSnapshot).text
}

fun TextView.show(hint: Hint?) {
    text = hint?.resolveText(context)
}

/** An amount in kopecks as the screens show it. */
fun formatAmount(amount: Long): String = String.format(Locale.US, "%,.2f \u20bd", amount / 100.0)

/** A hint of the order screen; hints show in [order]. */
data class HintItem(val order: Int, val hint: Hint)

/** The promo banners of the payment methods the user has. */
abstract class BannerData {
    abstract fun bannerList(): List<ListOfCardsResponseBody.PromoInfo.BannerData>
}

/** The checkout pays in parts; [promo] holds the banners of the other ways to pay. */
class BnplMode(val promo: BannerData?)
