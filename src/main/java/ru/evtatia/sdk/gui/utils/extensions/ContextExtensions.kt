package ru.evtatia.sdk.gui.utils.extensions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

/** The colour that the context's theme gives [attr], or 0 when the theme does not set it. */
fun Context.getThemedColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) return 0
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}
