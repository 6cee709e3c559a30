package ru.evtatia.sdk.auth.phone.confirm

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure

/** What the phone confirmation screen asks of its logic. */
abstract class PhoneConfirmAction {

    class CodeChanged(val code: String) : PhoneConfirmAction()

    data object ResendClick : PhoneConfirmAction()
}

/** The screen opened for a process of [processType]: the code is sent, and its form shown. */
class PhoneConfirmProcessAction(val processType: ProcessType) : PhoneConfirmAction()

/** What the phone confirmation step tells its screen. */
sealed interface PhoneConfirmEffect {

    /** The code is right: the server named the next step. */
    data class Next(val process: Process) : PhoneConfirmEffect

    /** No code could be sent. */
    data class Refused(val failure: Failure) : PhoneConfirmEffect
}
