/*
 * Suspension frame for RegistrationRepository.fetchProcessByToken: invokeSuspend records the
 * resumed value in lastResult, marks lastLabel with its sign bit and re-enters fetchProcessByToken
 * with itself as continuation.
 */
package ru.evtatia.sdk.auth.api.registrationV2;

public final class PhoneStepContinuation extends x7.c_2 {
    public int lastLabel;
    public Object lastResult;
    public final RegistrationRepository fetchProcessByToken;

    public PhoneStepContinuation(RegistrationRepository repository, x7.c_2 continuation) {
        super(continuation);
        this.fetchProcessByToken = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Flags the call as resumed from this continuation.
        this.lastLabel |= Integer.MIN_VALUE;
        Object outcome = fetchProcessByToken.fetchProcessByToken(null, this);
        // Returning the marker as is lets the caller suspend as well; otherwise the outcome is
        // wrapped in r7.o_2.
        if (outcome == w7.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new r7.o_2<>(outcome);
    }
}
