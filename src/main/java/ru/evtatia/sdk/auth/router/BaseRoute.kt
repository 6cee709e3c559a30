package ru.evtatia.sdk.auth.router

/** A route of the sign-in screens; one that is not added to the back stack is left when the flow moves on. */
interface BaseRoute {
    val isAddedToBackStack: Boolean
}
