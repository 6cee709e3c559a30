/*
 * Turns the result of a nickname change into user feedback. A failure becomes a text notice sent
 * to the notice channel, preferring a nickname-specific message when the server rejected the
 * "value" parameter. A success marks the account as updated in ResultData and passes the new
 * account plus a message to onSuccess, choosing the create or rename wording from the route.
 */
package ru.evtatia.sdk.auth.nickname.presentation

import android.content.Context
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.nickname.NicknameError
import ru.evtatia.sdk.auth.nickname.NicknameState
import ru.evtatia.sdk.auth.nickname.NicknameSuccess
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.FailureHandler
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/**
 * Обработчик состояний назначения имени
 *
 * @param noticeSender - канал для отправки нотификаций
 * @param resultData - хранилище данных
 * @param onSuccess - колбэк на успешное выполнение
 * @param errorMapper - мапер для получения
 * текста ошибки для пользователя к ресурсу [Failure]
 * @param context - контекст
 * @param route - переданный маршрут на экран назначения имени
 */
internal class NicknameStateHandler(
    private val noticeSender: Channel<Notice>,
    private val resultData: ResultData,
    private val onSuccess: (UserAccount, String) -> Unit,
    private val errorMapper: ResourceMapper,
    private val context: Context,
    private val route: AuthRoute.Nickname,
) : suspend (NicknameState) -> Unit {

    /**
     * Обработка события
     *
     * @param state - событие
     */
    override suspend operator fun invoke(state: NicknameState) {
        when (state) {
            is NicknameError -> {
                // Example: an IllegalParametersFailure with parameterNames ["value", "x"] gives
                // the illegal-nickname text. Another failure type, null names, or names like
                // ["login"] all end at errorMapper.map.
                val message =
                    (state.failure as? IllegalParametersFailure)
                        ?.parameterNames
                        ?.let { parameterNames ->
                            if (parameterNames.firstOrNull { it == "value" } != null) {
                                context.getString(R.string.auth_nickname_illegal_nickname_error)
                            } else {
                                // Returning null here makes the elvis below fall back to the
                                // generic mapped message.
                                null
                            }
                        } ?: errorMapper.map(state.failure)
                // The chosen text goes to FailureHandler together with the notice channel.
                FailureHandler.show(noticeSender, message)
            }
            is NicknameSuccess -> {
                // Set before onSuccess runs, so the updated-account flag is already in ResultData
                // when the callback acts.
                resultData.userAccountWasUpdated = true
                onSuccess(
                    state.account,
                    if (route.nickname == null) {
                        // A route with no current nickname means a name is being created, so the
                        // create wording is used; otherwise the rename wording.
                        context.getString(R.string.auth_nickname_create_name_success_message)
                    } else {
                        context.getString(R.string.auth_nickname_new_name_success_message)
                            ?: context.getString(R.string.auth_nickname_create_name_success_message)
                    }
                )
            }
        }
    }
}
