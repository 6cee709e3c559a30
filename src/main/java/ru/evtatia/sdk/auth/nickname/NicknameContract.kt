package ru.evtatia.sdk.auth.nickname

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.Failure

/** What the nickname screen asks of its logic. */
abstract class NicknameAction {

    class NicknameChanged(val nickname: String) : NicknameAction()

    /** Save the nickname for the process of [processId]. */
    class Submit(val processId: String) : NicknameAction()
}

/** What the nickname step tells its screen: the server refused the nickname, or took it. */
sealed interface NicknameState

class NicknameError(val failure: Failure) : NicknameState

/** [account] has its new nickname; [process] waits for its next step. */
class NicknameSuccess(val account: UserAccount, val process: Process) : NicknameState
