package ru.evtatia.sdk.gui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.show

/** Shows the outcome of an operation once it ends: a success or a failure mark. */
class ResultAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun showSuccess() = showResult(R.drawable.ym_gui_result_success)

    fun showFailure() = showResult(R.drawable.ym_gui_result_failure)

    private fun showResult(image: Int) {
        setImageResource(image)
        alpha = 0f
        show()
        animate().alpha(1f)
    }
}
