/*
 * Gives bottom sheets a shared lifecycle. Dependencies are injected in onCreate, and the binding
 * is made in onCreateView and dropped in onDestroyView. The first content is shown only on a fresh
 * start, and state is observed from the first onStart. The view model is resolved lazily from the
 * subclass's first type argument through the injected factory, and the dialog's dragging follows
 * isSwipeToDismissEnabled.
 */
package payment.spay

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.reflect.ParameterizedType

/**
 * A bottom sheet whose view model (its first type argument) comes from the graph's factory. Its content
 * starts with [showEmptyFragment]; [isSwipeToDismissEnabled] says whether dragging it down closes it.
 */
abstract class BaseBottomSheetFragment<VM : ViewModel, B : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Must be set, normally by injectDependencies, before the view model is first read; lateinit
     * throws otherwise.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var dataContract: SPayDataContract

    private var _binding: B? = null
    /**
     * Never reset, so observeState runs at most once per instance even when the sheet is stopped
     * and started again.
     */
    private var observing = false

    @Suppress("UNCHECKED_CAST")
    private val model: VM by lazy {
        // Works only when the runtime class extends this one directly with concrete type
        // arguments: class X : BaseBottomSheetFragment<PayVM, PayBinding>() yields PayVM, but a
        // subclass of X fails the cast.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        // Scoped to this fragment, so the same instance is returned for as long as the fragment's
        // view model store lives.
        ViewModelProvider(this, viewModelFactory)[type]
    }

    fun getViewModel(): VM = model

    abstract fun createBinding(): B

    open fun injectDependencies() = Unit

    open fun observeState() = Unit

    open fun showEmptyFragment() = Unit

    open val isSwipeToDismissEnabled: Boolean get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first, so viewModelFactory and dataContract are set before any later callback reads
        // them.
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding().also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On restore the child fragment manager brings back its own fragments, so the first
        // content is added only on a fresh start; executing at once gives it a view before
        // onStart.
        if (savedInstanceState == null) {
            showEmptyFragment()
            childFragmentManager.executePendingTransactions()
        }
    }

    /** The sheet follows its view model once it is started, when its first content has its view. */
    override fun onStart() {
        super.onStart()
        if (!observing) observeState()
        observing = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // onCreateDialog runs before onCreateView, so an override of isSwipeToDismissEnabled
            // cannot rely on the binding.
            behavior.isDraggable = isSwipeToDismissEnabled
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Between here and the next onCreateView the binding is null, so no views are held after
        // they are destroyed.
        _binding = null
    }
}
