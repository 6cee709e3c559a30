/*
 * Holds the SDK's shared dependencies, passed in once through the constructor, along with three
 * values built lazily from them by LazyInitializer, each keyed by its own number 0, 1 or 2.
 */
package ru.fp.sdk.corext;

import O4.B0_2;
import d5.n_2;
import kotlin.Lazy;

public final class SdkComponents3 {
    public final ScopedLauncher config;
    public final B0_2 network;
    public final Lazy clock;
    public final SessionState storage;
    public final PinValidator logger;
    public final ConnectionState preferences;
    public final PendingItemsStore crypto;
    public final Lazy dataLazy;
    public final Lazy cacheLazy;
    public final Lazy keyLazy;

    public SdkComponents3(ScopedLauncher config, B0_2 network, Lazy clock, SessionState storage, PinValidator logger, ConnectionState preferences, PendingItemsStore crypto) {
        this.config = config;
        this.network = network;
        this.clock = clock;
        this.storage = storage;
        this.logger = logger;
        this.preferences = preferences;
        this.crypto = crypto;
        // Each LazyInitializer receives this and is created only after every dependency field has
        // been assigned; the resulting Lazy supplies that initializer's value through getValue.
        dataLazy = n_2.P(new LazyInitializer(this, 2));
        cacheLazy = n_2.P(new LazyInitializer(this, 1));
        keyLazy = n_2.P(new LazyInitializer(this, 0));
    }
}
