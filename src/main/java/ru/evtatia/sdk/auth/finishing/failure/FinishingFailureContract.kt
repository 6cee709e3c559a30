package ru.evtatia.sdk.auth.finishing.failure

/** The failure step shows why the process ended; [details] tell how support can help. */
sealed interface FinishingFailureState

data class FinishingFailureContent(val details: String) : FinishingFailureState

sealed interface FinishingFailureAction

/** The user asks support for help. */
data object PrimaryAction : FinishingFailureAction

/** The user leaves. */
data object SecondaryAction : FinishingFailureAction

data object CallSupportAction : FinishingFailureAction

data object EmailSupportAction : FinishingFailureAction

sealed interface FinishingFailureEffect

/** Show the ways to reach support. */
data object ShowSheet : FinishingFailureEffect

data object DialSupport : FinishingFailureEffect

data object SendEmail : FinishingFailureEffect

/** Leave the flow. */
data object Finish : FinishingFailureEffect
