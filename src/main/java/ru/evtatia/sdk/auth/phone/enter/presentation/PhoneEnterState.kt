package ru.evtatia.sdk.auth.phone.enter.presentation

/** What the phone step shows. */
internal sealed interface PhoneEnterState

/** The form that the state shows. */
internal val PhoneEnterState.content: PhoneEnterContentState
    get() = this as PhoneEnterContentState
