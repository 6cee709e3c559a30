/*
 * Saved state of a suspended GlobalStateResolver.resolve call: its locals, the last resume result
 * and the label. Resuming stores the result, marks the label and reenters resolve with a null
 * first argument and this object.
 */
package ru.fp.sdk.corext;

import ru.fp.sdk.corext.global.ConfigKey;

public final class GlobalStateContinuation extends x7.c_2 {
    public ConfigKey globalState;
    public Object result;
    public int label;
    public GlobalStateResolver delegate;

    public final GlobalStateResolver outer;

    public GlobalStateContinuation(GlobalStateResolver resolver, x7.c_2 continuation) {
        super(continuation);
        this.outer = resolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit and keeps the lower bits, so label turns negative.
        label |= Integer.MIN_VALUE;
        return outer.resolve(null, this);
    }
}
