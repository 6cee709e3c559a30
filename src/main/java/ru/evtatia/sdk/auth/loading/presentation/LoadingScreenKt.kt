/*
 * Runs the auth loading screen. It maps the view model's state flow to a loading or error UI. It
 * answers effects by launching browser or VK ID activities for external sign-in and sends their
 * results back as actions. The login answer carried by an effect is held in authCode until the
 * matching launcher returns, then cleared. Exceptions become alert notices, and on first
 * composition the initial LoadAction is dispatched unless the registration flag is set.
 */
package ru.evtatia.sdk.auth.loading.presentation

import android.app.Activity.RESULT_OK
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.api.model.SocialAccountAuthFailure
import ru.evtatia.sdk.auth.loading.LoadAction
import ru.evtatia.sdk.auth.loading.LoadingAction
import ru.evtatia.sdk.auth.loading.presentation.LoadingEffect
import ru.evtatia.sdk.auth.loading.LoadingState
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.getRedirectUrl
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
fun LoadingScreen(
    viewModel: RuntimeViewModel<LoadingState, LoadingAction, LoadingEffect>,
    route: AuthRoute.AuthLoading,
    config: Config,
    resultData: ResultData,
    resourceMapper: ResourceMapper,
    navigationActions: AuthNavigationActions,
) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    // Remembered so alerts keep one flow across recompositions; with no replay or buffer, an alert
    // emitted while nothing collects is dropped.
    val notices = remember { MutableSharedFlow<Notice>() }
    var showRegistrationDialog by remember { mutableStateOf(false) }
    // Holds the answer from the last OAuth or VK ID effect. Each launcher callback uses it once
    // and resets it to null, so a result arriving with no pending answer sends no action.
    var authCode = remember { mutableStateOf<LoginProcessEnterOauthCode?>(null) }

    // Browser OAuth result: it needs RESULT_OK and a returned URI. Any other outcome, cancel
    // included, finishes the host activity. The URI is sent with this app's redirect URL.
    val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
        val uri = it.data?.data
        when {
            it.resultCode == RESULT_OK && uri != null -> {
                authCode.value?.let { code ->
                    viewModel.handleAction(
                        LoadingAction.OauthUri(code, uri, getRedirectUrl(context))
                    )
                    authCode.value = null
                }
            }
            else -> activity?.finish()
        }
    }

    // Either extra may be null and is passed on as is. The redirect URI comes from the same
    // resource given to VkIdOAuthActivity at launch.
    val vkLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
        when {
            it.resultCode == RESULT_OK -> {
                val silentToken = it.data?.getStringExtra("ru.evtatia.sdk.auth.VkIdSilentToken")
                val uuid = it.data?.getStringExtra("ru.evtatia.sdk.auth.VkIdUuid")
                val redirectUri = context.getString(R.string.vk_external_oauth_redirect_url)
                authCode.value?.let { code ->
                    viewModel.handleAction(LoadingAction.VkId(code, silentToken, uuid, redirectUri))
                    authCode.value = null
                }
            }
            else -> activity?.finish()
        }
    }

    // Same checks as the first launcher, but it sends the returned URI as OauthCode without a
    // redirect URL.
    val oAuthActivity = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
        when {
            it.resultCode == RESULT_OK && it.data?.data != null -> {
                authCode.value?.let { code ->
                    viewModel.handleAction(LoadingAction.OauthCode(code, it.data?.data!!))
                    authCode.value = null
                }
            }
            else -> activity?.finish()
        }
    }

    // Effects that leave the screen store their apiAnswer before launching, so the result callback
    // can pair the two. Account selection, password and social-app effects do nothing here.
    viewModel.effects.observe { effect ->
        when (effect) {
            is LoadingEffect.OpenOAuth2 -> {
                authCode.value = effect.apiAnswer
                openOauthScreen(effect.url, context, launcher)
            }
            is LoadingEffect.OpenAccountSelection,
            is LoadingEffect.OpenEnterPassword,
            is LoadingEffect.SocialAppAuth -> Unit
            is LoadingEffect.VkIdAuth -> {
                authCode.value = effect.apiAnswer
                // vk_client_id must hold a number, since toLong throws NumberFormatException
                // otherwise.
                val intent = VkIdOAuthActivity.getIntent(
                    context,
                    context.getString(R.string.vk_client_id).toLong(),
                    context.getString(R.string.vk_external_oauth_redirect_url),
                )
                vkLauncher.launch(intent)
            }
            is LoadingEffect.OauthCodeAuth -> {
                authCode.value = effect.apiAnswer
                openOauthScreen(effect.url, context, oAuthActivity)
            }
            is LoadingEffect.OpenRegistrationDialog -> {
                // The flag is read only by the LaunchedEffect below.
                showRegistrationDialog = true
            }
        }
    }

    // A null exception message yields an alert with empty text.
    viewModel.exceptions.observe { exception ->
        notices.emit(Notice.alert(exception.message.orEmpty()))
    }

    // Shows Loading until the first state arrives. Error gets the mapped failure text and true
    // when the failure is a SocialAccountAuthFailure.
    val uiState: LoadingUiState by viewModel.states.observeFlowAsUiState(LoadingUiState.Loading) { state ->
        when (state) {
            is LoadingState.Loading -> LoadingUiState.Loading
            is LoadingState.Error -> LoadingUiState.Error(
                resourceMapper.map(state.failure),
                state.failure is SocialAccountAuthFailure,
            )
        }
    }

    // Restart sends a fresh LoadAction with the same forced-registration flag as the initial load,
    // while retry sends Retry.
    LoadingContent(
        uiState = uiState,
        notices = notices,
        onRetry = { viewModel.handleAction(LoadingAction.Retry) },
        onRestart = { viewModel.handleAction(LoadAction(route.isForcedRegistration)) },
        onBack = navigationActions::back,
    )

    // Keyed on Unit, so it runs once when the screen enters composition, not on recomposition. The
    // flag starts false there, so the load normally fires.
    LaunchedEffect(Unit) {
        if (!showRegistrationDialog) {
            viewModel.handleAction(LoadAction(route.isForcedRegistration))
        }
    }
}
