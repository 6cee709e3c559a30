/*
 * Function object that turns an Out.Builder into an output by calling one of three static builders
 * on AcceptTermsBusinessLogic. The builder is chosen by the case index fixed at construction, and
 * each call passes the same interactor and state.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl;

import F7.Function1;

import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsState;
import ru.evtatia.sdk.march.Out;

public final class AcceptTermsInvoker implements Function1 {
    public final AcceptTermsBusinessLogic interactor;
    public final AcceptTermsState model;
    /**
     * 0 selects buildFirstOut and 1 selects buildSecondOut; any other value, negative ones
     * included, falls through to buildThirdOut.
     */
    public final int caseIndex;

    public AcceptTermsInvoker(AcceptTermsBusinessLogic interactor, AcceptTermsState acceptTermsFields, int n) {
        this.caseIndex = n;
        this.interactor = interactor;
        this.model = acceptTermsFields;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts obj to Out.Builder, so a non-null argument of another type throws
        // ClassCastException.
        switch (caseIndex) {
            case 0:
                Out.Builder builder = (Out.Builder) obj;
                return AcceptTermsBusinessLogic.buildFirstOut(this.interactor, this.model, builder);

            case 1:
                Out.Builder action1 = (Out.Builder) obj;
                return AcceptTermsBusinessLogic.buildSecondOut(this.interactor, this.model, action1);
        }
        Out.Builder builder = (Out.Builder) obj;
        return AcceptTermsBusinessLogic.buildThirdOut(this.interactor, this.model, builder);
    }
}
