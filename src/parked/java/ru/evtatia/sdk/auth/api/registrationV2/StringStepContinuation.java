/*
 * Suspension frame for RegistrationRepository.requestProcess: on resume it keeps the incoming
 * value in lastResult, sets the sign bit of lastLabel and calls requestProcess again with itself
 * as continuation.
 */
package ru.evtatia.sdk.auth.api.registrationV2;

public final class StringStepContinuation extends x7.c_2 {
    public int lastLabel;
    public Object lastResult;
    public final RegistrationRepository requestProcess;

    public StringStepContinuation(RegistrationRepository requestProcess, x7.c_2 continuation) {
        super(continuation);
        this.requestProcess = requestProcess;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Flags the call as resumed from this continuation.
        this.lastLabel |= Integer.MIN_VALUE;
        // The String cast fixes which requestProcess signature the null argument binds to.
        Object requestProcess = this.requestProcess.requestProcess((String) null, this);
        // The suspension marker is passed up unchanged; any other value is wrapped in r7.o_2.
        if (requestProcess == w7.a_2.COROUTINE_SUSPENDED) {
            return requestProcess;
        }
        return new r7.o_2<>(requestProcess);
    }
}
