package ru.evtatia.sdk.auth.login

/** What the login form asks of its logic. */
abstract class LoginAction {

    class LoginChanged(val login: String) : LoginAction()

    /** Continue: the login goes to the server for the process of [processId]. */
    class NextClick(val processId: String) : LoginAction()
}
