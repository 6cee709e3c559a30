/*
 * Suspension frame for ItemSyncer.sync. invokeSuspend stores the resumed value, sets the sign bit
 * of label, then calls sync again with itself.
 */
package ru.fp.sdk.corext;

public final class ItemSyncerContinuation extends x7.c_2 {
    public ItemSyncer L$0;
    public int label;
    public Object result;
    public final ItemSyncer this$0;

    public ItemSyncerContinuation(ItemSyncer syncer, x7.c_2 continuation) {
        super(continuation);
        this.this$0 = syncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sync(this);
    }
}
