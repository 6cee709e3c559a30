/*
 * Hosts the SMS code confirmation flow. It gets a RuntimeViewModel from the current view model
 * store, turns each SmsConfirm.State into a SmsConfirmStore for the UI, and sends user input back
 * as SmsConfirm actions. Effects go to SmsEffectHandler, which calls the navigation callbacks or
 * sends alerts into a remembered channel that the UI also receives as its notice service. On first
 * composition the screen dispatches RestartSession, and the retry buttons dispatch the same
 * action.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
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
import ru.evtatia.sdk.two_fa.exception.VelocityCheckError
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmDispatcher
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmMarker
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmViewModelFactory
import ru.evtatia.sdk.two_fa.utils.ResourceMapper
import ru.evtatia.sdk.two_fa.domain.SessionType

@Composable
fun SmsConfirmScreen(
    config: Config,
    interactor: SmsConfirmMarker,
    resourceMapper: ResourceMapper,
    factory: SmsConfirmDispatcher,
    onBack: () -> Unit,
    onSuccessConfirm: () -> Unit,
    onShowHelp: (SessionType) -> Unit
) {
    val context = LocalContext.current
    // The view model factory is built only when the provider actually needs it
    val viewModelFactory = lazy(
        remember(context, config, interactor, factory) {
            { createViewModelFactory(context, config, interactor, factory) }
        }
    )
    // A LocalViewModelStoreOwner is required; without one, composition fails with the message
    // below.
    val viewModelStore = checkNotNull(LocalViewModelStoreOwner.current) {
        "CompositionLocal LocalViewModelStoreOwner not present"
    }
    // The key "SmsConfirm" makes later compositions in the same store get the existing view model
    // back, so the factory is used only on the first request. The cast fixes the state, action and
    // effect types.
    @Suppress("UNCHECKED_CAST")
    val model = ViewModelProvider(
        viewModelStore.viewModelStore,
        viewModelFactory.value
    ).get("SmsConfirm", RuntimeViewModel::class.java)
        as RuntimeViewModel<SmsConfirm.State, SmsConfirm.Action, SmsConfirm.Effect>

    // Remembered so that effects and the UI share one channel across recompositions. A channel
    // built this way has no buffer, so each send waits for a receiver.
    val noticeSink = remember { Channel<Notice>() }
    val effectHandler = remember(onSuccessConfirm, noticeSink, resourceMapper, onShowHelp) {
        SmsEffectHandler(onSuccessConfirm, noticeSink, resourceMapper, onShowHelp)
    }
    model.effects.observe { effectHandler(it) }

    val store by model.states.observeFlowAsUiState(initialValue = PasswordCreateFields) {
        it.toUiState(resourceMapper, context, onBack, model)
    }

    // Back only calls the callback, while retry, code edits and help go through the view model.
    // Help comes back as a ShowHelp effect, which SmsEffectHandler turns into onShowHelp.
    SmsConfirmScreen2(
        store = store,
        noticeService = noticeSink,
        onBackAction = { onBack() },
        onRetryAction = { model.handleAction(SmsConfirm.Action.RestartSession) },
        onCodeChanged = { code -> model.handleAction(SmsConfirm.Action.CodeChanged(value = code)) },
        onShowHelp = { model.handleAction(SmsConfirm.Action.ShowHelp) }
    )

    // Keyed on Unit, so the session restarts once when the screen enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) {
        model.handleAction(SmsConfirm.Action.RestartSession)
    }
}

private fun createViewModelFactory(
    context: Context,
    config: Config,
    interactor: SmsConfirmMarker,
    factory: SmsConfirmDispatcher
): SmsConfirmViewModelFactory {
    // The composition's context must be an EntryPointActivity; any other context makes this cast
    // throw ClassCastException.
    val activity = context as EntryPointActivity
    return SmsConfirmViewModelFactory(config, interactor, factory, activity)
}

/**
 * Init becomes the loading store and InitialError becomes a full-screen error. Confirm, Content
 * and Error all become SmsConfirmContent and differ only in errorMessage.
 */
private fun SmsConfirm.State.toUiState(
    resourceMapper: ResourceMapper,
    context: Context,
    onBack: () -> Unit,
    model: RuntimeViewModel<SmsConfirm.State, SmsConfirm.Action, SmsConfirm.Effect>
): SmsConfirmStore {
    val onBackAction = { onBack() }
    val onAction = { model.handleAction(SmsConfirm.Action.RestartSession) }
    // Only Error passes attemptsLeft to the mapper, for example map(failure, 2) with two attempts
    // left, while initial errors and failure effects pass null.
    return when (this) {
        is SmsConfirm.State.Init -> PasswordCreateFields

        is SmsConfirm.State.InitialError -> {
            // A velocity-check failure offers only going back, with fixed strings. Any other
            // initial failure has no title, a mapped description and a retry that restarts the
            // session.
            when (this.failure) {
                is VelocityCheckError -> PasswordCreateState(
                    title = context.getString(R.string.two_fa_error_velocity_check_title),
                    description = context.getString(R.string.two_fa_error_velocity_check_descritpion),
                    action = context.getString(R.string.two_fa_error_velocity_check_action),
                    onAction = onBackAction
                )

                else -> PasswordCreateState(
                    title = null,
                    description = resourceMapper.map(this.failure, null),
                    action = context.getString(R.string.two_fa_technical_error_action),
                    onAction = onAction
                )
            }
        }

        is SmsConfirm.State.Confirm -> SmsConfirmContent(
            code = this.confirmCode,
            enabledProgressIndicator = this.isEnabledProgressIndicator,
            phone = this.session.phone,
            codeLength = session.codeLength,
            attemptsLeft = session.attemptsLeft,
            nextAvailableFrom = session.nextAvailableFrom,
            errorMessage = null
        )

        is SmsConfirm.State.Content -> SmsConfirmContent(
            code = this.confirmCode,
            enabledProgressIndicator = this.isEnabledProgressIndicator,
            phone = this.session.phone,
            codeLength = session.codeLength,
            attemptsLeft = session.attemptsLeft,
            nextAvailableFrom = session.nextAvailableFrom,
            errorMessage = null
        )

        is SmsConfirm.State.Error -> SmsConfirmContent(
            code = this.confirmCode,
            phone = this.session.phone,
            codeLength = session.codeLength,
            attemptsLeft = session.attemptsLeft,
            enabledProgressIndicator = this.isEnabledProgressIndicator,
            nextAvailableFrom = session.nextAvailableFrom,
            errorMessage = resourceMapper.map(this.failure, session.attemptsLeft)
        )
    }
}
