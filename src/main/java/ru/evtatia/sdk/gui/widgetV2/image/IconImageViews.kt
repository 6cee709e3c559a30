/*
 * An abstract icon view and five subclasses that add nothing but their names. The base gives every
 * icon view an image property over the ImageView drawable.
 */
package ru.evtatia.sdk.gui.widgetV2.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Base of the kit's icon views: [image] is the icon they show. */
abstract class AbstractIconImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Reads and writes the same drawable as ImageView: the getter returns drawable and the setter
     * calls setImageDrawable. Setting null clears the icon, and an icon set with setImageResource
     * reads back here too.
     */
    var image: Drawable?
        get() = drawable
        set(value) = setImageDrawable(value)
}

/**
 * Takes the base's defaults unchanged, as do the four classes below.
 */
class IconImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractIconImageView(context, attrs, defStyleAttr)

class IconVectorFadeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractIconImageView(context, attrs, defStyleAttr)

class IconVectorFadeInverseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractIconImageView(context, attrs, defStyleAttr)

class IconVectorFadeLargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractIconImageView(context, attrs, defStyleAttr)

class IconVectorSmallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractIconImageView(context, attrs, defStyleAttr)
