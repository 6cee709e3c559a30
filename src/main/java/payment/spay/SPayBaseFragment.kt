package payment.spay

import androidx.viewbinding.ViewBinding

/**
 * Базовый фрагмент, сообщающий модели о старте и остановке экрана.
 */
abstract class SPayBaseFragment<VM : SPayBaseViewModel, B : ViewBinding> : BaseBindingFragment<VM, B>() {

    /**
     * Both overrides are final, so subclasses cannot skip the start and stop events.
     */
    final override fun onStart() {
        super.onStart()
        viewModel.handleEvent(ScreenStart)
    }

    final override fun onStop() {
        // Stop is reported before super.onStop, the reverse of onStart.
        viewModel.handleEvent(ScreenStop)
        super.onStop()
    }
}
