/*
 * Tip card that shows an image in each icon container. The images come from overridable factories
 * called in onViewInflated, which runs before attributes are read, so the icon setters in
 * obtainAttrs find them ready. Setting an icon to null hides its container, and the enabled state
 * is passed to both images.
 */
package ru.evtatia.sdk.gui.widgetV2.tip

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.setVisible
import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView
import ru.evtatia.sdk.gui.widgetV2.image.IconImageView

open class TipDoubleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ym_TipImageView_Style
) : AbstractTipDoubleImageView(
    context, attrs, defStyleAttr
) {

    private lateinit var leftImageView : AbstractIconImageView
    private lateinit var rightImageView: AbstractIconImageView

    /**
     * Called once from the base constructor, before this class's initializers run, so it may rely
     * only on context.
     */
    open fun createLeftImageView(): AbstractIconImageView = IconImageView(context)
    open fun createRightImageView(): AbstractIconImageView = IconImageView(context)

    var leftIcon: Drawable?
        get() = leftImageView.image
        set(value) {
            // The container is hidden for a null drawable, for example when the XML attribute is
            // missing.
            leftIconContainer.setVisible(value != null)
            leftImageView.image = value
        }

    var rightIcon: Drawable?
        get() = rightImageView.image
        set(value) {
            rightIconContainer.setVisible(value != null)
            rightImageView.image = value
        }

    override fun obtainAttrs(a: TypedArray) {
        leftIcon = a.getDrawable(R.styleable.ym_TipView_ym_tip_left_icon)
        rightIcon = a.getDrawable(R.styleable.ym_TipView_ym_tip_right_icon)
        // The icons are set before the base reads the enabled flag, and that flag reaches the
        // icons through setEnabled.
        super.obtainAttrs(a)
    }

    override fun onViewInflated() {
        super.onViewInflated()
        leftImageView = createLeftImageView()
        rightImageView = createRightImageView()
        leftIconContainer.addView(leftImageView)
        rightIconContainer.addView(rightImageView)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        leftImageView.isEnabled = enabled
        rightImageView.isEnabled = enabled
    }
}
