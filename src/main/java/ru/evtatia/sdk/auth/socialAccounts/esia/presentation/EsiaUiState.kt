package ru.evtatia.sdk.auth.socialAccounts.esia.presentation

/** The screen while the flow is with the external sign-in page: only the top bar. */
internal data object EsiaInitialState : EsiaPresentationMarker

/** The screen after a return without the deep link: the waiting state with its action. */
internal data object EsiaWaitingState : EsiaPresentationMarker
