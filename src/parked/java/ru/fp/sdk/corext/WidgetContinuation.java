/*
 * Suspension frame holding an androidx.appcompat.widget.v1_2 instance. invokeSuspend stores the
 * resumed value, sets the sign bit of label, then calls o on that instance with itself.
 */
package ru.fp.sdk.corext;

public final class WidgetContinuation extends x7.c_2 {
    public androidx.appcompat.widget.v1_2 L$0;
    public int label;
    public Object result;
    public final androidx.appcompat.widget.v1_2 this$0;

    public WidgetContinuation(androidx.appcompat.widget.v1_2 holder, x7.c_2 continuation) {
        super(continuation);
        this.this$0 = holder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.o(this);
    }
}
