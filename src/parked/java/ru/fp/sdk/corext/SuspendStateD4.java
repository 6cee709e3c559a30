/*
 * Continuation for AuthRequestSender.buildRequestBody, with slots for two strings and a
 * RequestConfig. invokeSuspend saves the resume value, sets label's sign bit and calls
 * buildRequestBody on this$0 with three nulls and itself.
 */
package ru.fp.sdk.corext;

public final class SuspendStateD4 extends x7.c_2 {
    public Object value;
    public int label;
    public final AuthRequestSender this$0;
    public String secondary;
    public AuthRequestSender owner;
    public RequestConfig config;
    public String primary;

    public SuspendStateD4(AuthRequestSender authRequestSender, x7.c_2 continuation) {
        this.this$0 = authRequestSender;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildRequestBody(null, null, null, this);
    }
}
