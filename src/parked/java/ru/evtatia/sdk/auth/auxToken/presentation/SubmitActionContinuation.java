/*
 * Suspend-lambda body that sends one AuxTokenAction to the view model's handleAction, built from
 * the stored token, scopes and session id. invoke goes through create, which copies the four
 * captured values into a new instance and ignores its first argument. invokeSuspend then runs on
 * that copy.
 */
package ru.evtatia.sdk.auth.auxToken.presentation;

import java.util.List;

import F7.m_2;

import Z8.A_2;

import i2.d_2;

import r7.D_2;

import v7.c_2;

import w7.a_2;

import x7.i_2;

import ru.evtatia.sdk.auth.auxToken.AuxTokenAction;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class SubmitActionContinuation extends i_2 implements m_2 {
    public final RuntimeViewModel $model;
    public final List $scopes;
    public final String $sessionId;
    public final String $token;

    public SubmitActionContinuation(RuntimeViewModel runtimeViewModel, String str, List list, String str2, c_2 continuation) {
        super(2, continuation);
        this.$model = runtimeViewModel;
        this.$token = str;
        this.$scopes = list;
        this.$sessionId = str2;
    }

    @Override 
    public final c_2 create(Object obj, c_2 continuation) {
        return new SubmitActionContinuation(this.$model, this.$token, this.$scopes, this.$sessionId, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to A_2 even though create discards it, so a non-null value of
        // another type throws ClassCastException here.
        return ((SubmitActionContinuation) create((A_2) obj, (c_2) obj2)).invokeSuspend(D_2.a);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        d_2.Z(obj);
        // The action receives token, scopes and session id in the same order the constructor took
        // them as str, list and str2.
        this.$model.handleAction(new AuxTokenAction(this.$token, this.$scopes, this.$sessionId));
        return D_2.a;
    }
}
