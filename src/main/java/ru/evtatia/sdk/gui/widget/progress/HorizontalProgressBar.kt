package ru.evtatia.sdk.gui.widget.progress

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** A determinate horizontal progress bar. */
class HorizontalProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr)
