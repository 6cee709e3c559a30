package ru.evtatia.sdk.auth

import kotlinx.coroutines.flow.MutableStateFlow

/** The sign-in settings the screens read outside the Config: [host] is the sign-in server's host, which AuthEntryActivity sets. */
object ConfigStore {
    val host = MutableStateFlow("")
}
