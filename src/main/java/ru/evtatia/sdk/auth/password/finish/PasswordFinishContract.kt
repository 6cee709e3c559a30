package ru.evtatia.sdk.auth.password.finish

import ru.evtatia.sdk.auth.api.ProcessType

/** What the password-finish screen asks of its logic. */
abstract class PasswordFinishAction {

    data object DoneClick : PasswordFinishAction()
}

/** The screen opened for a process of [processType]. */
class PasswordFinishProcessAction(val processType: ProcessType) : PasswordFinishAction()

/** What the password-finish step tells its screen: the user is done with the process of [processType]. */
data class PasswordFinishEffect(val processType: ProcessType?)
