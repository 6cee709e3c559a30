/*
 * A phone entry built in code: a fixed "+7" label beside an edit field that accepts digits only,
 * at most ten of them. After every change, the field's digits go to whatever listener is set at
 * that moment.
 */
package spay.sdk.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.doAfterTextChanged

/** A Russian phone number: the +7 prefix and the number's ten digits, handed to [onPhoneChanged] as they are typed. */
class PhoneNumberCompositeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var onPhoneChanged: ((String) -> Unit)? = null

    val input = AppCompatEditText(context).apply {
        inputType = InputType.TYPE_CLASS_PHONE
        // Both filters also apply to text set from code, so the field never holds more than DIGITS
        // digits.
        filters = arrayOf(DigitsKeyListener.getInstance("0123456789"), InputFilter.LengthFilter(DIGITS))
        // The listener is read at each change, so one set after construction still gets every
        // later edit; while it is null, edits are passed to no one.
        doAfterTextChanged { text -> onPhoneChanged?.invoke(text.toString().filter(Char::isDigit)) }
    }

    init {
        addView(AppCompatTextView(context).apply { text = PREFIX })
        // A width of 0 with weight 1 gives the field all the width the prefix leaves in this row.
        addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    private companion object {
        const val PREFIX = "+7"
        const val DIGITS = 10
    }
}
