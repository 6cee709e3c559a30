/*
 * A two-argument suspend lambda that receives a CountryResult and, when it is a
 * CountrySelectedResult, forwards its country to the captured onCountrySelected function. create
 * stores the incoming value in selection on a fresh instance, and invoke runs that instance at
 * once, so each result is handled exactly once on its own copy.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import ru.evtatia.sdk.auth.phone.countries.CountryResult;
import ru.evtatia.sdk.auth.phone.countries.CountrySelectedResult;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CountrySelectionHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $onCountrySelected;
    /**
     * Set only by create, and read once in invokeSuspend.
     */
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
        // A failed result is rethrown before the selection is inspected.
        ResultKt.throwOnFailure(result);
        CountryResult countryResult = (CountryResult) this.selection;
        // CountrySelectedResult is the only case handled; any other CountryResult, and null, since
        // instanceof is false for null, falls through to the throw, and the exception reaches
        // whoever invoked the lambda.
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
