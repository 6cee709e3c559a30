/*
 * Builds tip views in code with a Theme_Gui context and checks what they take from XML attributes
 * and from their default style. The plain tip gets a message, a left icon, a disabled state and a
 * line limit from attributes, leaves the right icon container hidden, and passes its disabled
 * state to the message and the icon. The marketing tip, built with no attributes, takes the
 * marketing tint and its own icon view classes, stays enabled and has no line limit.
 */
package ru.evtatia.sdk.gui

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeInverseView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeView
import ru.evtatia.sdk.gui.widgetV2.tip.TipDoubleImageView
import ru.evtatia.sdk.gui.widgetV2.tip.TipMarketingDoubleImageView

/** Tips read their message, icons, enabled state, line limit and colours from attributes and their theme style. */
@RunWith(RobolectricTestRunner::class)
class TipDoubleImageViewTest {

    /**
     * The theme wrapper makes the views' theme attributes and default styles resolve against
     * Theme_Gui.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Gui)

    @Test
    fun attributesSetMessageIconsAndState() {
        // Values are strings, as in XML; the drawable reference is resolved by resource name.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.ym_tip_message, "Bonus")
            .addAttribute(R.attr.ym_tip_left_icon, "@drawable/ic_sticker_credit_inverse")
            .addAttribute(R.attr.ym_tip_enabled, "false")
            .addAttribute(android.R.attr.maxLines, "2")
            .build()
        val tip = TipDoubleImageView(context, attrs)
        val message = tip.requireViewById<TextView>(R.id.message)
        assertEquals("Bonus", tip.message.toString())
        assertEquals(2, message.maxLines)
        assertNotNull(tip.leftIcon)
        assertEquals(View.VISIBLE, tip.leftIconContainer.visibility)
        // No right icon attribute was given, so the right icon is null and its container is GONE.
        assertNull(tip.rightIcon)
        assertEquals(View.GONE, tip.rightIconContainer.visibility)
        assertFalse(tip.isEnabled)
        // enabled=false is expected to reach the message and the left icon view, not just the tip.
        assertFalse(message.isEnabled)
        assertFalse(tip.leftIconContainer.getChildAt(0).isEnabled)
        // The plain tip's card background comes from ym_gui_card_tint.
        assertEquals(ContextCompat.getColor(context, R.color.ym_gui_card_tint), tip.cardBackgroundColor.defaultColor)

        var clicked = false
        tip.setLeftIconClickListener { clicked = true }
        // The listener still runs although the tip was built disabled.
        tip.leftIconContainer.performClick()
        assertTrue(clicked)
    }

    @Test
    fun marketingTipTakesItsStyleAndIcons() {
        val tip = TipMarketingDoubleImageView(context, null)
        assertEquals(ContextCompat.getColor(context, R.color.ym_gui_marketing_tint), tip.cardBackgroundColor.defaultColor)
        assertTrue(tip.leftIconContainer.getChildAt(0) is IconVectorFadeInverseView)
        assertTrue(tip.rightIconContainer.getChildAt(0) is IconVectorFadeView)
        // Int.MAX_VALUE means the message has no line limit.
        assertEquals(Int.MAX_VALUE, tip.requireViewById<TextView>(R.id.message).maxLines)
        assertTrue(tip.isEnabled)
    }
}
