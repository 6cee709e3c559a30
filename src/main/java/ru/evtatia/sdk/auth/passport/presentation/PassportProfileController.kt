package ru.evtatia.sdk.auth.passport.presentation

import android.app.Activity
import android.content.Intent
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.passport.PassportAction
import ru.evtatia.sdk.auth.passport.PassportEvent
import ru.evtatia.sdk.auth.router.AuthRoute.PassportProfile
import ru.evtatia.sdk.march.RuntimeViewModel

/** What the profile does beyond its logic. */
internal object PassportProfileController {

    /**
     * Leaving the profile leaves its activity, handing back [resultData] (it tells whether the account
     * was changed), as the sign-in flow's router does. The profile is the first screen of its flow, so
     * its [profile] route and [runtimeViewModel] have nothing left to do.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onBack(
        activity: Activity?,
        resultData: ResultData,
        profile: PassportProfile,
        runtimeViewModel: RuntimeViewModel<PassportState, PassportAction, PassportEvent>,
    ) {
        activity ?: return
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("resultData", resultData))
        activity.finish()
    }
}
