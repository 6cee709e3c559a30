package ru.evtatia.sdk.auth.confirmationHelp

/** The help screen shows its route's texts: its logic has one state. */
data object ConfirmationHelpState

sealed interface ConfirmationHelpAction {
    /** The user asks support for help. */
    data object HelpClick : ConfirmationHelpAction
}

sealed interface ConfirmationHelpEffect {
    /** Open the support's feedback page. */
    data object OpenFeedback : ConfirmationHelpEffect
}
