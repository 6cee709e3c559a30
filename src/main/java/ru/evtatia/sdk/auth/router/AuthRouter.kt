package ru.evtatia.sdk.auth.router

import android.app.Activity
import android.content.Intent
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.finishing.success.presentation.AuthResult

/** How the flow leaves AuthEntryActivity: it finishes, handing back [resultData] in the "resultData" extra. */
class AuthRouter(private val activity: Activity, private val resultData: ResultData) {

    /** Leaves without signing in. */
    fun close() {
        activity.setResult(Activity.RESULT_CANCELED, Intent().putExtra("resultData", resultData))
        activity.finish()
    }

    /** Leaves signed in, handing back [result] in the "authResult" extra. */
    fun finish(result: AuthResult) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("authResult", result).putExtra("resultData", resultData))
        activity.finish()
    }
}
