package ru.evtatia.sdk.gui.widget.pager

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The page dots under an image pager. */
class CirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
