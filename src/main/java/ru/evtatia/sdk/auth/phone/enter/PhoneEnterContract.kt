package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.Failure

/** What the phone screen asks of its logic. */
abstract class PhoneEnterAction {

    class CountrySelected(val country: CountryCallingCode) : PhoneEnterAction()

    /** Continue with [phone], typed as the selected country's number or in full with its prefix. */
    class Submit(val phone: String) : PhoneEnterAction()
}

/** What the phone step tells its screen: the server named the next step, or refused the number. */
sealed interface PhoneEnterEffect {

    data class Next(val process: Process) : PhoneEnterEffect

    data class Refused(val failure: Failure) : PhoneEnterEffect
}
