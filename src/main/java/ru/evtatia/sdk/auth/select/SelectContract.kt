package ru.evtatia.sdk.auth.select

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure

/** The account selection shows the route's accounts as they are: it has one state, SelectState itself. */
sealed interface SelectState {
    companion object : SelectState
}

/** What the user does on the account selection. */
abstract class SelectAction

data class SelectInit(val processType: ProcessType) : SelectAction()

/** Creates a new account for the login instead of choosing one of its accounts. */
data class SelectAccountAction(
    val processId: String,
    val prefilledEmail: String?,
    val isAddedToBackStack: Boolean,
    val processType: ProcessType,
) : SelectAction()

/** Signs in to the account [accountId]. */
data class SelectTokenAction(
    val accountId: String,
    val processId: String,
    val expireAt: OffsetDateTime?,
    val processType: ProcessType,
) : SelectAction()

/** Leaves the process, after the user agreed to. */
data object SelectCancel : SelectAction()

/** What the account selection asks the screen to do. */
sealed interface SelectUiState

/** The process can't go on: the screen offers to leave it. */
data object LoadingStarted : SelectUiState

data class ErrorReceived(val error: Failure) : SelectUiState

/** The next step of [process], by the kind of process it continues. */
data class OpenAccount(val process: Process) : SelectUiState

data class OpenService(val process: Process) : SelectUiState

data class OpenSection(val process: Process) : SelectUiState

data class OpenDialog(val process: Process) : SelectUiState

data object ReturnBack : SelectUiState
