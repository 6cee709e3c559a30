/*
 * Translates view model effects into UI reactions. A successful confirmation and a help request
 * call the injected callbacks, with help always for SessionType.SMS, and a failure becomes an
 * alert notice.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

internal class SmsEffectHandler(
    private val onSuccessConfirm: () -> Unit,
    private val noticeSink: Channel<Notice>,
    private val resourceMapper: ResourceMapper,
    private val onShowHelp: (SessionType) -> Unit
) {
    /**
     * Suspends because sending a notice waits until the channel's receiver takes it.
     */
    suspend operator fun invoke(effect: SmsConfirm.Effect) {
        when (effect) {
            is SmsConfirm.Effect.ConfirmSuccess -> {
                onSuccessConfirm()
            }

            is SmsConfirm.Effect.ShowHelp -> {
                onShowHelp(SessionType.SMS)
            }

            is SmsConfirm.Effect.ShowFailure -> {
                val notice = Notice.alert(resourceMapper.map(effect.failure, null))
                noticeSink.send(notice)
            }
        }
    }
}
