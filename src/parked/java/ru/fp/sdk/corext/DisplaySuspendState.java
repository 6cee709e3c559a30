/*
 * Continuation for DisplayTracker.refreshDisplays. invokeSuspend saves the resume value, sets the
 * sign bit of label and calls refreshDisplays with the tracker and itself, returning its result.
 */
package ru.fp.sdk.corext;

import android.view.Display;

public final class DisplaySuspendState extends x7.c_2 {
    public int count;
    public Object current;
    public Display[] displays;
    public int index;
    public int label;
    public DisplayTracker owner;
    public final DisplayTracker tracker;
    public Object value;

    public DisplaySuspendState(DisplayTracker displayTracker, x7.c_2 continuation) {
        this.tracker = displayTracker;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // ORing in Integer.MIN_VALUE keeps the low bits: a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return DisplayTracker.refreshDisplays(this.tracker, this);
    }
}
