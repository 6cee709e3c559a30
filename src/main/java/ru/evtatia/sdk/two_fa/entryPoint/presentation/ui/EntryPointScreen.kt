package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointMapper
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointRepository
import ru.evtatia.sdk.two_fa.utils.ErrorContent
import ru.evtatia.sdk.two_fa.utils.LoadingContent
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

/**
 * Loads the auth context of the config's process and hands its ways of confirmation to
 * [onNavigate]; a failed load can be retried.
 */
@Composable
internal fun EntryPointScreen(
    config: Config,
    interactor: EntryPointRepository,
    resourceMapper: ResourceMapper,
    onNavigate: (List<SessionType>) -> Unit,
    onBack: () -> Unit,
) {
    // The key "EntryPoint" makes the owner reuse one view model across recompositions. The
    // factory, and the Init built from config.processId, is therefore used only when that view
    // model is first created.
    val model: RuntimeViewModel<EntryPoint.State, EntryPoint.Action, EntryPoint.Effect> = viewModel(
        key = "EntryPoint",
        factory = EntryPointMapper(EntryPoint.State.Init(config.processId), interactor),
    )
    // NavigateToConfirmation is the only Effect subtype, so every effect received is forwarded to
    // onNavigate.
    model.effects.observe { effect ->
        if (effect is EntryPoint.Effect.NavigateToConfirmation) onNavigate(effect.sessionTypes)
    }
    // state is null until the first state arrives, and the else branch below shows the loader for
    // it.
    val state by model.states.observeFlowAsUiState<EntryPoint.State, EntryPoint.State?>(null) { it }
    // Collects the model's effects and states, shows a loader until the context is loaded, and
    // offers a retry on failure.
    Column(Modifier.fillMaxSize()) {
        TopBarDefault(navigationIcon = painterResource(R.drawable.ic_close_m), onNavigationClick = onBack)
        // InitialError shows the mapped failure message with a retry that sends
        // RestartLoadingContext; Init and null show the loader.
        when (val current = state) {
            is EntryPoint.State.InitialError -> ErrorContent(
                null,
                resourceMapper.map(current.failure, null),
                stringResource(R.string.two_fa_technical_error_action),
            ) { model.handleAction(EntryPoint.Action.RestartLoadingContext) }
            else -> LoadingContent()
        }
    }
}
