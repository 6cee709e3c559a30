/*
 * Suspension frame for RegistrationRepository.setPassword: on resume it stores the value in
 * result, sets the sign bit of reader and calls setPassword again with two null inputs and itself
 * as continuation.
 */
package ru.evtatia.sdk.auth.api.registrationV2;

public final class TwoArgAltStepContinuation extends x7.c_2 {
    public int reader;
    public Object result;
    public final RegistrationRepository setPassword;

    public TwoArgAltStepContinuation(RegistrationRepository repository, x7.c_2 continuation) {
        super(continuation);
        this.setPassword = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as resumed from this continuation.
        this.reader |= Integer.MIN_VALUE;
        Object password = this.setPassword.setPassword(null, null, this);
        // The marker passes up unchanged so the caller suspends too; otherwise the outcome is
        // wrapped in r7.o_2.
        if (password == w7.a_2.COROUTINE_SUSPENDED) {
            return password;
        }
        return new r7.o_2<>(password);
    }
}
