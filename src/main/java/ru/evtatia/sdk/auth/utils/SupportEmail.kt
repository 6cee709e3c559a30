package ru.evtatia.sdk.auth.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.channels.SendChannel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/** Opens an e-mail app to write to technical support at [email]; without one, tells so by a notice. */
internal suspend fun Context.sendSupportEmail(email: String, noticeChannel: SendChannel<Notice>) {
    try {
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        noticeChannel.send(Notice.alert(getString(R.string.auth_error_no_email_app)))
    }
}
