package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.router.BaseRoute

/** What the profile screen asks of its logic. */
abstract class PassportAction {

    /** Read the account from the server again. */
    object Load : PassportAction()

    /** Start the change of the account's e-mail, phone or password. */
    object ChangeEmail : PassportAction()

    object ChangePhone : PassportAction()

    object ChangePassword : PassportAction()

    /** Bind the account of [provider]: the server gives the parameters of its sign-in. */
    class Bind(val provider: OauthServiceProvider) : PassportAction()

    /** The sign-in of [provider] came back with [code] and its [state], or without a code. */
    class OauthCodeReceived(val provider: OauthServiceProvider, val code: String?, val state: String?) : PassportAction()

    class Unbind(val provider: OauthServiceProvider) : PassportAction()
}

/** The sign-in of [oauthService] that binds its account, with its parameters. */
class OauthCodeData(val oauthService: OauthServiceProvider, val oauthCodeParameters: Any?)

/** What the profile's logic tells its screen, apart from the state. */
sealed interface PassportEvent

/** A notice of success. */
class SPaySdkReducer(val message: String) : PassportEvent

class ShowBindingSuccess(val socialAccount: OauthServiceProvider) : PassportEvent

class ShowBindingError(val failure: Failure) : PassportEvent

class ShowMessageWithOption(val text: String, val enabled: Boolean) : PassportEvent

class ShowMessage(val text: String) : PassportEvent

class ShowFailure(val failure: Failure) : PassportEvent

object ShowLoading : PassportEvent

/** The e-mail that the change replaced was there: the success tells of a change, not an addition. */
object ShowSuccess : PassportEvent

object ShowError : PassportEvent

/** The account's e-mail is now [value]. */
class LongClickEventPayload(val value: String?) : PassportEvent

/** The account's phone is now [value]. */
class UpdatePhone(val value: String?) : PassportEvent

object NavigateBack : PassportEvent

class EnterOauthCode(val data: OauthCodeData) : PassportEvent

/** Opens [target], the step of a change. */
class Navigate(val target: BaseRoute) : PassportEvent

class Finish(val result: Failure?) : PassportEvent

class CloseWithFailure(val failure: Failure?) : PassportEvent
