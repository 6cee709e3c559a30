/*
 * Packages the passport back action as a plain () -> Unit for places that expect a no-argument
 * callback; each call forwards the captured activity, result data, profile and view model to
 * PassportProfileController.onBack.
 */
package ru.evtatia.sdk.auth.passport.presentation

import android.app.Activity
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.passport.PassportAction
import ru.evtatia.sdk.auth.passport.PassportEvent
import ru.evtatia.sdk.auth.router.AuthRoute.PassportProfile
import ru.evtatia.sdk.march.RuntimeViewModel

internal class OnBackAction(
    private val activity: Activity?,
    private val resultData: ResultData,
    private val profile: PassportProfile,
    private val viewModel: RuntimeViewModel<PassportState, PassportAction, PassportEvent>
) : () -> Unit {

    override fun invoke() {
        PassportProfileController.onBack(
            activity = activity,
            resultData = resultData,
            profile = profile,
            runtimeViewModel = viewModel
        )
    }
}
