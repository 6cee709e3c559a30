/*
 * Builds StickerInverseView from attribute sets under different locale qualifiers and reads which
 * drawable resource the view loaded. With no type the view shows the cashback image. The cashback
 * and offer images have English and Russian variants chosen by the language, while credit and
 * percent have a single image; languages other than Russian get the English variant.
 */
package ru.evtatia.sdk.gui

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.widgetV2.sticker.StickerInverseView

/** The sticker type attribute and the language pick the sticker's image. */
@RunWith(RobolectricTestRunner::class)
class StickerInverseViewTest {

    private fun imageOf(type: String?): Int {
        // A null type leaves the attribute out, so the view's default type applies.
        val attrs = Robolectric.buildAttributeSet().apply {
            if (type != null) addAttribute(R.attr.ym_sticker_type, type)
        }.build()
        // createdFromResId gives the resource id the view's drawable was loaded from.
        return shadowOf(StickerInverseView(RuntimeEnvironment.getApplication(), attrs).drawable).createdFromResId
    }

    @Test
    fun typeAndEnglishPickTheImage() {
        assertEquals(R.drawable.ic_sticker_cashback_inverse_en, imageOf(null))
        assertEquals(R.drawable.ic_sticker_offer_inverse_en, imageOf("offer"))
        assertEquals(R.drawable.ic_sticker_credit_inverse, imageOf("credit"))
        assertEquals(R.drawable.ic_sticker_percent_inverse, imageOf("percent"))
    }

    @Test
    @Config(qualifiers = "ru")
    fun russianPicksTheRussianImages() {
        assertEquals(R.drawable.ic_sticker_cashback_inverse_ru, imageOf("cashback"))
        assertEquals(R.drawable.ic_sticker_offer_inverse_ru, imageOf("offer"))
    }

    @Test
    @Config(qualifiers = "de")
    fun otherLanguagesFallBackToEnglish() {
        assertEquals(R.drawable.ic_sticker_offer_inverse_en, imageOf("offer"))
    }
}
