package ru.evtatia.sdk.auth.qrAuth.success

sealed interface SuccessAction {
    data object Close : SuccessAction
}

/** The success step's effects. */
sealed interface SuccessState {
    /** Leave with the sign-in confirmed. */
    data object Finish : SuccessState
}
