/*
 * Continuation for TagStateUpdater.removeTagsBatch, with slots for an iterator and its elements.
 * invokeSuspend saves the resume value, sets label's sign bit and calls removeTagsBatch on the
 * updater with null and itself.
 */
package ru.fp.sdk.corext;

import java.util.Iterator;

public final class IteratorSuspendState extends x7.c_2 {
    public Object current;
    public Object element;
    public Iterator iterator;
    public int label;
    public Object previous;
    public TagStateUpdater owner;
    public final TagStateUpdater updater;
    public Object value;

    public IteratorSuspendState(TagStateUpdater tagStateUpdater, x7.c_2 continuation) {
        this.updater = tagStateUpdater;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.updater.removeTagsBatch(null, this);
    }
}
