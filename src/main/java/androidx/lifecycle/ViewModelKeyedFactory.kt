package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import javax.inject.Provider

/**
 * The payments' view-model factory (a class of this project): makes the view model whose creator is held
 * under the key the screen asks for (ViewModelProvider's get(key, class)).
 */
class ViewModelKeyedFactory(private val creators: Map<String, Any>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val key = extras[ViewModelProvider.VIEW_MODEL_KEY]
        val creator = creators[key] ?: throw IllegalArgumentException("No view model under $key")
        return (creator as Provider<*>).get() as T
    }
}
