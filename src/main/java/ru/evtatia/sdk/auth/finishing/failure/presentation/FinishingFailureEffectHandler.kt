/*
 * Carries out the one-off effects of the failure screen: showing the support sheet, opening the
 * dialer or the email client, and closing the auth flow. The shared flag and the notice channel
 * come from the composable that creates this handler. A missing dialer is reported there as an
 * alert notice instead of being thrown.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.finishing.failure.DialSupport
import ru.evtatia.sdk.auth.finishing.failure.Finish
import ru.evtatia.sdk.auth.finishing.failure.FinishingFailureEffect
import ru.evtatia.sdk.auth.finishing.failure.SendEmail
import ru.evtatia.sdk.auth.finishing.failure.ShowSheet
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.utils.openEmailClient
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/**
 * Handles [FinishingFailureEffect]s of the failure screen.
 */
internal class FinishingFailureEffectHandler(
    private val context: Context,
    private val phone: String,
    private val notices: Channel<Notice>,
    private val email: String,
    private val sheetVisible: MutableState<Boolean>,
    private val activity: Activity,
    private val navigation: DefaultNavigationActions,
) {
    suspend fun handle(effect: FinishingFailureEffect) {
        when (effect) {
            is ShowSheet -> sheetVisible.value = true
            is DialSupport -> {
                try {
                    // ACTION_DIAL only fills in the dialer with the number from the tel URI. It
                    // does not place the call.
                    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
                } catch (_: ActivityNotFoundException) {
                    // This is raised when no installed app can handle the dial intent, so the user
                    // gets an alert instead of a crash.
                    notices.send(Notice.alert(context.getString(R.string.auth_error_no_dialer)))
                }
            }

            is SendEmail -> openEmailClient(context, email, notices)
            is Finish -> {
                // If the host is AuthEntryActivity, the flow was started as root auth and finishes
                // the root flow. Any other host activity finishes only the nested auth.
                if (activity is AuthEntryActivity) {
                    // we are in world of root auth
                    navigation.finishRootAuth()
                } else {
                    // we are in world of nested auth
                    navigation.finishNestedAuth()
                }
            }
        }
    }
}
