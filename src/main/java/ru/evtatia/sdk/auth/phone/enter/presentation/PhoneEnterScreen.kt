package ru.evtatia.sdk.auth.phone.enter.presentation

import android.content.Intent
import android.net.Uri
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.phone.countries.presentation.CountriesScreen
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterAction
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEffect
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.openEmailClient
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

/**
 * The phone step: the form over its view model, with the country picker. The step the server names
 * next opens, a refusal shows as a notice; in a recovery, a user without the phone writes to support.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PhoneEnterScreen(
    viewModel: RuntimeViewModel<PhoneEnterState, PhoneEnterAction, PhoneEnterEffect>,
    route: AuthRoute.PhoneEnter,
    config: Config,
    resourceMapper: ResourceMapper,
    navigationActions: AuthNavigationActions,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val notices = remember { Channel<Notice>() }
    var showCountries by rememberSaveable { mutableStateOf(false) }
    viewModel.effects.observe { effect ->
        when (effect) {
            is PhoneEnterEffect.Next -> navigationActions.open(effect.process, route)
            is PhoneEnterEffect.Refused -> notices.send(Notice.alert(resourceMapper.map(effect.failure)))
        }
    }
    viewModel.exceptions.observe { notices.send(Notice.alert(context.getString(R.string.auth_default_error))) }
    val state by viewModel.states.observeFlowAsUiState<PhoneEnterState, PhoneEnterState?>(null) { it }
    val shown = state ?: return
    PhoneEnterScreenContent(
        shown,
        remember { notices.receiveAsFlow() },
        config,
        route.processType,
        null,
        route.processType != ProcessType.PASSWORD_RECOVERY,
        navigationActions::back,
        { showCountries = true },
        { viewModel.handleAction(PhoneEnterAction.Submit(it)) },
        { scope.launch { openEmailClient(context, config.supportEmail, notices) } },
        { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) },
    )
    if (showCountries) {
        CountriesScreen(route.countryCallingCodes, shown.content.selectedCountry, rememberModalBottomSheetState(), {
            viewModel.handleAction(PhoneEnterAction.CountrySelected(it))
            showCountries = false
        }) { showCountries = false }
    }
}
