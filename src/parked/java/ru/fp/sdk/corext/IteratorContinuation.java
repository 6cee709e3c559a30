/*
 * Keeps the suspended state of TagStateUpdater.update between suspensions: an iterator, the
 * current value, element and item, and the resumed result. On resume it records the result, sets
 * the label's sign bit and re-enters update with this continuation.
 */
package ru.fp.sdk.corext;

import java.util.Iterator;

public final class IteratorContinuation extends x7.c_2 {
    public Iterator iterator;
    public Object value;
    public Object element;
    public Object item;
    public Object result;
    public int label;
    public TagStateUpdater updater;
    public final TagStateUpdater owner;

    public IteratorContinuation(TagStateUpdater tagStateUpdater, x7.c_2 continuance) {
        super(continuance);
        this.owner = tagStateUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.update(null, this);
    }
}
