package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.domain.SessionPhone
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

/** The phone-call confirmation's calls, each answered as the reducer's next action. */
interface PhoneCallInteractor {
    /** Starts a new call. */
    suspend fun retry(processId: String): PhoneCall.Action

    suspend fun confirmCode(processId: String, code: String): PhoneCall.Action

    /** ConfirmCode once the code has all its digits, else UpdateCode. */
    suspend fun checkCode(session: SessionPhone, code: String): PhoneCall.Action
}

/** The destinations' name for the interactor. */
typealias PhoneCallDependencies = PhoneCallInteractor
