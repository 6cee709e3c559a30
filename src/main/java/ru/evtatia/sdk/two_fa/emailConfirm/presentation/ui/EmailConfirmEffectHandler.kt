/*
 * Turns one-shot email-confirmation effects into side effects. ShowSuccess calls onFinish,
 * ShowFailure sends an alert notice built from the mapped failure into the notice channel, and
 * ShowHelp calls onShowHelp with SessionType.EMAIL.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

internal class EmailConfirmEffectHandler(
    private val onFinish: () -> Unit,
    private val notifier: Channel<Notice>,
    private val resourceMapper: ResourceMapper,
    private val onShowHelp: (SessionType) -> Unit
) : suspend (EmailConfirm.Effect) -> Unit {

    /**
     * Channel.send can suspend until the notice is accepted, so handling a failure may not return
     * at once.
     */
    override suspend fun invoke(effect: EmailConfirm.Effect) {
        when (effect) {
            is EmailConfirm.Effect.ShowSuccess -> onFinish()
            is EmailConfirm.Effect.ShowFailure -> notifier.send(
                Notice.alert(resourceMapper.map(effect.failure, null))
            )

            is EmailConfirm.Effect.ShowHelp -> onShowHelp(SessionType.EMAIL)
        }
    }
}
