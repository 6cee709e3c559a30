package payment.spay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import spay.sdk.api.PaymentResult
import spay.sdk.api.SpayError

/**
 * A checkout screen: takes its dependencies from the SDK's graph, builds its binding by hand, gets its
 * view model from the graph's factory, then sets up its views and follows its view model. The
 * notify* calls end the checkout with a result for the merchant.
 */
abstract class BaseBindingFragment<VM : ViewModel, B : ViewBinding> : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var configStore: ConfigStore
    lateinit var dataContract: SPayDataContract
    lateinit var screenDependencies: ScreenDependencies

    var _binding: B? = null
    val binding: B get() = _binding ?: throw BindingErrors.notInitialized

    val viewModel: VM by lazy { ViewModelProvider(this, viewModelFactory)[getViewModelClass()] }

    abstract fun getViewModelClass(): Class<VM>

    abstract fun createBinding(): ViewBinding

    open fun injectDependencies() = Unit

    open fun initViews() = setupClickListeners()

    open fun setupClickListeners() = Unit

    open fun observeViewModel() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModelFactory = DiHolder.component!!.viewModelFactoryProvider.get()
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding() as B
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun finish(result: PaymentResult) = DiHolder.component!!.paymentFlowHandlerProvider.get().finish(result)

    fun notifyApiSuccessPayment() = finish(PaymentResult.Success)

    fun notifyApiFailedPayment(message: String?) = finish(PaymentResult.Error(SpayError.Failed(message)))

    fun notifyApiError(error: SpayError) = finish(PaymentResult.Error(error))

    fun notifyCancel() = finish(PaymentResult.Cancel)

    /** The merchant's own checkouts take over: this one ends as cancelled. */
    fun backToSbolCheckouts() = notifyCancel()

    fun closeScreen() = DiHolder.component!!.paymentFlowHandlerProvider.get().close()

    /** The user's payment settings changed: the order's options load again. */
    fun notifyApiSettingsChanged() = DiHolder.component!!.paymentFlowHandlerProvider.get().reload()
}

/** A binding read before it is built, or after its view is gone. */
object BindingErrors {
    val notInitialized = IllegalStateException("The screen's binding is not initialized")
}
