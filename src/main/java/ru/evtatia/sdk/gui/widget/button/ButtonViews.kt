/*
 * Button classes that differ only in the default style attribute each passes to AppCompatButton.
 * @JvmOverloads gives them the context-and-attrs constructor that layout inflation calls.
 */
package ru.evtatia.sdk.gui.widget.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** The kit's buttons, one per kind; layouts and code set their text and listeners like any Button. */
class PrimaryButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr)

/**
 * Same default style as PrimaryButtonView, so only the class name, or attrs from a layout, tell
 * them apart.
 */
class SecondaryButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr)

/**
 * The three flat buttons share borderlessButtonStyle.
 */
class FlatButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.borderlessButtonStyle
) : AppCompatButton(context, attrs, defStyleAttr)

class FlatAlertButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.borderlessButtonStyle
) : AppCompatButton(context, attrs, defStyleAttr)

/**
 * Nothing here disables the button; isEnabled stays as the caller sets it.
 */
class FlatButtonDisableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.borderlessButtonStyle
) : AppCompatButton(context, attrs, defStyleAttr)

/**
 * The one button whose defaults come from buttonStyleSmall.
 */
class TagButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyleSmall
) : AppCompatButton(context, attrs, defStyleAttr)
