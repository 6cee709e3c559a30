package ru.evtatia.sdk.auth.login.presentation

/** What the login form shows. */
sealed interface LoginUiState
