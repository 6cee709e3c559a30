/*
 * Connects the ESIA view model to the screen by reacting to its effects, turning its exceptions
 * into notices and mapping its states into the marker drawn by EsiaContent. A code effect reads
 * OAuth parameters from the hosting activity's intent, builds the authorization URI and opens it
 * with an ACTION_VIEW intent. A notice channel created here is filled by failures and exceptions
 * and drained by EsiaContent. EsiaRetryAction is sent both from the waiting screen's button and
 * when the parameters are missing.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.socialAccounts.esia.Action
import ru.evtatia.sdk.auth.socialAccounts.esia.Esia
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaBackEvent
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaCodeEvent
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaErrorState
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaLoadedState
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaRetryAction
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaViewModelState
import ru.evtatia.sdk.auth.utils.FailureHandler
import ru.evtatia.sdk.auth.utils.findActivity
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
internal fun EsiaScreen(
    model: RuntimeViewModel<EsiaViewModelState, Action, Esia.Effect>,
    showEffect: (Esia.Effect) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current

    // Remembered so the producers here and the observer in EsiaContent share one channel; as a
    // default rendezvous channel, each send suspends until EsiaContent takes the notice.
    val noticeChannel = remember { Channel<Notice>() }
    val activity = context.findActivity()
    // If the context does not resolve to an activity, intent is null, so a later code effect finds
    // no parameters and falls back to a retry.
    val intent = activity?.intent

    model.effects.observe { effect ->
        when (effect) {
            is EsiaBackEvent -> onBack()
            is EsiaCodeEvent -> {
                // Parameters are read from the launching intent each time the effect arrives, not
                // once when the screen is composed.
                val parameters = intent?.getParcelableExtra<EsiaOauthCodeParameters>(
                    "ru.evtatia.sdk.auth.esiaOauthCodeParameters"
                )
                if (parameters != null) {
                    // Open the ESIA authorization page in a browser
                    val uri = Uri.Builder()
                        .scheme("https")
                        .authority("esia.gosuslugi.ru")
                        .appendEncodedPath("aas/oauth2/ac")
                        .appendQueryParameter("client_secret", parameters.clientSecret)
                        .appendQueryParameter("client_id", parameters.clientId)
                        .appendQueryParameter("scope", parameters.scope)
                        .appendQueryParameter("timestamp", parameters.timestamp)
                        .appendQueryParameter("state", parameters.state)
                        .appendQueryParameter("redirect_uri", parameters.redirectUri)
                        .appendQueryParameter("response_type", parameters.responseType)
                        .appendQueryParameter("access_type", parameters.accessType)
                        .build()
                    val browserIntent = Intent(Intent.ACTION_VIEW, uri)

                    try {
                        // ActivityNotFoundException is thrown when no installed app handles an
                        // https ACTION_VIEW; it is then reported as a notice instead of crashing.
                        context.startActivity(browserIntent)
                    } catch (e: ActivityNotFoundException) {
                        FailureHandler.show(
                            noticeChannel,
                            context.getString(R.string.auth_error_no_browser)
                        )
                    }
                } else {
                    // Without parameters no browser is opened; the model is asked to retry
                    // instead.
                    model.handleAction(EsiaRetryAction)
                }
            }
            else -> showEffect(effect)
        }
    }
    // Any exception from the model produces the same generic alert, and the exception itself is
    // never inspected.
    model.exceptions.observe {
        noticeChannel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }
    // EsiaInitialState is shown until the first state arrives. Loaded maps to the same value and
    // error to the waiting screen.
    val uiState = model.states.observeFlowAsUiState(EsiaInitialState) {
        when (it) {
            EsiaLoadedState -> EsiaInitialState
            EsiaErrorState -> EsiaWaitingState
        }
    }
    // The retry callback sends EsiaRetryAction. Keying remember on model keeps
    // one callback instance across recompositions.
    EsiaContent(
        state = uiState.value,
        notices = noticeChannel,
        onBack = onBack,
        onRetry = remember(model) { { model.handleAction(EsiaRetryAction) } },
    )
}
