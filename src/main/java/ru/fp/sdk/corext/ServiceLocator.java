/*
 * Holds a context.ContextHolder built eagerly from the given Context, plus four lazy components.
 * No ComponentFactory or LazyFactory supplier runs in the constructor; each runs on its lazy's
 * first getValue. LazyFactory receives this instance and index 0.
 */
package ru.fp.sdk.corext;

import android.content.Context;

public final class ServiceLocator {
    public final kotlin.Lazy factoryLazy;
    public final kotlin.Lazy httpClientLazy;
    public final kotlin.Lazy jsonLazy;
    public final kotlin.Lazy dateLazy;
    public final context.ContextHolder prefs;

    public ServiceLocator(Context ctx) {
        this.prefs = new context.ContextHolder(ctx);
        this.httpClientLazy = kotlin.LazyKt.lazy(ComponentFactory.factory4);
        this.jsonLazy = kotlin.LazyKt.lazy(ComponentFactory.factory5);
        this.dateLazy = kotlin.LazyKt.lazy(ComponentFactory.factory3);
        this.factoryLazy = kotlin.LazyKt.lazy(new LazyFactory(this, 0));
    }
}
