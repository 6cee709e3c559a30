/*
 * Builds the entry screen of the two-factor flow inside EntryPointActivity by creating four
 * collaborators that each wrap the same authenticator repository from AppComponent. It hands them,
 * together with the activity's config, resource mapper and the analytics logger, to
 * StateMappers.EntryPointScreen. A successful confirmation sets RESULT_OK and closes the activity,
 * while going back only closes it.
 */
package ru.evtatia.sdk.two_fa

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ru.evtatia.sdk.two_fa.di.AppComponent
import ru.evtatia.sdk.two_fa.emailConfirm.impl.RepositoryEmailConfirmInteractor
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractorImpl
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmGateway

@Composable
fun EntryPointContent(activity: EntryPointActivity, appComponent: AppComponent) {
    // These objects are not wrapped in remember, so each recomposition builds new instances.
    val interactor = EntryPointInteractor(appComponent.authenticatorRepository())

    val smsConfirmGateway = SmsConfirmGateway(appComponent.authenticatorRepository())

    val phoneCallInteractor = PhoneCallInteractorImpl(appComponent.authenticatorRepository())

    val emailConfirmInteractor = RepositoryEmailConfirmInteractor(appComponent.authenticatorRepository())

    // Both callbacks are remembered per activity, so recomposition passes the same instances
    // unless the activity changes.
    StateMappers.EntryPointScreen(
        entryPointInteractor = interactor,
        smsConfirmGateway = smsConfirmGateway,
        phoneCallInteractor = phoneCallInteractor,
        emailConfirmInteractor = emailConfirmInteractor,
        config = activity.configLazy.value,
        resourceMapper = activity.resourceMapper,
        twoFaAnalyticsLogger = EvtaTiaTwoFa.twoFaAnalyticsLogger,
        onSuccessConfirm = remember(activity) { { setResultAndFinish(activity) } },
        onBack = remember(activity) { EntryPointFinishFunction(activity) }
    )
}

/**
 * The result is set before finish so the caller receives RESULT_OK for a confirmed process.
 */
internal fun setResultAndFinish(activity: EntryPointActivity) {
    activity.setResult(Activity.RESULT_OK)
    activity.finish()
}
