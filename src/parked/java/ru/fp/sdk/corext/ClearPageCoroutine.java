/*
 * Two-mode coroutine body that hands the stored key to a sink under
 * connectionState.session.config. Mode 0 calls k with null and the key on the sink object; any
 * other mode calls j with the key on fallbackSink. create and invoke rebuild the instance with the
 * same connection state and key, ignoring their first argument and mapping any non-zero mode to 1.
 * invoke also runs the body at once and returns the constant r7.D_2.a.
 */
package ru.fp.sdk.corext;

public final class ClearPageCoroutine extends x7.i_2 implements F7.m_2 {

    /**
     * Only 0 is tested; 1 and every other value select the fallback path.
     */
    public final int mode;

    public final ConnectionState connectionState;

    public final String key;

    public ClearPageCoroutine(ConnectionState connectionState, String str, v7.c_2 continuation, int i) {
        this.mode = i;
        this.connectionState = connectionState;
        this.key = str;
        super(2, continuation);
    }

    @Override
    public final v7.c_2 create(Object obj, v7.c_2 continuation) {
        switch (this.mode) {
            case 0:
                return new ClearPageCoroutine(this.connectionState, this.key, continuation, 0);
            default:
                return new ClearPageCoroutine(this.connectionState, this.key, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value of invokeSuspend is not returned; callers always get the constant.
        switch (this.mode) {
            case 0:
                ClearPageCoroutine clearPageCoroutine = new ClearPageCoroutine(this.connectionState, this.key, (v7.c_2) obj2, 0);
                r7.D_2 unit = r7.D_2.a;
                clearPageCoroutine.invokeSuspend(unit);
                return unit;
            default:
                ClearPageCoroutine clearPageCoroutine2 = new ClearPageCoroutine(this.connectionState, this.key, (v7.c_2) obj2, 1);
                r7.D_2 unit2 = r7.D_2.a;
                clearPageCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r7.D_2 unit = r7.D_2.a;
        String str = this.key;
        ConnectionState connectionState = this.connectionState;
        switch (this.mode) {
            case 0:
                w7.a_2 coroutineSingletons = w7.a_2.COROUTINE_SUSPENDED;
                i2.d_2.Z(obj);
                // The cast fails with ClassCastException if the configured sink is not a c9.p0_2;
                // the fallback path casts the same way.
                c9.p0_2 sink = (c9.p0_2) connectionState.session.config.sink;
                sink.k(null, str);
                return unit;
            default:
                w7.a_2 coroutineSingletons2 = w7.a_2.COROUTINE_SUSPENDED;
                i2.d_2.Z(obj);
                ((c9.p0_2) connectionState.session.config.fallbackSink).j(str);
                return unit;
        }
    }
}
