/*
 * Builds the profile's view model and logic. It first shows the account the factory was given, and
 * Load reads the account from the server. Each request's answer comes back into the logic as a
 * private action, which either shows a new ContentState or emits a PassportEvent with the state
 * kept. The changeStarted flag links a started change to the next loaded account, so that load can
 * tell the screen which e-mail or phone the change set.
 */
package ru.evtatia.sdk.auth.passport.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.AccountRepository
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.toFailure
import ru.evtatia.sdk.auth.passport.EnterOauthCode
import ru.evtatia.sdk.auth.passport.LongClickEventPayload
import ru.evtatia.sdk.auth.passport.Navigate
import ru.evtatia.sdk.auth.passport.OauthCodeData
import ru.evtatia.sdk.auth.passport.PassportAction
import ru.evtatia.sdk.auth.passport.PassportEvent
import ru.evtatia.sdk.auth.passport.ShowBindingError
import ru.evtatia.sdk.auth.passport.ShowBindingSuccess
import ru.evtatia.sdk.auth.passport.ShowFailure
import ru.evtatia.sdk.auth.passport.ShowSuccess
import ru.evtatia.sdk.auth.passport.UpdatePhone
import ru.evtatia.sdk.auth.passport.presentation.ContentState
import ru.evtatia.sdk.auth.passport.presentation.ErrorState
import ru.evtatia.sdk.auth.passport.presentation.LoadingState
import ru.evtatia.sdk.auth.passport.presentation.PassportState
import ru.evtatia.sdk.auth.router.auth.toRoute
import ru.evtatia.sdk.auth.utils.request
import ru.evtatia.sdk.auth.utils.show
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/** Makes the profile's view model, showing [account] as the host knows it; [errorText] tells why the account did not load. */
internal class PassportLogicFactory(
    private val repository: AccountRepository,
    private val account: UserAccount,
    private val errorText: (Failure) -> String,
) : ViewModelProvider.Factory {

    /**
     * Starts with the host's account shown; nothing is read from the server until Load arrives.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<PassportState, PassportAction, PassportEvent>(
            "Passport",
            initial = { dependencies -> dependencies.show(ContentState(account)) },
            logic = { dependencies -> PassportLogic(dependencies, repository, errorText) },
        ) as T
}

/**
 * The profile: reads the account from the server (and tells of the e-mail or phone that a change set),
 * starts the process of a change and hands its first step on, binds an outside service's account
 * through its sign-in and unbinds one.
 */
internal class PassportLogic(
    private val dependencies: RuntimeViewModelDependencies<PassportState, PassportAction, PassportEvent>,
    private val repository: AccountRepository,
    private val errorText: (Failure) -> String,
) : (PassportState, PassportAction) -> Out<PassportState, PassportAction> {

    override fun invoke(state: PassportState, action: PassportAction): Out<PassportState, PassportAction> = when (action) {
        // Keeps the current content on screen while reloading; from any other state, such as
        // ErrorState, it shows LoadingState.
        PassportAction.Load -> dependencies.request(state as? ContentState ?: LoadingState) {
            repository.account().fold(::Loaded) { Failed(it.toFailure()) }
        }
        is Loaded -> loaded(state, action.account)
        is Failed -> dependencies.show(ErrorState(errorText(action.failure)))
        // The three changes differ only in the ProcessType passed to change.
        PassportAction.ChangeEmail -> change(state, ProcessType.CHANGE_EMAIL)
        PassportAction.ChangePhone -> change(state, ProcessType.CHANGE_PHONE)
        PassportAction.ChangePassword -> change(state, ProcessType.CHANGE_PASSWORD)
        is Started -> dependencies.show(state, Navigate(action.process.toRoute())).also { changeStarted = true }
        is Refused -> dependencies.show(state, ShowFailure(action.failure))
        is PassportAction.Bind -> dependencies.request(state) {
            // Only the parameters for the sign-in are fetched here; the code comes later in
            // OauthCodeReceived.
            repository.oauthCodeParameters(action.provider).fold({ OauthStarted(action.provider, it) }) { BindingFailed(it.toFailure()) }
        }
        is OauthStarted -> dependencies.show(state, EnterOauthCode(OauthCodeData(action.provider, action.parameters)))
        is PassportAction.OauthCodeReceived -> if (action.code == null) {
            // A return without a code sends no request and no event.
            Out.skip(state, dependencies.source)
        } else {
            dependencies.request(state) {
                // The account in the answer replaces the shown one in Bound. Errors from binding
                // and from fetching parameters both become BindingFailed.
                repository.bind(action.provider, action.code, action.state).fold({ Bound(action.provider, it) }) { BindingFailed(it.toFailure()) }
            }
        }
        is Bound -> dependencies.show(ContentState(action.account), ShowBindingSuccess(action.provider))
        is BindingFailed -> dependencies.show(state, ShowBindingError(action.failure))
        is PassportAction.Unbind -> dependencies.request(state) {
            // A successful unbind answers with the account and goes through Loaded, so it shows
            // like a reload. Its error becomes Refused, which is shown as ShowFailure rather than
            // as a binding error.
            repository.unbind(action.provider).fold(::Loaded) { Refused(it.toFailure()) }
        }
        else -> Out.skip(state, dependencies.source)
    }

    /**
     * Starts the process of the given type. Success becomes Started, whose process route opens
     * through Navigate and which sets changeStarted.
     */
    private fun change(state: PassportState, type: ProcessType) = dependencies.request(state) {
        repository.change(type).fold(::Started) { Refused(it.toFailure()) }
    }

    /** A change was started: the account that loads next tells what it set. */
    private var changeStarted = false

    /** Shows [account]; after a change, an e-mail or phone that differs from the one shown is what it set. */
    private fun loaded(state: PassportState, account: UserAccount): Out<PassportState, PassportAction> {
        // The account shown before counts only after a change and only when content was shown;
        // otherwise before is null and no event is sent.
        val before = (state as? ContentState)?.account?.takeIf { changeStarted }
        // Cleared at once, so only the first account loaded after a change is compared.
        changeStarted = false
        return Out(ContentState(account)) {
            if (before != null && account.email != before.email) {
                // Example: before a@x and now b@x gives ShowSuccess and then
                // LongClickEventPayload(b@x); before null and now b@x gives only the payload.
                if (before.email != null) output { dependencies.showEffect(ShowSuccess) }
                output { dependencies.showEffect(LongClickEventPayload(account.email)) }
            }
            // A changed phone sends only UpdatePhone, with no ShowSuccess.
            if (before != null && account.phone != before.phone) output { dependencies.showEffect(UpdatePhone(account.phone)) }
            input { dependencies.showState(this.state) }
        }
    }

    /**
     * Raised by both Load and Unbind.
     */
    private class Loaded(val account: UserAccount) : PassportAction()

    private class Failed(val failure: Failure) : PassportAction()

    private class Started(val process: Process) : PassportAction()

    private class Refused(val failure: Failure) : PassportAction()

    /**
     * The parameters are non-null here, though OauthCodeData accepts null.
     */
    private class OauthStarted(val provider: OauthServiceProvider, val parameters: Any) : PassportAction()

    private class Bound(val provider: OauthServiceProvider, val account: UserAccount) : PassportAction()

    private class BindingFailed(val failure: Failure) : PassportAction()
}
