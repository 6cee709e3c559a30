/*
 * Keeps the suspended state of ItemSyncer2.mergeItems between suspensions: the added and missing
 * lists, a lock, the resumed result and the label. On resume it stores the result, sets the
 * label's sign bit and calls mergeItems again with this continuation.
 */
package ru.fp.sdk.corext;

import java.util.ArrayList;

public final class BatchContinuation extends x7.c_2 {
    public ArrayList alreadyAdded;
    public ArrayList missing;
    public i9.c_2 lock;
    public Object result;
    public int label;
    public ItemSyncer2 syncer;
    public final ItemSyncer2 owner;

    public BatchContinuation(ItemSyncer2 itemSyncer, v7.c_2 continuance) {
        super(continuance);
        this.owner = itemSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ItemSyncer2.mergeItems(this.owner, null, null, this);
    }
}
