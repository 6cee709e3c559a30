package ru.evtatia.sdk.auth.router.auth

/** How a step ends the whole flow: in AuthEntryActivity (root), or in a host that embeds it (nested). */
interface DefaultNavigationActions {
    fun finishRootAuth()

    fun finishNestedAuth()
}
