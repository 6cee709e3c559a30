package ru.evtatia.sdk.auth.passport.presentation

/** What the profile shows: the account is being read, the account (ContentState), or why it did not load (ErrorState). */
sealed interface PassportState

data object LoadingState : PassportState
