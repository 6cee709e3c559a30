package payment.spay

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Builds a coroutine body that collects [states] and shows each one in [helperManager]. */
internal fun collectHelperStates(
    states: Flow<HelperState>,
    helperManager: HelperManager,
    context: Context,
): suspend CoroutineScope.() -> Unit = {
    states.collect { state -> helperManager.render(state, context) }
}
