/*
 * Renders the email code confirmation step and connects it to a RuntimeViewModel. User input in
 * EmailConfirmContent becomes actions sent to the view model. View model states are mapped into
 * ConfirmViewState for display. One-off effects drive navigation, the help callback, a reset
 * dialog and a wait-confirmation bottom sheet. Failures and exceptions are turned into notices
 * through a shared channel.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcessSetEmail
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.email.confirm.CancelClick
import ru.evtatia.sdk.auth.email.confirm.CodeEntered
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmAction
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmEffect
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmState
import ru.evtatia.sdk.auth.email.confirm.Init
import ru.evtatia.sdk.auth.email.confirm.LinkClick
import ru.evtatia.sdk.auth.email.confirm.OffersChecked
import ru.evtatia.sdk.auth.email.confirm.ResendStart
import ru.evtatia.sdk.auth.email.confirm.RestartProcess
import ru.evtatia.sdk.auth.email.confirm.RetryClick
import ru.evtatia.sdk.auth.email.confirm.ShowHelp
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.auth.router.auth.openEnrollment
import ru.evtatia.sdk.auth.ui.compose.ResetProcessDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.handleFailure
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheet
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EmailConfirmScreen(
    viewModel: RuntimeViewModel<EmailConfirmState, EmailConfirmAction, EmailConfirmEffect>,
    route: AuthRoute.EmailConfirm,
    resultData: ResultData,
    remoteConfig: RemoteConfig?,
    resourceMapper: ResourceMapper,
    productType: Config.ProductType,
    navigationActions: AuthNavigationActions,
    showHelp: () -> Unit
) {
    val context = LocalContext.current
    // The same channel is handed to EmailConfirmContent and fed by both the failure handler and
    // the exception observer, so every notice from this screen goes through one queue.
    val noticeSender = remember { Channel<Notice>() }
    val scope = rememberCoroutineScope()

    // Null keeps the bottom sheet out of the composition; a non-null value shows it until the
    // sheet's dismiss callback sets it back to null.
    var waitConfirmation by remember { mutableStateOf<WaitConfirmationBottomSheetData?>(null) }

    val sheetState = rememberModalBottomSheetState()

    // Saveable, so an open dialog stays open across configuration changes; it is set by the Resent
    // effect and cleared only by the dialog's dismiss callback.
    var resentDialogVisible by rememberSaveable { mutableStateOf(false) }

    viewModel.effects.observe { effect ->
        when (effect) {
            is EmailConfirmEffect.Failure -> handleFailure(noticeSender, effect.failure, resourceMapper) {
                // When handleFailure invokes this lambda, its argument is wrapped into sheet data,
                // which makes the WaitConfirmationBottomSheet below appear.
                waitConfirmation = WaitConfirmationBottomSheetData(it)
            }
            is EmailConfirmEffect.Closed -> navigationActions.close()
            is EmailConfirmEffect.Finished -> navigationActions.openEnrollment(
                EnrollmentProcessSetEmail(route.processId, route.expireAt.value, false, null),
                route,
            )
            is EmailConfirmEffect.Resent -> resentDialogVisible = true
            is EmailConfirmEffect.Help -> showHelp.invoke()
            is EmailConfirmEffect.MarketingChanged -> {
                // The acceptance flag is written into the shared resultData before navigating, so
                // it is already stored when the enrollment step opens.
                resultData.marketingNewsLetterByEmailAccepted = effect.accepted
                navigationActions.openEnrollment(effect.answer, route)
            }
        }
    }

    // Any exception, whatever its type, produces the same generic alert text from resources.
    viewModel.exceptions.observe {
        val noticeMessage = context.getString(R.string.auth_default_error)
        val notice = Notice.alert(noticeMessage)
        noticeSender.send(notice)
    }

    // Starts from Loading until the first state arrives. Email and the resend time come from the
    // route, not the state. For example, Loading maps to loading=true and resending=false, while
    // Resending maps to loading=false and resending=true with the error always dropped to null.
    val uiState by viewModel.states.observeFlowAsUiState<EmailConfirmState, ConfirmViewState>(Loading) {
        val email = route.email
        val nextAvailableFrom = route.nextResendFrom.value
        when (it) {
            is EmailConfirmState.Loading -> ConfirmContent(
                it.code,
                email,
                nextAvailableFrom,
                true,
                false,
                it.offersChecked,
                it.error?.let { error -> resourceMapper.map(error.toFailure()) },
            )
            is EmailConfirmState.Content -> ConfirmContent(
                it.code,
                email,
                nextAvailableFrom,
                false,
                false,
                it.offersChecked,
                it.error?.let { error -> resourceMapper.map(error.toFailure()) },
            )
            is EmailConfirmState.Resending -> ConfirmContent(
                it.code,
                email,
                nextAvailableFrom,
                false,
                true,
                it.offersChecked,
                null,
            )
        }
    }
    // Each callback wraps one view model action. CodeEntered also passes route.secretLength, and
    // ResendStart passes the route's process type, id and expiry.
    EmailConfirmContent(
        uiState,
        noticeSender,
        route.isCurrentUserAccountEmail,
        remoteConfig,
        route.processType,
        productType,
        { viewModel.handleAction(RetryClick) },
        { viewModel.handleAction(CodeEntered(it, route.secretLength)) },
        { viewModel.handleAction(OffersChecked(it)) },
        { viewModel.handleAction(ResendStart(route.processType, route.processId, route.expireAt.value)) },
        { viewModel.handleAction(RestartProcess(route.processType, route.processId)) },
        { viewModel.handleAction(ShowHelp.instance) },
        { viewModel.handleAction(LinkClick(route.processType, route.processId)) },
        navigationActions::back,
    )

    if (resentDialogVisible) {
        // Its first callback sends CancelClick to the view model, and its second only hides the
        // dialog locally.
        ResetProcessDialog(
            resourceMapper,
            route.processType,
            { viewModel.handleAction(CancelClick) },
            { resentDialogVisible = false },
        )
    }

    waitConfirmation?.also {
        WaitConfirmationBottomSheet(it, sheetState) {
            // The sheet is animated closed first, and only then is the data cleared, which removes
            // the sheet from the composition.
            sheetState.dismiss(scope) { waitConfirmation = null }
        }
    }

    // Runs once when the screen enters the composition
    LaunchedEffect(Unit) {
        // Init carries only the process type and id; everything else the screen shows comes from
        // the route directly.
        viewModel.handleAction(Init(route.processType, route.processId))
    }
}
