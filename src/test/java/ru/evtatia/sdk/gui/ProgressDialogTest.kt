/*
 * Shows ProgressDialog through its static helpers on a FragmentActivity's fragment manager and
 * inspects its view tree. One test checks that a second show returns the same dialog, that the
 * dialog cannot be cancelled, that the description is hidden and the width comes from a dimen,
 * that success shows the success drawable, and that hide removes the dialog. The other checks that
 * the description's TextSwitcher holds the progress text and then the failure text.
 */
package ru.evtatia.sdk.gui

import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.gui.dialog.ProgressDialog
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.view.ResultAnimationView

/** ProgressDialog shown over an Activity, with and without a description, and hidden again. */
@RunWith(RobolectricTestRunner::class)
class ProgressDialogTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val manager = activity.supportFragmentManager

    /**
     * requireView throws unless the dialog's view has been created, so this is read only after
     * show.
     */
    private fun description(dialog: ProgressDialog): TextSwitcher = dialog.requireView().requireViewById(R.id.description)

    /**
     * A TextSwitcher holds two TextViews and swaps between them, so the tests look for a text
     * among the children rather than at one position.
     */
    private fun texts(dialog: ProgressDialog) = description(dialog).let { switcher ->
        (0 until switcher.childCount).map { (switcher.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun showsOnceWithoutDescriptionAndHides() {
        val dialog = ProgressDialog.show(manager)
        assertTrue(dialog.requireDialog().isShowing)
        // Calling show again while the dialog is shown is expected to return the same fragment
        // instead of adding a second one.
        assertSame(dialog, ProgressDialog.show(manager))
        assertFalse(dialog.isCancelable)
        assertEquals(View.GONE, description(dialog).visibility)
        // The dialog window's width is expected to equal the progress_dialog_width dimen in
        // pixels.
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.progress_dialog_width),
            dialog.requireDialog().window!!.attributes.width)
        dialog.showSuccess()
        val result = dialog.requireView().requireViewById<ResultAnimationView>(R.id.result)
        assertEquals(View.VISIBLE, result.visibility)
        // createdFromResId tells which drawable resource the result view's image was loaded from.
        assertEquals(R.drawable.ym_gui_result_success, shadowOf(result.drawable).createdFromResId)

        ProgressDialog.hide(manager)
        // Runs the pending fragment transactions now, so the checks below see the dialog removed.
        manager.executePendingTransactions()
        assertNull(ProgressDialog.getIfShown(manager))
        assertFalse(dialog.isAdded)
    }

    @Test
    fun descriptionFollowsProgressAndResult() {
        // The three texts are for progress, success and failure; showFailure is expected to switch
        // the description to the third.
        val dialog = ProgressDialog.showWithDescription(manager, "Paying", "Paid", "Not paid")
        assertEquals(View.VISIBLE, description(dialog).visibility)
        assertTrue(texts(dialog).contains("Paying"))
        dialog.showFailure()
        assertTrue(texts(dialog).contains("Not paid"))
        val result = dialog.requireView().requireViewById<ResultAnimationView>(R.id.result)
        assertEquals(R.drawable.ym_gui_result_failure, shadowOf(result.drawable).createdFromResId)
    }
}
