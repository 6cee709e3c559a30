/*
 * Keeps the list and the resumed result for StepHandler.handleItems across a suspension. On resume
 * it sets the label's sign bit and calls handleItems again with this continuation.
 */
package ru.fp.sdk.corext;

import java.util.List;

public final class ListContinuation extends x7.c_2 {
    public List list;
    public Object result;
    public int label;
    public StepHandler handler;
    public final StepHandler owner;

    public ListContinuation(StepHandler stepHandler, x7.c_2 continuance) {
        super(continuance);
        this.owner = stepHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleItems(null, this);
    }
}
