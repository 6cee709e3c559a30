package ru.evtatia.sdk.auth.phone.confirm.presentation

/** The code is on its way: no form yet. */
internal data object Loading : PhoneConfirmUiState
