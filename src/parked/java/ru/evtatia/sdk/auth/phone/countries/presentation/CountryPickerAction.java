package ru.evtatia.sdk.auth.phone.countries.presentation;

import F7.Function1;

import kotlin.jvm.functions.Function0;

import r7.Unit;

import ru.evtatia.sdk.auth.api.model.CountryCallingCode;

/**
 * Callback that hands its fixed calling code to onCountrySelected each time it is invoked.
 */
public final class CountryPickerAction implements Function0 {

    public final Function1 onCountrySelected;
    public final CountryCallingCode countryCallingCode;

    public CountryPickerAction(Function1 onCountrySelected, CountryCallingCode countryCallingCode) {
        this.onCountrySelected = onCountrySelected;
        this.countryCallingCode = countryCallingCode;
    }

    @Override
    public final Object invoke() {
        this.onCountrySelected.invoke(this.countryCallingCode);
        return Unit.INSTANCE;
    }
}
