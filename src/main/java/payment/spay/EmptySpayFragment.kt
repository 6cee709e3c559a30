/*
 * Shows an empty screen by inflating spay_layout_empty with no parent and returning its root as
 * the fragment's view.
 */
package payment.spay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import ru.evtatia.sdk.kassa.payments.R

internal class EmptySpayFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val constraintLayout = layoutInflater.inflate(R.layout.spay_layout_empty, null, false)
            ?: throw NullPointerException("rootView")
        // Throws ClassCastException unless the layout's root is a FrameLayout.
        return constraintLayout as FrameLayout
    }
}
