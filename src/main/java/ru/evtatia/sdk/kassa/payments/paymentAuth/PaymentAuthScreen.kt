/*
 * Shows the payment authorisation code screen from host.model: it renders whatever state the model
 * emits, and passes every effect from model.effects to a completion handler built from the
 * keyboard controller and host::finishAuthorized. In Content it shows the code field, an optional
 * wrong-code error and a resend button locked by a countdown to resendAt. Failed offers a retry,
 * and any other state shows a loading text. What the user does goes back to the model through
 * handleAction as CodeChanged or Resend.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import android.os.SystemClock
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.delay
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.guiCompose.views.form.ConfirmCodeInputView
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.kassa.payments.R

/** The code screen: the code sent, a wrong code's error, a new code after the timer, or the failure with a retry. */
@Composable
internal fun PaymentAuthScreen(host: AuthComposeHost) {
    val model = host.model
    // AuthState.Idle is shown until the model's flow emits its first state.
    val state by model.states.collectAsState(AuthState.Idle)
    val keyboard = LocalSoftwareKeyboardController.current
    // Keyed on model, so effects are collected again only when the model instance changes, not on
    // every recomposition.
    LaunchedEffect(model) {
        @Suppress("UNCHECKED_CAST")
        val complete = CompletionCoroutine(keyboard, host::finishAuthorized, null) as suspend (AuthResult) -> Unit
        model.effects.collect { complete(it) }
    }
    val padding = Modifier.padding(YooTheme.dimens.spaceM)
    Column(Modifier.fillMaxSize().background(YooTheme.colors.theme.tintBg)) {
        TopBarDefault(title = stringResource(R.string.kassa_payment_auth_title), navigationIcon = null)
        when (val current = state) {
            is AuthState.Content -> {
                Text(stringResource(R.string.kassa_payment_auth_code_sent), padding, style = YooTheme.typography.body)
                // The field is editable only while no check is in progress, and every edit is sent
                // to the model as CodeChanged.
                ConfirmCodeInputView(current.code, padding, current.limits.codeLength, !current.inProgress) { model.handleAction(CodeChanged(it)) }
                // A null attemptsLeft is shown as 0.
                if (current.wrongCode) Text(stringResource(R.string.kassa_payment_auth_wrong_code, current.attemptsLeft ?: 0), padding, color = YooTheme.colors.type.alert)
                // Remembered without a key, so the clock keeps its value across recompositions;
                // elapsedRealtime is monotonic and ignores changes to the wall clock.
                var now by remember { mutableLongStateOf(SystemClock.elapsedRealtime()) }
                // Restarts whenever resendAt changes and ticks once a second until now reaches it;
                // each tick recomposes the label, and the loop stops once the button is enabled.
                LaunchedEffect(current.resendAt) {
                    while (now < current.resendAt) {
                        delay(1000)
                        now = SystemClock.elapsedRealtime()
                    }
                }
                // Rounds the remaining milliseconds up to whole seconds: 61001 ms gives (61001 +
                // 999) / 1000 = 62, and 1 ms still gives 1, so the button is enabled only once the
                // time has fully run out.
                val left = (current.resendAt - now + 999) / 1000
                // While seconds remain, the label shows left / 60 and left % 60, e.g. 75 gives 1
                // and 15.
                FlatButtonView(
                    if (left > 0) stringResource(R.string.kassa_payment_auth_resend_in, TimeFormatter.padTwoDigits(left / 60) + ":" + TimeFormatter.padTwoDigits(left % 60))
                    else stringResource(R.string.kassa_payment_auth_resend),
                    enabled = left <= 0,
                ) { model.handleAction(Resend) }
            }
            is AuthState.Failed -> {
                Text(stringResource(R.string.kassa_payment_auth_failed), padding, style = YooTheme.typography.body)
                // Retry sends the same Resend action as the resend button.
                FlatButtonView(stringResource(R.string.kassa_payment_auth_retry)) { model.handleAction(Resend) }
            }
            else -> Text(stringResource(R.string.kassa_payment_auth_loading), padding, style = YooTheme.typography.body)
        }
    }
}
