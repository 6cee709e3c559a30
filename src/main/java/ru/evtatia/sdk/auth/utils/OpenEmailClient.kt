package ru.evtatia.sdk.auth.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.channels.SendChannel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/** Opens the e-mail app at a letter to [email]; without one, says so in a notice. */
internal suspend fun openEmailClient(context: Context, email: String, notices: SendChannel<Notice>) {
    try {
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)))
    } catch (_: ActivityNotFoundException) {
        notices.send(Notice.alert(context.getString(R.string.auth_error_no_email_client)))
    }
}

/** Writes to technical support at [email], as [openEmailClient] does. */
internal suspend fun Context.sendSupportEmail(email: String, noticeChannel: SendChannel<Notice>) = openEmailClient(this, email, noticeChannel)
