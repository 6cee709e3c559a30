/*
 * Turns each one-off PassportEvent from the passport view model into a UI side effect. Depending
 * on the event, it sends a notice through the channel, writes a value into one of the MutableState
 * holders given to it, navigates or goes back, sets an activity result, or launches a
 * social-account sign-in activity. This handler only writes values into those holders and never
 * sets them back, so clearing them happens elsewhere. invoke is suspend because sending into the
 * notice channel can suspend until the channel accepts the notice.
 */
package ru.evtatia.sdk.auth.passport.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.VkOauthCodeParameters
import ru.evtatia.sdk.auth.api.model.ErrorContactTechnicalSupport
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.passport.CloseWithFailure
import ru.evtatia.sdk.auth.passport.EnterOauthCode
import ru.evtatia.sdk.auth.passport.Finish
import ru.evtatia.sdk.auth.passport.LongClickEventPayload
import ru.evtatia.sdk.auth.passport.Navigate
import ru.evtatia.sdk.auth.passport.NavigateBack
import ru.evtatia.sdk.auth.passport.PassportAction
import ru.evtatia.sdk.auth.passport.PassportEvent
import ru.evtatia.sdk.auth.passport.SPaySdkReducer
import ru.evtatia.sdk.auth.passport.ShowBindingError
import ru.evtatia.sdk.auth.passport.ShowBindingSuccess
import ru.evtatia.sdk.auth.passport.ShowError
import ru.evtatia.sdk.auth.passport.ShowFailure
import ru.evtatia.sdk.auth.passport.ShowLoading
import ru.evtatia.sdk.auth.passport.ShowMessage
import ru.evtatia.sdk.auth.passport.ShowMessageWithOption
import ru.evtatia.sdk.auth.passport.ShowSuccess
import ru.evtatia.sdk.auth.passport.UpdatePhone
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.MessageBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.MessageWithOptionBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheetData
import ru.evtatia.sdk.auth.router.AuthRoute.PassportProfile
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdActivity
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdActivity
import ru.evtatia.sdk.auth.utils.FailureHandler
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.getSberReturnUrl
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * The sheet holders are nullable, but this class writes only non-null data into them. The flag
 * holders are only ever set to true here.
 */
