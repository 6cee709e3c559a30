/*
 * Hosts the finishing-failure screen. It sends the view model's effects to
 * FinishingFailureEffectHandler and its exceptions to DefaultErrorHandler, and it maps its states
 * into FailureUiState for FailureScreen. User taps go back to the view model as actions. A
 * ShowSheet effect sets a shared flag that keeps the support bottom sheet in composition until the
 * sheet is dismissed. Both handlers and the screen share one notice channel, which is remembered
 * for the life of the composition.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.finishing.failure.CallSupportAction
import ru.evtatia.sdk.auth.finishing.failure.EmailSupportAction
import ru.evtatia.sdk.auth.finishing.failure.FinishingFailureAction
import ru.evtatia.sdk.auth.finishing.failure.FinishingFailureContent
import ru.evtatia.sdk.auth.finishing.failure.FinishingFailureEffect
import ru.evtatia.sdk.auth.finishing.failure.FinishingFailureState
import ru.evtatia.sdk.auth.finishing.failure.PrimaryAction
import ru.evtatia.sdk.auth.finishing.failure.SecondaryAction
import ru.evtatia.sdk.auth.finishing.failure.presentation.bottomSheet.SupportBottomSheet
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AuthFinishingFailureController(
    viewModel: RuntimeViewModel<FinishingFailureState, FinishingFailureAction, FinishingFailureEffect>,
    supportPhone: String,
    supportEmail: String,
    failure: String,
    navigationActions: DefaultNavigationActions
) {
    val context = LocalContext.current
    // The cast fails when no Activity is provided. The activity later decides whether the root or
    // the nested auth flow is finished.
    val activity = LocalActivity.current as Activity
    // This channel is passed to both handlers and to FailureScreen, so every alert goes through
    // one channel.
    val notices = remember { Channel<Notice>() }
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    // The effect handler sets this to true on ShowSheet, and onDismiss sets it back to false. It
    // needs no remember key because the same state object lives across recompositions.
    val sheetVisible = remember { mutableStateOf(false) }

    viewModel.effects.observe(
        remember(context, supportPhone, notices, supportEmail, activity, navigationActions) {
            FinishingFailureEffectHandler(
                context,
                supportPhone,
                notices,
                supportEmail,
                sheetVisible,
                activity,
                navigationActions
            )::handle
        }
    )

    viewModel.exceptions.observe(
        remember(notices, context) { DefaultErrorHandler(notices, context)::handle },
    )

    // FailureScreenEmptyState is shown until the flow emits. After that, each
    // FinishingFailureContent becomes a FailureUiState that pairs the given failure text with that
    // state's details.
    val state by viewModel.states.observeFlowAsUiState(
        FailureScreenEmptyState,
        remember(failure) {
            { it: FinishingFailureState ->
                when (it) {
                    is FinishingFailureContent -> FailureUiState(failure, it.details)
                }
            }
        }
    )

    FailureScreen(
        state,
        notices,
        remember(viewModel) { { viewModel.handleAction(PrimaryAction) } },
        remember(viewModel) { { viewModel.handleAction(SecondaryAction) } },
        remember(activity, navigationActions) { FinishNavigationAction(activity, navigationActions) }
    )

    // The sheet is composed only while the flag is set. onDismiss hides it through sheetState and
    // then clears the flag, which removes it from composition.
    if (sheetVisible.value) {
        val onCallClick = remember(viewModel) { { viewModel.handleAction(CallSupportAction) } }
        val onEmailClick = remember(viewModel) { { viewModel.handleAction(EmailSupportAction) } }
        val onDismiss = remember(sheetState, scope) {
            { sheetState.dismiss(scope) { sheetVisible.value = false } }
        }
        SupportBottomSheet(supportPhone, sheetState, onCallClick, onEmailClick, onDismiss)
    }
}
