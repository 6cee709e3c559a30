/*
 * Suspension frame for RegistrationRepository.fetchProcessStatus: invokeSuspend saves the resumed
 * value in result, sets the sign bit of preInit and re-enters fetchProcessStatus with itself as
 * the continuation.
 */
package ru.evtatia.sdk.auth.api.registrationV2;

public final class CodeStepContinuation extends x7.c_2 {
    public int preInit;
    public Object result;
    public final RegistrationRepository repository;

    public CodeStepContinuation(RegistrationRepository fetchProcessStatus, x7.c_2 continuation) {
        super(continuation);
        this.repository = fetchProcessStatus;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as resumed from this continuation.
        this.preInit |= Integer.MIN_VALUE;
        Object fetchProcessStatus = this.repository.fetchProcessStatus(null, this);
        // The suspension marker goes back unchanged so the caller suspends too; any other outcome
        // is wrapped in r7.o_2.
        if (fetchProcessStatus == w7.a_2.COROUTINE_SUSPENDED) {
            return fetchProcessStatus;
        }
        return new r7.o_2<>(fetchProcessStatus);
    }
}
