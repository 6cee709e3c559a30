/*
 * Holds two separate Dispatcher instances, both created once when the queue is constructed.
 */
package ru.fp.sdk.corext;

public final class DualQueue {
    public final Dispatcher first;
    public final Dispatcher second;

    public DualQueue() {
        this.first = new Dispatcher();
        this.second = new Dispatcher();
    }
}
