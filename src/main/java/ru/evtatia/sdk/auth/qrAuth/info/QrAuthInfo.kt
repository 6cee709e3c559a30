package ru.evtatia.sdk.auth.qrAuth.info

import ru.evtatia.sdk.auth.api.model.Failure

/** What the QR sign-in's info step shows. */
sealed interface InfoState

/** A request is on its way. */
data object NoInfo : InfoState

data class ErrorInfo(val errorType: Failure) : InfoState

data class TitleInfo(val title: Failure) : InfoState

/** Confirming the sign-in of [processId] failed with [title]; RetryAction sends it again. */
data class MessageInfo(val title: Failure, val processId: String) : InfoState

interface QrAuthInfoAction

/** Confirms the sign-in of the device that showed the code of [processId]. */
data class OpenAction(val processId: String) : QrAuthInfoAction

data class InfoAction(val processId: String) : QrAuthInfoAction

data object RetryAction : QrAuthInfoAction

/** Leaves, declining the sign-in. */
data object CloseAction : QrAuthInfoAction

sealed interface InfoEffect

/** The server no longer knows the process: open the failure step. */
data object FinishProcessFailureEffect : InfoEffect

/** The other device is signed in: open the success step. */
data object FinishProcessSuccessEffect : InfoEffect

/** Decline the sign-in in the background (QrAuthDeclineWorker). */
data object EnqueueDeclineWorkerEffect : InfoEffect

data object InfoCloseEffect : InfoEffect
