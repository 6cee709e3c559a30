/*
 * Coroutine body that registers the captured broadcast receiver with the captured Context under
 * the captured IntentFilter. create copies those three values into a new instance and ignores its
 * first argument. invoke does the same and runs the body at once, returning the body's result.
 */
package ru.fp.sdk.corext;

import android.content.Context;
import android.content.IntentFilter;

public final class SecondActionReceiver extends x7.i_2 implements F7.m_2 {
    public final Context $context;
    public final W3.d_2 $broadcastReceiver;
    public final IntentFilter $intentFilter;

    public SecondActionReceiver(Context context, W3.d_2 broadcastReceiver, IntentFilter intentFilter, v7.c_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$broadcastReceiver = broadcastReceiver;
        this.$intentFilter = intentFilter;
    }

    @Override
    public final v7.c_2 create(Object obj, v7.c_2 continuation) {
        return new SecondActionReceiver(this.$context, this.$broadcastReceiver, this.$intentFilter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SecondActionReceiver) create((Z8.A_2) obj, (v7.c_2) obj2)).invokeSuspend(r7.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w7.a_2 coroutineSingletons = w7.a_2.COROUTINE_SUSPENDED;
        i2.d_2.Z(obj);
        // The result of registerReceiver, a matching sticky Intent or null, becomes the
        // coroutine's result; the body never suspends.
        return this.$context.registerReceiver(this.$broadcastReceiver, this.$intentFilter);
    }
}
