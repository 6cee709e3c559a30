/*
 * Shows a sticker image picked from an XML sticker type and the device's primary language. The
 * constructor reads the type from the styled attributes and matches it against StickerViewType
 * ordinals to choose a drawable. Offer and cashback stickers have English and Russian images,
 * while credit and percent stickers have a single image. The image is set once, during
 * construction.
 */
package ru.evtatia.sdk.gui.widgetV2.sticker

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.ConfigurationCompat
import ru.evtatia.sdk.gui.gui.R

class StickerInverseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        val a =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ym_StickerView, defStyleAttr, 0)
        // A missing attribute yields 0, which is the CASHBACK ordinal, so the cashback sticker is
        // shown.
        val stickerType = a.getInt(R.styleable.ym_StickerView_ym_sticker_type, 0)
        a.recycle()
        setImageResource(getLocaledImageResForStickerType(stickerType))
    }

    private fun getLocaledImageResForStickerType(stickerType: Int): Int {
        // This is null when the locale list is empty, and null matches no language branch, so the
        // English image is used.
        val lang = ConfigurationCompat.getLocales(resources.configuration).get(0)?.language
        // Any value outside the four ordinals, such as 7, falls through to the English cashback
        // image.
        return when (stickerType) {
            // For example, type 3 (OFFER) with "ru" gives the Russian offer image, while "de" or
            // null gives the English one.
            StickerViewType.OFFER.ordinal -> when (lang) {
                "en" -> R.drawable.ic_sticker_offer_inverse_en
                "ru" -> R.drawable.ic_sticker_offer_inverse_ru
                else -> R.drawable.ic_sticker_offer_inverse_en
            }
            StickerViewType.CASHBACK.ordinal -> when (lang) {
                "en" -> R.drawable.ic_sticker_cashback_inverse_en
                "ru" -> R.drawable.ic_sticker_cashback_inverse_ru
                else -> R.drawable.ic_sticker_cashback_inverse_en
            }
            StickerViewType.CREDIT.ordinal -> R.drawable.ic_sticker_credit_inverse
            StickerViewType.PERCENT.ordinal -> R.drawable.ic_sticker_percent_inverse
            else -> R.drawable.ic_sticker_cashback_inverse_en
        }
    }
}
