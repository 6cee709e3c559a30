package ru.evtatia.sdk.auth.email.confirm.presentation

/** Before the step's first state: no form yet. */
internal data object Loading : ConfirmViewState
