/*
 * Connects a RuntimeViewModel for password creation to the stateless PasswordCreateScreen
 * overload. Effects go to PasswordCreateEffectHandler and exceptions go to
 * DefaultErrorNoticeHandler. Both handlers and the inner screen receive the same notice channel,
 * and the effect handler also gets the reset-dialog flag. States are mapped by toUiState, and each
 * user input becomes a PasswordCreateAction passed to handleAction. The reset dialog is drawn from
 * a saveable flag, and PasswordCreateStartEffect is launched when the screen enters composition.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.password.create.CloseProcess
import ru.evtatia.sdk.auth.password.create.ConfirmPasswordChanged
import ru.evtatia.sdk.auth.password.create.OffersCheckedChanged
import ru.evtatia.sdk.auth.password.create.PasswordChanged
import ru.evtatia.sdk.auth.password.create.PasswordCreateAction
import ru.evtatia.sdk.auth.password.create.PasswordCreateEffect
import ru.evtatia.sdk.auth.password.create.PasswordCreateFormState
import ru.evtatia.sdk.auth.password.create.PasswordCreateProgressState
import ru.evtatia.sdk.auth.password.create.PasswordCreateState
import ru.evtatia.sdk.auth.password.create.PasswordGenerated
import ru.evtatia.sdk.auth.password.create.ResetProcess
import ru.evtatia.sdk.auth.password.create.SubmitPassword
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.auth.router.auth.handleBackClicked
import ru.evtatia.sdk.auth.ui.compose.ResetProcessDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
fun PasswordCreateScreen(
    viewModel: RuntimeViewModel<PasswordCreateState, PasswordCreateAction, PasswordCreateEffect>,
    route: AuthRoute.PasswordCreate,
    resultData: ResultData,
    remoteConfig: RemoteConfig,
    productType: Config.ProductType,
    resourceMapper: ResourceMapper,
    navigationActions: AuthNavigationActions
) {
    val context = LocalContext.current
    // Remembered so that the effect handler, the error handler and the inner screen keep holding
    // the same Channel instance across recompositions.
    val noticeChannel = remember { Channel<Notice>() }
    // Saveable, so an open reset dialog survives configuration changes; the effect handler
    // receives this state, and the dialog's dismiss lambda sets it back to false.
    val showResetProcessDialog = rememberSaveable { mutableStateOf(false) }

    // Each handler is remembered with every value it captures as a key, so it is rebuilt only when
    // one of them changes and never keeps an old context or route.
    viewModel.effects.observe(
        remember(showResetProcessDialog, noticeChannel, context, navigationActions, resourceMapper, resultData, route) {
            PasswordCreateEffectHandler(
                noticeChannel,
                resourceMapper,
                navigationActions,
                showResetProcessDialog,
                context,
                resultData,
                route
            )
        }
    )

    viewModel.exceptions.observe(
        remember(noticeChannel, context) {
            DefaultErrorNoticeHandler(noticeChannel, context)
        }
    )
    // Until the first state arrives, the screen renders the defaults, in progress.
    val state by viewModel.states.observeFlowAsUiState(CreatePasswordContent(), ::toUiState)

    PasswordCreateScreen(
        state,
        noticeChannel,
        route.isEmailSet,
        remoteConfig,
        route.processType,
        productType,
        remember(navigationActions) {
            // A bound reference to the handleBackClicked extension on this navigationActions
            // instance.
            navigationActions::handleBackClicked
        },
        remember(viewModel) {
            { newPassword: String ->
                viewModel.handleAction(PasswordChanged(newPassword))
            }
        },
        remember(viewModel) {
            { password: String ->
                viewModel.handleAction(ConfirmPasswordChanged(password))
            }
        },
        remember(viewModel, route) {
            {
                // Process type, id and expiry are read from the route when the action is sent;
                // expireAt is optional, so null is passed when the route has none.
                viewModel.handleAction(SubmitPassword(route.processType, route.processId, route.expireAt?.value))
            }
        },
        remember(viewModel) {
            { checked: Boolean ->
                viewModel.handleAction(OffersCheckedChanged(checked))
            }
        },
        remember(viewModel, route) {
            {
                viewModel.handleAction(CloseProcess(route.processType))
            }
        },
        remember(viewModel) {
            { password: String ->
                viewModel.handleAction(PasswordGenerated(password))
            }
        },
    )

    // Dismissing only clears the flag here, while confirming sends ResetProcess to the view model.
    if (showResetProcessDialog.value) {
        ResetProcessDialog(
            resourceMapper,
            route.processType,
            remember(viewModel) {
                {
                    viewModel.handleAction(ResetProcess)
                }
            },
            remember(showResetProcessDialog) {
                {
                    showResetProcessDialog.value = false
                }
            }
        )
    }
    // Keyed on viewModel and route, so a new start effect is built only when either of them
    // changes.
    val startEffect = remember(viewModel, route) {
        PasswordCreateStartEffect(viewModel, route)
    }
    // The first argument is the key; a constant null means the block starts once when this
    // composable enters composition and is not restarted when a new startEffect is remembered.
    LaunchedEffect(null, startEffect)
}

/**
 * Form state maps field by field, turning each error flag into a valid flag, so passwordError true
 * gives isValidFirstPassword false. Progress state carries only the two passwords, so isProgress
 * and the check flags keep the CreatePasswordContent defaults.
 */
private fun toUiState(state: PasswordCreateState): CreatePasswordContent = when (state) {
    is PasswordCreateFormState -> CreatePasswordContent(
        firstPassword = state.password,
        secondPassword = state.confirmPassword,
        isProgress = false,
        isValidLetters = state.hasLetters,
        isValidLength = state.hasLength,
        isValidNumbersContains = state.hasDigits,
        isValidFirstPassword = !state.passwordError,
        isValidSecondPassword = !state.confirmPasswordError,
    )
    is PasswordCreateProgressState -> CreatePasswordContent(firstPassword = state.password, secondPassword = state.confirmPassword)
}
