/*
 * Suspension frame for RegistrationRepository.setPhone: invokeSuspend keeps the resumed value in
 * result, sets the sign bit of reader and re-enters setPhone with three null inputs and itself as
 * continuation.
 */
package ru.evtatia.sdk.auth.api.registrationV2;

public final class ThreeArgStepContinuation extends x7.c_2 {
    public int reader;
    public Object result;
    public final RegistrationRepository setPhone;

    public ThreeArgStepContinuation(RegistrationRepository repository, x7.c_2 continuation) {
        super(continuation);
        this.setPhone = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as resumed from this continuation.
        this.reader |= Integer.MIN_VALUE;
        Object phone = this.setPhone.setPhone(null, null, null, this);
        // A suspension marker is returned as is; any finished outcome is wrapped in r7.o_2.
        if (phone == w7.a_2.COROUTINE_SUSPENDED) {
            return phone;
        }
        return new r7.o_2<>(phone);
    }
}
