/*
 * Positive-button handler for the access dialog: invoking it sends AcquireAction with the route's
 * process type and process id to the view model.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.runtime.MutableState
import ru.evtatia.sdk.auth.finishing.success.AcquireAction
import ru.evtatia.sdk.auth.finishing.success.SuccessAction
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.march.RuntimeViewModel

class AcquireConfirmHandler(
    private val viewModel: RuntimeViewModel<*, SuccessAction, *>,
    private val route: AuthRoute.AuthFinishingSuccess,
    private val acquireState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.handleAction(
            AcquireAction(
                processType = route.processType,
                processId = route.processId
            )
        )
        // The shared flag is lowered only after the action is handed over, which removes the
        // dialog, since the screen draws it only while the flag is true.
        acquireState.value = false
    }
}
