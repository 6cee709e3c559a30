/*
 * Turns each SelectUiState effect into a screen reaction. Loading raises a shared boolean, errors
 * become notices through handleFailure on the channel, open effects navigate with the current
 * route, and ReturnBack closes the flow.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.auth.select.ErrorReceived
import ru.evtatia.sdk.auth.select.LoadingStarted
import ru.evtatia.sdk.auth.select.OpenAccount
import ru.evtatia.sdk.auth.select.OpenDialog
import ru.evtatia.sdk.auth.select.OpenSection
import ru.evtatia.sdk.auth.select.OpenService
import ru.evtatia.sdk.auth.select.ReturnBack
import ru.evtatia.sdk.auth.select.SelectUiState
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.handleFailure
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/**
 * loadingState belongs to the caller. It is only ever set here, and the owner must reset it.
 */
internal class SelectEffectsCollector(
    private val channel: Channel<Notice>,
    private val resourceMapper: ResourceMapper,
    private val navigationActions: AuthNavigationActions,
    private val route: AuthRoute.SelectAccount,
    private val loadingState: MutableState<Boolean>,
) {

    suspend fun collect(event: SelectUiState) {
        // OpenAccount, OpenService, OpenSection and OpenDialog all pass their process and this
        // route to the same open call.
        when (event) {
            is LoadingStarted -> {
                // Only ever set to true. Repeated LoadingStarted effects leave it true.
                loadingState.value = true
            }
            is ErrorReceived -> handleFailure(channel, resourceMapper.map(event.error))
            is OpenAccount -> navigationActions.open(event.process, route)
            is OpenService -> navigationActions.open(event.process, route)
            is OpenSection -> navigationActions.open(event.process, route)
            is OpenDialog -> navigationActions.open(event.process, route)
            is ReturnBack -> navigationActions.close()
        }
    }
}
