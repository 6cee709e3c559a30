package ru.fp.sdk.corext;

import java.util.List;
import java.util.UUID;

public final class SessionKey {

    public final RequestConfig kind;
    public final Object items;

    public SessionKey(RequestConfig type, List items) {
        this.kind = type;
        this.items = items;
    }

    public SessionKey(SingleRequestConfig type) {
        this.kind = type;
        // Keys built from a single config all share kotlin.collections.CollectionsKt.emptyList() as items, so two such keys are equal
        // whenever their kinds are equal.
        this.items = kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SessionKey)) return false;
        SessionKey that = (SessionKey) other;
        if (!kind.equals(that.kind)) return false;
        return items.equals(that.items);
    }

    @Override
    public int hashCode() {
        int result = kind.hashCode();
        // The hash mixes kind and items, the same fields equals compares, so equal keys hash
        // alike.
        result = result * 31 + items.hashCode();
        return result;
    }

    // Returns a fresh random UUID on every call, not derived from the fields.
    @Override
    public String toString() {
        return UUID.randomUUID().toString();
    }
}
