/*
 * A non-cancelable dialog with a progress indicator and, optionally, a switcher showing fading
 * text. The companion methods add at most one instance under TAG and return the existing one if it
 * is already there. showSuccess and showFailure shrink the indicator to zero, switch the result
 * view, and swap in the matching text. Views are only reachable between onCreateView and
 * onDestroyView, so those calls are valid only while the view exists.
 */
package ru.evtatia.sdk.gui.dialog

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.ViewSwitcher
import androidx.fragment.app.FragmentManager
import androidx.appcompat.content.res.AppCompatResources
import ru.evtatia.sdk.gui.base.BaseNoTitleDialogFragment
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.gui.databinding.ProgressDialogBinding
import ru.evtatia.sdk.gui.utils.extensions.show
import ru.evtatia.sdk.gui.widget.text.TextCaption1View

class ProgressDialog : BaseNoTitleDialogFragment(), ViewSwitcher.ViewFactory {

    companion object {

        private const val TAG = "ProgressDialog"

        private const val KEY_PROGRESS_TEXT = "progressText"

        private const val KEY_SUCCESS_TEXT = "successText"

        private const val KEY_FAILURE_TEXT = "failureText"

        private const val KEY_SHOW_WITHOUT_DESCRIPTION = "withoutText"

        /**
         * Does nothing if no dialog is found. Allowing state loss lets it dismiss even after the
         * host has saved its state.
         */
        fun hide(manager: FragmentManager) {
            getIfShown(manager)?.dismissAllowingStateLoss()
        }

        /**
         * If a dialog is already shown, that dialog is returned and the new arguments are ignored.
         */
        fun show(manager: FragmentManager): ProgressDialog {
            return getIfShown(manager) ?: ProgressDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_SHOW_WITHOUT_DESCRIPTION, true)
                }
                show(manager, TAG)
                // Running the pending add right away means a call just after this one already
                // finds the dialog through getIfShown.
                manager.executePendingTransactions()
            }
        }

        /**
         * Null success or failure texts are not stored, so the later result call passes null to
         * setText.
         */
        fun showWithDescription(
            manager: FragmentManager,
            progressText: String,
            successText: String? = null,
            failureText: String? = null
        ): ProgressDialog {
            return getIfShown(manager) ?: ProgressDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_PROGRESS_TEXT, progressText)
                    successText?.let {
                        putString(KEY_SUCCESS_TEXT, successText)
                    }
                    failureText?.let {
                        putString(KEY_FAILURE_TEXT, failureText)
                    }
                }
                show(manager, TAG)
                manager.executePendingTransactions()
            }
        }

        fun getIfShown(manager: FragmentManager): ProgressDialog? =
            manager.findFragmentByTag(TAG) as ProgressDialog?

        //private methods
        private fun onProgressAnimationUpdate(dialog: ProgressDialog, animator: ValueAnimator) {
            with(dialog.binding) {
                with(progress) {
                    layoutParams.height = animator.animatedValue as Int
                    layoutParams.width = animator.animatedValue as Int
                    requestLayout()
                }
            }
        }
    }

    /**
     * Read once from the arguments. Missing arguments count as false, which means the description
     * is shown.
     */
    private val showWithoutDescription: Boolean by lazy {
        arguments?.getBoolean(KEY_SHOW_WITHOUT_DESCRIPTION) ?: false
    }
    /**
     * Null outside the view's lifetime. The binding getter throws while it is null.
     */
    private var viewBinding: ProgressDialogBinding? = null
    private var animator: ValueAnimator? = null

    private fun hideProgress() {
        animator?.cancel()
        // Any earlier animation is cancelled first so two animators don't fight over the same
        // layout params. The new one starts from the current height, e.g. 48 px down to 0.
        animator = ValueAnimator.ofInt(binding.progress.height, 0).apply {
            interpolator = AccelerateInterpolator()
            addUpdateListener { onProgressAnimationUpdate(this@ProgressDialog, it) }
            start()
        }
    }

    private fun setBackground() {
        dialog?.window?.setBackgroundDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.bg_rounded_20_essential)
        )
    }

    /**
     * Called after super.onStart so the fixed size taken from dimensions applies to the dialog's
     * window.
     */
    private fun setDialogSize() {
        val width = resources.getDimensionPixelSize(R.dimen.progress_dialog_width)
        val height = resources.getDimensionPixelSize(R.dimen.progress_dialog_height)
        dialog?.window?.setLayout(width, height)
    }

    private fun setupDescription() {
        // With no description, the switcher is never set up or shown.
        if (showWithoutDescription) return

        binding.description.apply {
            // The factory is set before setText so the switcher has views from makeView to hold
            // the text.
            setFactory(this@ProgressDialog)
            inAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
            outAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out)
            setText(arguments?.getString(KEY_PROGRESS_TEXT))
            show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setBackground()
        // Back press and outside touches can't dismiss it, so hide must be called.
        isCancelable = false
        viewBinding = ProgressDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDescription()
    }

    override fun onStart() {
        super.onStart()
        setDialogSize()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running shrink animation when the fragment goes away.
        animator?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /**
     * Builds each child of the description switcher as centred caption text.
     */
    override fun makeView(): View {
        return TextCaption1View(requireContext()).apply {
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            gravity = Gravity.CENTER_HORIZONTAL
        }
    }

    /**
     * Needs a live view, because binding throws otherwise. The text changes with the fade
     * animations set in setupDescription.
     */
    fun showFailure() {
        hideProgress()
        binding.result.showFailure()
        if (showWithoutDescription) return
        binding.description.setText(arguments?.getString(KEY_FAILURE_TEXT))
    }

    fun showSuccess() {
        hideProgress()
        binding.result.showSuccess()
        if (showWithoutDescription) return
        binding.description.setText(arguments?.getString(KEY_SUCCESS_TEXT))
    }

    /**
     * Unlike the result methods, this sets the text even when the dialog was opened without a
     * description.
     */
    fun updateText(text: String) {
        binding.description.setText(text)
    }

    //view binding
    private val binding: ProgressDialogBinding
        get() = requireNotNull(viewBinding)
}
