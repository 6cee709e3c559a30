/*
 * Hosts the wait-for-confirmation bottom sheet. It gets a RuntimeViewModel from the current
 * ViewModelStoreOwner, sends its effects to a WaitConfirmStateHandler that holds onDismiss, and
 * sends its exceptions to SendDefaultErrorNotice. It also maps the view model's state stream into
 * ContentState for WaitConfirmationContent. WaitConfirmationViewModelFactory builds the view model
 * from the caller's estimation, and that same estimation is the initial state.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmState
import ru.evtatia.sdk.auth.waitConfirm.impl.WaitConfirmationViewModelFactory
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WaitConfirmationBottomSheet(
    data: WaitConfirmationBottomSheetData,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // Conflated, so a new notice replaces one not yet received and send never suspends.
    val noticeChannel = remember { Channel<Notice>(Channel.CONFLATED) }

    // Keyed on data, so the provider lambda is rebuilt only when the sheet data changes.
    val factoryProvider = remember(data) { { createViewModel(data) } }
    val factory = lazy(factoryProvider)
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "CompositionLocal LocalViewModelStoreOwner not present"
    }
    // With a fixed key, the store returns an instance it already holds and calls the factory only
    // when none exists. The cast restores the state type that the class literal erases.
    @Suppress("UNCHECKED_CAST")
    val viewModel = ViewModelProvider(viewModelStoreOwner.viewModelStore, factory.value)
        .get("WaitConfirmation", RuntimeViewModel::class.java) as RuntimeViewModel<WaitConfirmState, *, *>

    val effectHandler = remember(onDismiss) { WaitConfirmStateHandler(onDismiss = onDismiss) }
    viewModel.effects.observe(effectHandler)

    val errorHandler = remember(noticeChannel, context) {
        SendDefaultErrorNotice(noticeChannel, context)
    }
    viewModel.exceptions.observe(errorHandler)

    // Shows the caller's estimation until the view model emits, then maps each emitted state.
    val state by viewModel.states
        .observeFlowAsUiState(ContentState(data.estimation), WaitConfirmState::toContentState)

    WaitConfirmationContent(state = state, sheetState = sheetState, onDismiss = onDismiss)
}

/**
 * Content is the only case handled, and its estimation is carried over unchanged.
 */
private fun WaitConfirmState.toContentState(): ContentState =
    when (this) {
        is WaitConfirmState.Content -> ContentState(estimation)
    }

private fun createViewModel(
    data: WaitConfirmationBottomSheetData
) = WaitConfirmationViewModelFactory(data.estimation)
