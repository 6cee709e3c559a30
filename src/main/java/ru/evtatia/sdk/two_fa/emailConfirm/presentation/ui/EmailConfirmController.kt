/*
 * Composable controller for the email-confirmation screen that gets a RuntimeViewModel stored
 * under the key "EmailConfirm" in the current ViewModelStoreOwner and wires it to the UI. States
 * are mapped to EmailConfirmUiModel values for rendering. Effects go to EmailConfirmEffectHandler,
 * which can push notices into a channel that EmailConfirmContent also receives. User input returns
 * to the view model as actions through small remembered callback objects. When the controller
 * enters composition, it sends RestartSession.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.EntryPointActivity
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmEffectsTracker
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmInteractor
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmReducer
import ru.evtatia.sdk.two_fa.exception.VelocityCheckError
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

@Composable
internal fun EmailConfirmController(
    config: Config,
    interactor: EmailConfirmInteractor,
    resourceMapper: ResourceMapper,
    effectsTracker: EmailConfirmEffectsTracker?,
    onShowHelp: (SessionType) -> Unit,
    onBack: () -> Unit,
    onSuccessConfirm: () -> Unit,
) {
    val context = LocalContext.current
    val factory = lazy {
        createViewModelFactory(context, config, interactor, effectsTracker)
    }
    // Throws IllegalStateException with this message when the controller is composed without a
    // ViewModelStoreOwner.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "CompositionLocal LocalViewModelStoreOwner not present"
    }
    // ViewModelProvider returns the view model already stored under "EmailConfirm" if there is
    // one, so the factory only builds a new one the first time for this store. Generic types are
    // erased at runtime, so the unchecked cast restores them.
    @Suppress("UNCHECKED_CAST")
    val vm = ViewModelProvider(owner.viewModelStore, factory.value)
        .get("EmailConfirm", RuntimeViewModel::class.java)
        as RuntimeViewModel<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>
    // Rendezvous channel, remembered so the effect handler and the content share the same instance
    // across recompositions.
    val noticeChannel = remember { Channel<Notice>() }

    // Rebuilt only when one of these keys changes, so the same handler instance is kept across
    // recompositions.
    val effectHandler = remember(onSuccessConfirm, noticeChannel, resourceMapper, onShowHelp) {
        EmailConfirmEffectHandler(
            onFinish = onSuccessConfirm,
            notifier = noticeChannel,
            resourceMapper = resourceMapper,
            onShowHelp = onShowHelp
        )
    }
    vm.effects.observe(effectHandler)

    // Until the first state arrives, the UI shows EmailConfirmUiModel.Init; after that, each state
    // is mapped with mapStateToUiModel.
    val ui = vm.states.observeFlowAsUiState(EmailConfirmUiModel.Init) { state: EmailConfirm.State ->
        mapStateToUiModel(
            resourceMapper = resourceMapper,
            context = context,
            vm = vm,
            onBack = onBack,
            state = state
        )
    }

    // Each callback is remembered with vm as its key, so the content receives stable instances
    // while the view model stays the same.
    EmailConfirmContent(
        ui.value,
        noticeChannel,
        remember(vm) { CodeChangeHandler(vm) },
        remember(vm) { RestartSessionAction(vm) },
        remember(vm) { ConfirmCodeAction(vm) },
        remember(vm) { ShowHelpAction(vm) },
        onBack
    )

    // The Unit key makes this run once when the controller enters composition; recompositions do
    // not send RestartSession again.
    LaunchedEffect(Unit) {
        vm.handleAction(EmailConfirm.Action.RestartSession)
    }
}

/**
 * The EmailConfirmReducer it builds is passed to ViewModelProvider as the factory.
 */
private fun createViewModelFactory(
    context: Context,
    config: Config,
    interactor: EmailConfirmInteractor,
    effectsTracker: EmailConfirmEffectsTracker?,
): EmailConfirmReducer {
    // Throws ClassCastException if the composition's context is not an EntryPointActivity.
    val activity = context as EntryPointActivity
    return EmailConfirmReducer(
        config,
        interactor,
        effectsTracker,
        activity,
    )
}

private fun mapStateToUiModel(
    resourceMapper: ResourceMapper,
    context: Context,
    vm: RuntimeViewModel<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>,
    onBack: () -> Unit,
    state: EmailConfirm.State,
): EmailConfirmUiModel {
    // InitialError becomes a full error screen. Content, Error and Confirm all render the code
    // form and differ only in whether confirm is enabled and whether a failure message is shown:
    // Error disables confirm and maps the failure with attemptsLeft, while Confirm forces confirm
    // on.
    return when (state) {
        is EmailConfirm.State.Init -> EmailConfirmUiModel.Init
        is EmailConfirm.State.InitialError -> {
            // A velocity-check failure gets fixed title, description and button strings, and its
            // action only navigates back.
            if (state.failure is VelocityCheckError) {
                val title = context.getString(R.string.two_fa_error_velocity_check_title)
                val description = context.getString(R.string.two_fa_error_velocity_check_descritpion)
                val actionTitle = context.getString(R.string.two_fa_error_velocity_check_action)
                EmailConfirmUiModel.Error(
                    title,
                    description,
                    actionTitle,
                    onBack
                )
            } else {
                // Any other initial failure has no title, a message mapped without an attempts
                // count, and a retry action that sends RestartSession.
                EmailConfirmUiModel.Error(
                    null,
                    resourceMapper.map(state.failure, null),
                    context.getString(R.string.two_fa_technical_error_action),
                    { vm.handleAction(EmailConfirm.Action.RestartSession) }
                )
            }
        }

        is EmailConfirm.State.Content -> EmailConfirmUiModel.Content(
            state.confirmCode,
            state.session.email,
            state.session.nextAvailableFrom,
            state.enabledConfirmAction,
            state.isEnabledProgressIndicator,
            null
        )

        is EmailConfirm.State.Error -> EmailConfirmUiModel.Content(
            state.confirmCode,
            state.session.email,
            state.session.nextAvailableFrom,
            false,
            state.isEnabledProgressIndicator,
            resourceMapper.map(state.failure, state.session.attemptsLeft)
        )

        is EmailConfirm.State.Confirm -> EmailConfirmUiModel.Content(
            state.confirmCode,
            state.session.email,
            state.session.nextAvailableFrom,
            true,
            state.isEnabledProgressIndicator,
            null
        )
    }
}
