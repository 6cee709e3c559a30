package ru.evtatia.sdk.auth.phone.countries.presentation;

import C1.NoWhenBranchMatchedException;

import F7.Function1;
import F7.Function2;

import r7.Unit;

import ru.evtatia.sdk.auth.phone.countries.CountryResult;
import ru.evtatia.sdk.auth.phone.countries.CountrySelectedResult;

import v7.Continuation;

import w7.CoroutineSingletons;

import x7.SuspendLambda;

/**
 * Coroutine body that passes the country from each CountrySelectedResult to onCountrySelected.
 */
public final class CountrySelectionHandler extends SuspendLambda implements Function2 {
    public final Function1 $onCountrySelected;
    public Object selection;

    public CountrySelectionHandler(Function1 onCountrySelected, Continuation continuation) {
        super(2, continuation);
        this.$onCountrySelected = onCountrySelected;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CountrySelectionHandler countrySelectionHandler = new CountrySelectionHandler(this.$onCountrySelected, continuation);
        countrySelectionHandler.selection = value;
        return countrySelectionHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        i2.d_2.Z(result);
        CountryResult countryResult = (CountryResult) this.selection;
        // CountrySelectedResult is the only case handled. Any other CountryResult, or a null
        // selection, throws NoWhenBranchMatchedException instead of being ignored.
        if (countryResult instanceof CountrySelectedResult) {
            this.$onCountrySelected.invoke(((CountrySelectedResult) countryResult).country);
            return Unit.INSTANCE;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((CountrySelectionHandler) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
