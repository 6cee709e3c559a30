package ru.evtatia.sdk.auth.router.auth

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.router.BaseRoute

// How the steps of registration, recovery and enrollment hand the flow on to the step the server names.

/** Opens the step that the enrollment [process] waits for. */
fun AuthNavigationActions.openEnrollment(process: Process, route: BaseRoute) = open(process, route)

/** A password is set: opens the step that [process] waits for next. */
fun AuthNavigationActions.finish(process: Process, route: BaseRoute) = open(process, route)

/** The registration's password is set: opens the step that [process] waits for next. */
fun AuthNavigationActions.finishRegistration(process: Process, route: BaseRoute) = open(process, route)

fun AuthNavigationActions.handleBackClicked() = back()
