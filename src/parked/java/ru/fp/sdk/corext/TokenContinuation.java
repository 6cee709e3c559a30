/*
 * Saved state of ApiRequestSender.buildSignedQuery while suspended, including the token key and
 * value. Resuming records the result, sets the top bit of label and calls buildSignedQuery again
 * with a null argument and this object.
 */
package ru.fp.sdk.corext;

public final class TokenContinuation extends x7.c_2 {
    public String tokenValue;

    public Object result;
    public int label;
    public String tokenKey;

    public final ApiRequestSender outer;

    public TokenContinuation(ApiRequestSender apiRequestSender, x7.c_2 continuation) {
        super(continuation);
        this.outer = apiRequestSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ApiRequestSender.buildSignedQuery(this.outer, null, this);
    }
}
