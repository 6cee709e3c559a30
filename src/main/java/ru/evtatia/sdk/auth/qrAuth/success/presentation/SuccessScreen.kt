/*
 * Connects a RuntimeViewModel to SuccessNoticesScreen. A Finish effect sets RESULT_OK on the
 * hosting activity and closes it. Every exception becomes an alert notice sent through a local
 * channel. The close button, the OK button and system back all send the same Close action.
 */
package ru.evtatia.sdk.auth.qrAuth.success.presentation

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.qrAuth.success.SuccessAction
import ru.evtatia.sdk.auth.qrAuth.success.SuccessState
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
internal fun SuccessScreen(
    viewModel: RuntimeViewModel<*, SuccessAction, SuccessState>,
    config: QrAuthConfig?,
) {
    val context = LocalContext.current
    val activity = LocalActivity.current

    // Channel() with no capacity is a rendezvous channel, so send suspends until the screen
    // receives. Because it is remembered, the screen keeps reading the same channel this function
    // writes to.
    val notices = remember { Channel<Notice>() }

    viewModel.effects.observe { state ->
        when (state) {
            SuccessState.Finish -> {
                // When no activity is available, both calls are skipped and the screen stays open.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }
    viewModel.exceptions.observe {
        // The exception itself is not read, so every failure shows the same default error text.
        val errorMessage = context.getString(R.string.auth_default_error)
        notices.send(Notice.alert(errorMessage))
    }
    SuccessNoticesScreen(
        notices = notices,
        config = config,
        onBack = { viewModel.handleAction(SuccessAction.Close) },
    )
    // System back triggers the same action as the confirm button
    BackHandler(onBack = { viewModel.handleAction(SuccessAction.Close) })
}
