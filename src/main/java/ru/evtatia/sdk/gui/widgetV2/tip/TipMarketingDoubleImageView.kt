/*
 * Marketing version of the double-image tip with its own default style. It keeps all of
 * TipDoubleImageView's behavior but swaps the icons for fade-style vector views: the inverse
 * variant on the left and the plain variant on the right.
 */
package ru.evtatia.sdk.gui.widgetV2.tip

import android.content.Context
import android.util.AttributeSet
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeInverseView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeView

class TipMarketingDoubleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ym_TipMarketingView_Style
) : TipDoubleImageView(
    context, attrs, defStyleAttr
) {
    /**
     * These run during the parent constructor, so they must not use this class's state.
     */
    override fun createLeftImageView(): AbstractIconImageView = IconVectorFadeInverseView(context)
    override fun createRightImageView(): AbstractIconImageView = IconVectorFadeView(context)
}
