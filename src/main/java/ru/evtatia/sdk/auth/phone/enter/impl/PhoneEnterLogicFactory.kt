/*
 * Runs the phone-entry step. The factory starts from the route's prefilled country, or else the
 * first in countryCallingCodes, with the prefilled phone and no progress. The logic updates the
 * selected country and submits the number with progress shown. On the result it clears progress
 * and posts Next or Refused.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.api.toFailure
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterAction
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEffect
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterContentState
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterState
import ru.evtatia.sdk.auth.phone.enter.presentation.content
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.request
import ru.evtatia.sdk.auth.utils.show
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies

/** Makes the phone step's view model for [route]: its countries, first the one it names, and the phone it knows. */
internal class PhoneEnterLogicFactory(
    private val repository: RegistrationRepository,
    private val route: AuthRoute.PhoneEnter,
) : ViewModelProvider.Factory {

    /**
     * With no prefilled country, first() throws NoSuchElementException if countryCallingCodes is
     * empty.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<PhoneEnterState, PhoneEnterAction, PhoneEnterEffect>(
            "PhoneEnter",
            initial = { dependencies ->
                val country = route.prefilledCountryCallingCode ?: route.countryCallingCodes.first()
                Out(PhoneEnterContentState(country, route.prefilledPhone, false)) { PhoneEnterScreenFactory.create(dependencies, this) }
            },
            logic = { dependencies -> PhoneEnterLogic(dependencies, repository, route.processId) },
        ) as T
}

/** The phone step: sends the number of the selected country and passes on the step the server names. */
internal class PhoneEnterLogic(
    private val dependencies: RuntimeViewModelDependencies<PhoneEnterState, PhoneEnterAction, PhoneEnterEffect>,
    private val repository: RegistrationRepository,
    private val processId: String,
) : (PhoneEnterState, PhoneEnterAction) -> Out<PhoneEnterState, PhoneEnterAction> {

    override fun invoke(state: PhoneEnterState, action: PhoneEnterAction): Out<PhoneEnterState, PhoneEnterAction> {
        // Every branch builds its next state by copying this content.
        val content = state.content
        return when (action) {
            is PhoneEnterAction.CountrySelected -> dependencies.show(content.copy(selectedCountry = action.country))
            is PhoneEnterAction.Submit -> dependencies.request(content.copy(isProgress = true)) {
                // Read from the content captured when Submit arrived, so a country chosen while
                // the request runs does not change this number.
                val prefix = content.selectedCountry.phonePrefix
                // A number typed with a leading + is sent as typed; otherwise the selected prefix
                // goes in front. If phonePrefix were "+1", typing "5550100" gives "+15550100".
                val phone = if (action.phone.startsWith("+")) action.phone else prefix + action.phone
                // The third argument strips the selected prefix again, so "+15550100" gives
                // "5550100"; a full number with a different prefix is passed whole, since
                // removePrefix only drops a match.
                repository.setPhone(processId, phone, phone.removePrefix(prefix)).fold({ Answered(it) }, { Failed(it.toFailure()) })
            }
            is Answered -> dependencies.show(content.copy(isProgress = false), PhoneEnterEffect.Next(action.process))
            is Failed -> dependencies.show(content.copy(isProgress = false), PhoneEnterEffect.Refused(action.failure))
            else -> Out.skip(state, dependencies.source)
        }
    }

    /**
     * Private result actions: only this logic's request block creates them.
     */
    private class Answered(val process: Process) : PhoneEnterAction()

    private class Failed(val failure: Failure) : PhoneEnterAction()
}
