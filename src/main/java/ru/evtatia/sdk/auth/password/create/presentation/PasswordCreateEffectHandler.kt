/*
 * Applies each password-creation event to the screen. It sets the shared processing flag, sends
 * alert notices through the channel, stores the marketing newsletter choice in the result data,
 * and navigates by finishing, finishing registration or closing. Only ProcessingStarted and an
 * expired process write the processing flag here, and no branch sets it back to false.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.ErrorPasswordRequirementsViolated
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.password.create.AuthSucceeded
import ru.evtatia.sdk.auth.password.create.Cancelled
import ru.evtatia.sdk.auth.password.create.PasswordCreateEvent
import ru.evtatia.sdk.auth.password.create.PasswordSubmitted
import ru.evtatia.sdk.auth.password.create.ProcessingFailed
import ru.evtatia.sdk.auth.password.create.ProcessingStarted
import ru.evtatia.sdk.auth.password.create.RegistrationSucceeded
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.auth.router.auth.finish
import ru.evtatia.sdk.auth.router.auth.finishRegistration
import ru.evtatia.sdk.auth.utils.FailureHandler
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal class PasswordCreateEffectHandler(
    private val noticeChannel: Channel<Notice>,
    private val textMapper: ResourceMapper,
    private val router: AuthNavigationActions,
    private val isProcessing: MutableState<Boolean>,
    private val context: Context,
    private val resultData: ResultData,
    private val route: AuthRoute.PasswordCreate,
) : suspend (PasswordCreateEvent) -> Unit {
    override suspend operator fun invoke(effect: PasswordCreateEvent) {
        when (effect) {
            is ProcessingStarted -> {
                isProcessing.value = true
            }
            is ProcessingFailed -> {
                // Errors are split three ways. An expired process only sets the processing flag
                // and shows no notice. A password requirements violation shows its own title. Any
                // other error falls back to the generic default-error text.
                when (val error = effect.error) {
                    is RegistrationProcessError.ProcessExpired -> {
                        isProcessing.value = true
                    }
                    is ErrorPasswordRequirementsViolated ->
                        noticeChannel.send(Notice.alert(error.title))
                    else ->
                        noticeChannel.send(Notice.alert(context.getString(R.string.auth_default_error)))
                }
            }
            is PasswordSubmitted -> FailureHandler.show(noticeChannel, textMapper.map(effect.details))
            is AuthSucceeded -> {
                // The newsletter choice is stored before navigating, so the result data already
                // carries it when finish runs.
                resultData.marketingNewsLetterByEmailAccepted = effect.isMarketingNewsletterAccepted
                router.finish(effect.result, route)
            }
            is RegistrationSucceeded -> {
                resultData.marketingNewsLetterByEmailAccepted = effect.isMarketingNewsletterAccepted
                // This mirrors the auth branch but ends through the registration finish instead.
                router.finishRegistration(effect.result, route)
            }
            is Cancelled -> {
                // Cancelling closes the flow through the router rather than stepping back.
                router.close()
            }
        }
    }
}
