/*
 * A no-argument callback bound to a single CountryCallingCode: invoking it passes that code to the
 * captured onCountrySelected function, discards what that function returns and returns Unit.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import ru.evtatia.sdk.auth.api.model.CountryCallingCode;

public final class CountryPickerAction implements Function0<Unit> {

    public final Function1 onCountrySelected;
    public final CountryCallingCode countryCallingCode;

    public CountryPickerAction(Function1 onCountrySelected, CountryCallingCode countryCallingCode) {
        this.onCountrySelected = onCountrySelected;
        this.countryCallingCode = countryCallingCode;
    }

    @Override
    public final Unit invoke() {
        // The same stored code is passed on every invocation.
        this.onCountrySelected.invoke(this.countryCallingCode);
        return Unit.INSTANCE;
    }
}
