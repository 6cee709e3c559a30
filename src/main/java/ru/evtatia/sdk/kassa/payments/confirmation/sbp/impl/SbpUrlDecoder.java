/*
 * Percent-decodes one stored URL string as a two-argument suspend lambda. Calling invoke builds a
 * fresh copy bound to the given continuation and runs its body at once. The body never suspends,
 * so the caller gets the decoded string as the direct return value.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl;

import java.net.URLDecoder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SbpUrlDecoder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;

    public SbpUrlDecoder(String url, Continuation continuation) {
        super(2, continuation);
        this.url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SbpUrlDecoder(this.url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return new SbpUrlDecoder(this.url, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            // With UTF-8, "a%2Fb+c" decodes to "a/b c", and a malformed escape such as "%zz"
            // raises IllegalArgumentException.
            return URLDecoder.decode(this.url, kotlin.text.Charsets.UTF_8.name());
        } catch (Throwable throwable) {
            // The caller receives the original exception object, not a wrapper around it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
