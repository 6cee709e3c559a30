/*
 * Suspension frame for RegistrationRepository.fetchProcess: each resume stores the incoming value
 * in preInit, sets the sign bit of index and calls fetchProcess again with this object as its
 * continuation.
 */
package ru.evtatia.sdk.auth.api.registrationV2;

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationInput;

public final class DomainInputContinuation extends x7.c_2 {
    public int index;
    public Object preInit;
    public final RegistrationRepository onEmpty;

    public DomainInputContinuation(RegistrationRepository fetchProcess, x7.c_2 continuation) {
        super(continuation);
        this.onEmpty = fetchProcess;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.preInit = obj;
        // Flags the call as resumed from this continuation.
        this.index |= Integer.MIN_VALUE;
        // Casting null to RegistrationInput fixes which fetchProcess signature the call binds to.
        Object fetchProcess = this.onEmpty.fetchProcess((RegistrationInput) null, this);
        // A suspended call hands the marker straight back; a finished one is wrapped in r7.o_2.
        if (fetchProcess == w7.a_2.COROUTINE_SUSPENDED) {
            return fetchProcess;
        }
        return new r7.o_2<>(fetchProcess);
    }
}
