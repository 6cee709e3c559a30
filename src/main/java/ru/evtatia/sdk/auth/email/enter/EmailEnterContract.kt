package ru.evtatia.sdk.auth.email.enter

/** What the e-mail screen and the server's answers ask of the step's logic. */
abstract class EmailEnterAction

/** What the e-mail step shows: the form, or the form while the e-mail is sent. */
sealed class EmailEnterState

/** What the e-mail step tells its screen. */
sealed class EmailEnterEffect
