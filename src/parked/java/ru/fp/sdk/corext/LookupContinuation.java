/*
 * Keeps the pending request, the lookup key and the result for LookupService.lookup across a
 * suspension. On resume it sets the label's sign bit and re-enters lookup with this continuation.
 */
package ru.fp.sdk.corext;

public final class LookupContinuation extends x7.c_2 {
    public LookupRequest pendingRequest;
    public Object result;
    public int label;
    public String lookupKey;
    public final LookupService owner;

    public LookupContinuation(LookupService lookupService, x7.c_2 continuance) {
        super(continuance);
        this.owner = lookupService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.lookup(null, false, this);
    }
}
