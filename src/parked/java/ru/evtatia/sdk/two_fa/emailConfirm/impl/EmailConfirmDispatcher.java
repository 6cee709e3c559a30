/*
 * Routes a state object to the state handler of one of four features, chosen by kind: email
 * confirm, entry point, phone call or SMS confirm. It passes along the p0_2 owner captured at
 * construction and returns the handler's result.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl;

import androidx.lifecycle.p0_2;

import F7.j_2;

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm;
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointMapper;
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallDispatcher;
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmDispatcher;

public final class EmailConfirmDispatcher implements j_2 {
    // Selects which feature's state handler runs.
    public final int kind;
    public final p0_2 owner;

    public EmailConfirmDispatcher(p0_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // The kind and the state type must agree; for example, kind 2 given an EmailConfirm.State
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                return EmailConfirmReducer.onEmailConfirmState(this.owner, (EmailConfirm.State) obj);
            case 1:
                return EntryPointMapper.onEntryPointState(this.owner, (EntryPoint.State) obj);
            case 2:
                return PhoneCallDispatcher.onPhoneCallState(this.owner, (PhoneCall.State) obj);
            // Kind 3 and every unmatched kind go to the SMS confirm handler.
            default:
                return SmsConfirmDispatcher.onSmsConfirmState(this.owner, (SmsConfirm.State) obj);
        }
    }
}
