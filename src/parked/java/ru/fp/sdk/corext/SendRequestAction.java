/*
 * A two-argument coroutine body whose receiver, bound by create, is cast to Z8.A_2. invokeSuspend
 * builds a SendDataCoroutine from the stored name, token and SessionState, passes it to Z8.D_2.d
 * together with the receiver, null and 3, and returns that call's result. create copies the three
 * captured values into a fresh instance, and invoke runs the new instance's body with r7.D_2.a.
 */
package ru.fp.sdk.corext;

public final class SendRequestAction extends x7.i_2 implements F7.m_2 {

    public final String name;
    public final SessionState publicKey;
    public Object value;
    public final String token;

    /**
     * The continuation comes before publicKey in this constructor, and create keeps that order
     * when it copies the fields.
     */
    public SendRequestAction(String name, String token, v7.c_2 continuation, SessionState publicKey) {
        super(2, continuation);
        this.name = name;
        this.token = token;
        this.publicKey = publicKey;
    }

    @Override
    public final v7.c_2 create(Object obj, v7.c_2 continuation) {
        SendRequestAction action = new SendRequestAction(this.name, this.token, continuation, this.publicKey);
        // invokeSuspend reads this value as the receiver, so only instances made by create have it
        // set.
        action.value = obj;
        return action;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SendRequestAction) create((Z8.A_2) coroutineScope, (v7.c_2) continuation))
                .invokeSuspend(r7.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w7.a_2 coroutineSingletons = w7.a_2.COROUTINE_SUSPENDED;
        i2.d_2.Z(obj);
        return Z8.D_2.d(
                (Z8.A_2) value,
                null,
                new SendDataCoroutine(name, token, null, publicKey),
                3);
    }
}
