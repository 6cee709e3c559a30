/*
 * Puts the phone-call confirmation on screen. A view model built by PhoneCallDispatcher holds the
 * state, and the content's callbacks reach it through handleAction. Its effects become the success
 * callback, navigation or an alert notice on a remembered channel that PhoneCallContent reads.
 * toUiState turns each State into a PresentationMarker: Init shows loading, InitialError replaces
 * the screen, and Content, Confirm and Error all become PhoneCallUiContent. Of those three, only
 * Confirm sets the progress flag, and only Error carries a message, one that names the session's
 * attempts left.
 */
package ru.evtatia.sdk.two_fa.phoneCall.presentation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.VelocityCheckError
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallDependencies
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallDispatcher
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallStore
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

/**
 * Confirms the process by a call. [initSession] is the way to move on to; UNKNOWN_ENUM means none,
 * and asking for another way then calls again. [onSuccessConfirm] follows a confirmed code.
 */
@Composable
internal fun PhoneCallScreen(
    config: Config,
    phoneCallDependencies: PhoneCallDependencies,
    helper: ResourceMapper,
    initSession: SessionType?,
    analyticsLogger: PhoneCallStore?,
    onBack: () -> Unit,
    onSuccessConfirm: () -> Unit,
    onNavigate: (SessionType?) -> Unit,
) {
    val context = LocalContext.current
    // UNKNOWN_ENUM is turned into null, so the dispatcher gets "no next way" both for it and for a
    // null initSession.
    val nextSessionType = initSession?.takeIf { it != SessionType.UNKNOWN_ENUM }
    // With the fixed key "PhoneCall" the owner hands back the same instance on every
    // recomposition, and the factory runs only when no model exists yet, so a later change of
    // config or initSession does not reach a model already made.
    val model: RuntimeViewModel<PhoneCall.State, PhoneCall.Action, PhoneCall.Effect> = viewModel(
        key = "PhoneCall",
        factory = PhoneCallDispatcher(config.processId, nextSessionType, phoneCallDependencies, analyticsLogger),
    )
    // The effect is keyed on Unit, so its block runs once when the screen enters composition and
    // not on recomposition; remember(model) keeps one block per model.
    LaunchedEffect(Unit, block = remember(model) { SendScreenAnalyticsCoroutine(model, null) as suspend CoroutineScope.() -> Unit })
    // The channel has the default rendezvous capacity, so sending a notice suspends until the
    // content takes it; remember keeps the same channel across recompositions.
    val notices = remember { Channel<Notice>() }
    // An effect's failure text is built with null attempts, so it never names how many are left.
    model.effects.observe { effect ->
        when (effect) {
            is PhoneCall.Effect.ConfirmSuccess -> onSuccessConfirm()
            is PhoneCall.Effect.ShowFailure -> notices.send(Notice.alert(helper.map(effect.failure, null)))
            is PhoneCall.Effect.OpenNextAvailableSession -> onNavigate(effect.nextSessionType)
        }
    }
    // PhoneCallLoading is shown until the first state arrives; the restart given to toUiState
    // sends the same RestartSession action as onRestart.
    val state by model.states.observeFlowAsUiState<PhoneCall.State, PresentationMarker>(PhoneCallLoading) {
        it.toUiState(context, helper, onBack) { model.handleAction(PhoneCall.Action.RestartSession) }
    }
    PhoneCallContent(
        state = state,
        notices = notices,
        onBack = onBack,
        onRestart = { model.handleAction(PhoneCall.Action.RestartSession) },
        onNextSession = { model.handleAction(PhoneCall.Action.NextAvailableSession) },
        onCodeChanged = { model.handleAction(PhoneCall.Action.CodeChanged(it)) },
    )
}

/** A velocity-check failure offers going back; any other first failure offers a new call. */
private fun PhoneCall.State.toUiState(context: Context, helper: ResourceMapper, onBack: () -> Unit, onRestart: () -> Unit): PresentationMarker =
    when (this) {
        is PhoneCall.State.Init -> PhoneCallLoading
        is PhoneCall.State.InitialError -> if (failure is VelocityCheckError) {
            // The velocity-check screen's only action is onBack, not a restart.
            PhoneCallError(
                context.getString(R.string.two_fa_error_velocity_check_title),
                context.getString(R.string.two_fa_error_velocity_check_descritpion),
                context.getString(R.string.two_fa_error_velocity_check_action),
                onBack,
            )
        } else {
            // Any other initial failure shows no title, the mapped failure text and a restart
            // action.
            PhoneCallError(null, helper.map(failure, null), context.getString(R.string.two_fa_technical_error_action), onRestart)
        }
        is PhoneCall.State.Content -> PhoneCallUiContent(code, session.phone, session.codeLength, session.nextAvailableFrom, false, null, nextSessionType != null)
        is PhoneCall.State.Confirm -> PhoneCallUiContent(code, session.phone, session.codeLength, session.nextAvailableFrom, true, null, nextSessionType != null)
        is PhoneCall.State.Error -> PhoneCallUiContent(
            code, session.phone, session.codeLength, session.nextAvailableFrom, false, helper.map(failure, session.attemptsLeft), nextSessionType != null,
        )
    }