internal class PassportEventHandler(
    private val noticeSender: Channel<Notice>,
    private val config: Config,
    private val context: Context,
    private val errorMessages: ResourceMapper,
    private val router: AuthNavigationActions,
    private val profile: PassportProfile,
    private val onFinish: (Failure?) -> Unit,
    private val bottomSheetState: MutableState<SocialAccountBindingBottomSheetData?>,
    private val alertState: MutableState<MessageWithOptionBottomSheetData?>,
    private val featureState: MutableState<MessageBottomSheetData?>,
    private val supportState: MutableState<EmailTechnicalSupportBottomSheetData?>,
    private val loadingState: MutableState<Boolean>,
    private val successState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val emailState: MutableState<String?>,
    private val phoneState: MutableState<String?>,
    private val activity: Activity?,
    private val resultData: ResultData,
    private val viewModel: RuntimeViewModel<PassportState, PassportAction, PassportEvent>,
    private val remoteConfig: RemoteConfig,
    private val sberIdLauncher: ActivityResultLauncher<Intent>,
    private val vkIdLauncher: ActivityResultLauncher<Intent>,
    private val esiaLauncher: ActivityResultLauncher<Intent>,
) {

    /**
     * Each branch handles exactly one event type and touches only its own channel, holder or
     * callback.
     */
    suspend operator fun invoke(event: PassportEvent) {
        when (event) {
            is SPaySdkReducer -> {
                // SPaySdkReducer events are shown as a success notice carrying the event's message
                // text.
                noticeSender.send(Notice.success(event.message))
            }

            is ShowBindingSuccess -> {
                // The title prefers sberIdBoundSuccessText from config.remoteConfig. Only when
                // that object or that text is null does it fall back to the string resource
                // formatted with the account name mapped by ResourceMapper. This reads the remote
                // config held by config, not the separately injected remoteConfig used for the
                // Sber dialog text below.
                bottomSheetState.value = SocialAccountBindingBottomSheetData(
                    title = config.remoteConfig?.sberIdBoundSuccessText
                        ?: context.getString(
                            R.string.auth_social_account_binding_success_dialog_title,
                            errorMessages.map(event.socialAccount)
                        ),
                    actionText = context.getString(R.string.auth_social_account_binding_success_dialog_action)
                )
            }

            is ShowBindingError -> {
                // Success and error share one sheet holder, so whichever binding event arrives
                // last replaces the earlier sheet data.
                bottomSheetState.value = SocialAccountBindingBottomSheetData(
                    title = errorMessages.map(event.failure),
                    actionText = context.getString(R.string.auth_social_account_binding_error_dialog_action)
                )
            }

            is ShowMessageWithOption -> alertState.value = MessageWithOptionBottomSheetData(event.text, event.enabled)

            is ShowMessage -> featureState.value = MessageBottomSheetData(event.text)

            is ShowFailure -> {
                val failure = event.failure
                // Only a FeatureFailure whose error is ErrorContactTechnicalSupport opens the
                // support sheet. Every other failure, including FeatureFailure with any other
                // error, becomes an alert notice with the mapped text.
                if (failure is FeatureFailure && failure.error is ErrorContactTechnicalSupport) {
                    supportState.value = EmailTechnicalSupportBottomSheetData(
                        explanationText = errorMessages.map(event.failure)
                    )
                } else {
                    noticeSender.send(Notice.alert(errorMessages.map(event.failure)))
                }
            }

            is ShowLoading -> loadingState.value = true

            is ShowSuccess -> successState.value = true

            is ShowError -> errorState.value = true

            is LongClickEventPayload -> emailState.value = event.value

            is UpdatePhone -> phoneState.value = event.value

            is NavigateBack -> {
                // This is the same call that OnBackAction makes, so a NavigateBack event and the
                // back callback end in the same place.
                PassportProfileController.onBack(
                    activity = activity,
                    resultData = resultData,
                    profile = profile,
                    runtimeViewModel = viewModel
                )
            }

            is EnterOauthCode -> {
                // Picks the sign-in activity by provider. Each branch safe-casts the parameters to
                // that provider's own type and shows the default error notice instead of launching
                // when the cast yields null. Providers other than these three produce no effect.
                when (event.data.oauthService) {
                    OauthServiceProvider.SBER -> {
                        val sberOAuthParams = event.data.oauthCodeParameters as? SberOauthCodeParameters
                        val sberReturnUrl = getSberReturnUrl(context)

                        // Sber additionally needs a return URL from getSberReturnUrl; if either
                        // value is missing, nothing is launched.
                        if (sberOAuthParams == null || sberReturnUrl == null) {
                            FailureHandler.show(noticeSender, context.getString(R.string.auth_default_error))
                        } else {
                            // The Sber intent carries the return URL, the parameters, the dialog
                            // text from the injected remoteConfig and the whole config.
                            val intent = Intent(context, SberIdActivity::class.java).apply {
                                putExtra("ru.evtatia.sdk.auth.sberReturnUrl", sberReturnUrl)
                                putExtra("ru.evtatia.sdk.auth.sberOauthCodeParameters", sberOAuthParams)
                                putExtra("ru.evtatia.sdk.auth.sberOauthDialogText", remoteConfig.openSberIdDialogText)
                                putExtra("config", config)
                            }
                            // Launching only starts the activity; its result goes to the callback
                            // registered with sberIdLauncher, not back into this handler.
                            sberIdLauncher.launch(intent)
                        }
                    }

                    OauthServiceProvider.VK -> {
                        val vkOAuthParams = event.data.oauthCodeParameters as? VkOauthCodeParameters

                        // The VK parameters only gate the launch; the intent itself carries just
                        // the config.
                        if (vkOAuthParams == null) {
                            FailureHandler.show(noticeSender, context.getString(R.string.auth_default_error))
                        } else {
                            val intent = Intent(context, VkIdActivity::class.java).apply {
                                putExtra("config", config)
                            }
                            vkIdLauncher.launch(intent)
                        }
                    }

                    OauthServiceProvider.ESIA -> {
                        val esiaOauthParams = event.data.oauthCodeParameters as? EsiaOauthCodeParameters

                        if (esiaOauthParams == null) {
                            FailureHandler.show(noticeSender, context.getString(R.string.auth_default_error))
                        } else {
                            val intent = Intent(context, EsiaActivity::class.java).apply {
                                // The ESIA intent carries the cast parameters and the config; the
                                // result is handled by the callback of esiaLauncher.
                                putExtra("ru.evtatia.sdk.auth.esiaOauthCodeParameters", esiaOauthParams)
                                putExtra("config", config)
                            }
                            esiaLauncher.launch(intent)
                        }
                    }

                    else -> {}
                }
            }

            is Navigate -> router.navigate(event.target, profile)

            is Finish -> onFinish(event.result)

            is CloseWithFailure -> {
                // With no activity, CloseWithFailure does nothing. Otherwise the result is
                // RESULT_CANCELED. The data intent has a "failure" extra when the event carries a
                // failure and is null when it does not.
                if (activity != null) {
                    activity.setResult(
                        Activity.RESULT_CANCELED,
                        event.failure?.let {
                            // The cast selects the Parcelable putExtra overload; a failure that is
                            // not Parcelable throws ClassCastException here, before the result is
                            // set.
                            Intent().putExtra("failure", it as Parcelable)
                        }
                    )
                    // finish runs after setResult so that the cancelled result and its failure
                    // extra go back to the calling activity.
                    activity.finish()
                }
            }
        }
    }
}
