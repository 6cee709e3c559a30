/*
 * Base card for a tip with a message and two icon containers, built from a layout and styled
 * attributes. Construction runs in a fixed order: inflate adds the layout, onViewInflated lets
 * subclasses add child views, then init reads attributes through obtainAttrs. Because of this
 * order, obtainAttrs overrides can use views created in both earlier steps. The message view and
 * containers are looked up by id on first use and throw if the layout lacks them. The enabled
 * state and text style are passed on to the message view.
 */
package ru.evtatia.sdk.gui.widgetV2.tip

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.applyRippleEffect
import ru.evtatia.sdk.gui.utils.extensions.getThemedColor
import ru.evtatia.sdk.gui.widget.BaseCardView
import ru.evtatia.sdk.gui.widget.text.TextBodyView

abstract class AbstractTipDoubleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCardView(
    context, attrs, defStyleAttr
) {
    /**
     * Resolved on first access, which must happen after inflate; the !! throws if the layout has
     * no view with this id.
     */
    private val messageView: TextBodyView by lazy { findViewById<TextBodyView>(R.id.message)!! }
    val leftIconContainer: FrameLayout by lazy { findViewById<FrameLayout>(R.id.left_icon_container)!! }
    val rightIconContainer: FrameLayout by lazy { findViewById<FrameLayout>(R.id.right_icon_container)!! }
    /**
     * Setting this always pairs the color with the default ripple. obtainAttrs sets the card color
     * directly, so this field keeps the theme value rather than the XML one.
     */
    var background: Int = context.getThemedColor(attr = R.attr.colorCardTint)
        set(value) {
            field = value
            setBackgroundColor(value, ContextCompat.getColor(context, R.color.color_ripple))
        }


    var messageAppearance: Int = R.style.Text_Body_Medium
        set(value) {
            // Zero stands for "no appearance" and is ignored, keeping the earlier style;
            // obtainAttrs passes 0 when the attribute is absent.
            if (value != 0) {
                field = value
                messageView.setTextAppearance(value)
            }
        }

    var message: CharSequence?
        get() = messageView.text
        set(value) {
            messageView.text = value
        }

        /**
         * This runs inside the base constructor, so open methods execute before subclass property
         * initializers. Fields set here must therefore be lateinit or have no initializer, or the
         * subclass constructor would overwrite them.
         */
        init {
        inflate()
        onViewInflated()
        init(attrs, defStyleAttr)
    }

    open fun inflate() {
        View.inflate(context, R.layout.ym_tip_double_icon, this)
    }

    open fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        context.theme
            .obtainStyledAttributes(attrs, R.styleable.ym_TipView, defStyleAttr, 0)
            .apply {
                obtainAttrs(this)
                recycle()
            }
        context.theme
            .obtainStyledAttributes(attrs, R.styleable.TextInputView, defStyleAttr, 0)
            .apply {
                // Without the attribute, the message has no line limit.
                messageView.maxLines =
                    getInt(R.styleable.TextInputView_android_maxLines, Int.MAX_VALUE)
                recycle()

            }
    }

    open fun obtainAttrs(a: TypedArray) {

        setBackgroundColor(
            a.getColor(
                R.styleable.ym_TipView_ym_tip_background_color, context
                    .getThemedColor(attr = R.attr.colorCardTint)
            ),
            a.getColor(
                R.styleable.ym_TipView_ym_tip_background_ripple_color,
                ContextCompat.getColor(context, R.color.color_ripple)
            )
        )

        messageAppearance = a.getResourceId(
            R.styleable.ym_TipView_ym_tip_message_text_appearance,
            0
        )

        message = a.getString(R.styleable.ym_TipView_ym_tip_message)
        // Goes through the overridden setEnabled, so the message view and any subclass icons take
        // the same state.
        isEnabled = a.getBoolean(R.styleable.ym_TipView_ym_tip_enabled, true)
    }

    open fun onViewInflated() = Unit

    private fun setBackgroundColor(background: Int, rippleColor: Int) {
        setCardBackgroundColor(background)
        applyRippleEffect(rippleColor)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        messageView.isEnabled = enabled
    }


    /**
     * The listener is attached to the whole container, replacing any earlier one.
     */
    fun setLeftIconClickListener(listener: () -> Unit) {
        leftIconContainer.setOnClickListener {
            listener()
        }
    }

    fun setRightIconClickListener(listener: () -> Unit) {
        rightIconContainer.setOnClickListener {
            listener()
        }
    }
}
