/*
 * Continuation for ItemSyncer.syncItem. invokeSuspend saves the resume value, sets label's sign
 * bit and calls syncItem on this$0 with null and itself; a JSONException from that call passes
 * straight out.
 */
package ru.fp.sdk.corext;

import org.json.JSONException;

public final class JsonSuspendState extends x7.c_2 {
    public ItemRecord entry;
    public ItemSyncer owner;
    public int label;
    public String key;
    public final ItemSyncer this$0;
    public String name;
    public Object value;

    public JsonSuspendState(ItemSyncer itemSyncer, x7.c_2 continuation) {
        this.this$0 = itemSyncer;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncItem(null, this);
    }
}
