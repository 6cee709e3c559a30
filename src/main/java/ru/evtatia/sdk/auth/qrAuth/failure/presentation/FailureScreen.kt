/*
 * Shows the QR authorization failure screen and wires it to its view model. Effects finish the
 * hosting activity with a result, and exceptions become alert notices. Close and back gestures go
 * back to the view model as actions. The displayed state is built from the failure carried by the
 * navigation route.
 */
package ru.evtatia.sdk.auth.qrAuth.failure.presentation

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.qrAuth.failure.BackClick
import ru.evtatia.sdk.auth.qrAuth.failure.CloseClick
import ru.evtatia.sdk.auth.qrAuth.failure.FailureAction
import ru.evtatia.sdk.auth.qrAuth.failure.FailureEffect
import ru.evtatia.sdk.auth.qrAuth.failure.FailureEffectCancel
import ru.evtatia.sdk.auth.qrAuth.failure.FailureEffectSuccess
import ru.evtatia.sdk.auth.qrAuth.failure.FailureModel
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute.AuthFailure
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
internal fun FailureScreen(
    viewModel: RuntimeViewModel<FailureModel, FailureAction, FailureEffect>,
    route: AuthFailure,
) {
    val context = LocalContext.current
    val activity: Activity? = LocalActivity.current
    // The channel is remembered so that one notice channel survives recompositions and is shared
    // with the content.
    val notices = remember { Channel<Notice>() }

    // Both effects end the activity; when there is no hosting activity, the null-safe calls do
    // nothing.
    viewModel.effects.observe { failure ->
        when (failure) {
            FailureEffectCancel -> {
                activity?.setResult(Activity.RESULT_CANCELED)
                activity?.finish()
            }
            FailureEffectSuccess -> {
                activity?.setResult(200)
                activity?.finish()
            }
        }
    }

    viewModel.exceptions.observe {
        notices.send(
            Notice.alert(
                context.getString(R.string.auth_default_error)
            )
        )
    }

    // The mapping lambda ignores its input, so model updates still yield the state built from
    // route.failure.
    val state = viewModel.states.observeFlowAsUiState(FailureState(route.failure)) {
        FailureState(route.failure)
    }.value

    // Both content callbacks send CloseClick.
    FailureScreenContent(
        state,
        notices,
        { viewModel.handleAction(CloseClick) },
        { viewModel.handleAction(CloseClick) }
    )

    // System back is routed to the view model as BackClick instead of closing the screen directly.
    BackHandler {
        viewModel.handleAction(BackClick)
    }
}
