package ru.evtatia.sdk.auth.waitConfirm.presentation

/** Runs [onDismiss] for each effect of the wait, which is a WaitConfirmState. */
@Suppress("UNCHECKED_CAST", "FunctionName")
internal fun WaitConfirmStateHandler(onDismiss: () -> Unit) = WaitConfirmStateHandler(onDismiss, null) as suspend (Any?) -> Unit
