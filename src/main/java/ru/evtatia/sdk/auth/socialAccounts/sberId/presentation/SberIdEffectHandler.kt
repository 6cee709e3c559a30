/*
 * Dispatches each effect from the Sber ID view model. Back and loading effects act directly. A
 * launch effect builds an authorization request from the hosting activity's intent extras and
 * opens it. Every other effect goes to the supplied renderer. The launch path needs both the
 * return URL and the OAuth code parameters, and if either is missing it sends a close action back
 * to the view model. A failed launch shows up as an alert on the notice channel instead of an
 * exception.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.socialAccounts.sberId.BackEffect
import ru.evtatia.sdk.auth.socialAccounts.sberId.CloseAction
import ru.evtatia.sdk.auth.socialAccounts.sberId.LaunchEffect
import ru.evtatia.sdk.auth.socialAccounts.sberId.LoadingEffect
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdAction
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdEffect
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdModuleParams
import ru.evtatia.sdk.auth.utils.FailureHandler
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel

internal class SberIdEffectHandler(
    private val onBack: () -> Unit,
    private val intent: Intent?,
    private val context: Context,
    private val sink: Channel<Notice>,
    private val viewModel: RuntimeViewModel<SberIdModuleParams, SberIdAction, SberIdEffect>,
    private val stateRenderer: (SberIdEffect) -> Unit,
    private val loadingState: MutableState<Boolean>
) {

    suspend fun handle(state: SberIdEffect) {
        when (state) {
            is BackEffect -> onBack()
            is LoadingEffect -> loadingState.value = true
            is LaunchEffect -> {
                // A null intent makes both extras null, which leads to the close branch below.
                val returnUrl = intent?.getStringExtra(
                    "ru.evtatia.sdk.auth.sberReturnUrl"
                )
                val sberIdData = intent?.getParcelableExtra<SberOauthCodeParameters>(
                    "ru.evtatia.sdk.auth.sberOauthCodeParameters"
                )
                if (returnUrl == null || sberIdData == null) {
                    viewModel.handleAction(CloseAction)
                } else {
                    // This bare scheme and authority, with no query, serves only to check whether
                    // any installed app handles the Sber login scheme.
                    val sberAppScheme = Uri.Builder()
                        .scheme("sberbankidlogin")
                        .authority("sberbankid")
                        .build()
                    // resolveActivity returns null when no activity matches the intent, and that
                    // null decides between the app URI and the web URI.
                    val sberAppExist = Intent(
                        Intent.ACTION_VIEW,
                        sberAppScheme
                    ).resolveActivity(context.packageManager) != null
                    // The builder is left unbuilt so both branches share the same client id,
                    // state, nonce, scope and redirect URI query parameters.
                    val uri = Uri.Builder()
                        .scheme("sberbankidlogin")
                        .authority("sberbankid")
                        .appendQueryParameter("client_id", sberIdData.clientId)
                        .appendQueryParameter("state", sberIdData.state)
                        .appendQueryParameter("nonce", sberIdData.nonce)
                        .appendQueryParameter("scope", sberIdData.scope)
                        .appendQueryParameter(
                            "redirect_uri", returnUrl
                        )
                    // Without the Sber app installed, the web login page is opened instead
                    val newUri =
                        if (sberAppExist) {
                            uri.build()
                        } else {
                            // This rebuilds from the app URI, keeping its query, then swaps the
                            // scheme to https and the host to the web authorization endpoint. It
                            // appends the authorize path and adds response_type=code after the
                            // existing parameters.
                            uri.build().buildUpon()
                                .scheme("https")
                                .authority("online.sberbank.ru")
                                .appendEncodedPath("CSAFront/oidc/authorize.do")
                                .appendQueryParameter(
                                    "response_type",
                                    "code"
                                ).build()
                        }
                    val sberAppIntent = Intent(
                        Intent.ACTION_VIEW,
                        newUri
                    )
                    // If nothing can handle the chosen URI, such as the web URI with no browser
                    // installed, startActivity throws and the user sees a no-browser alert instead
                    // of a crash.
                    try {
                        context.startActivity(sberAppIntent)
                    } catch (e: ActivityNotFoundException) {
                        FailureHandler.show(
                            sink,
                            context.getString(R.string.auth_error_no_browser)
                        )
                    }
                }
            }
            else -> stateRenderer(state)
        }
    }
}
