/*
 * Suspension frame for RegistrationRepository.startProcess: invokeSuspend saves the resumed value
 * in result, sets the sign bit of reader and re-enters startProcess with two null inputs and
 * itself as continuation.
 */
package ru.evtatia.sdk.auth.api.registrationV2;

public final class TwoArgStepContinuation extends x7.c_2 {
    public int reader;
    public Object result;
    public final RegistrationRepository startProcess;

    public TwoArgStepContinuation(RegistrationRepository repository, x7.c_2 continuation) {
        super(continuation);
        this.startProcess = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as resumed from this continuation.
        this.reader |= Integer.MIN_VALUE;
        Object outcome = this.startProcess.startProcess(null, null, this);
        // The suspension marker returns unchanged; any other outcome is wrapped in r7.o_2 before
        // it goes back.
        if (outcome == w7.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new r7.o_2<>(outcome);
    }
}
