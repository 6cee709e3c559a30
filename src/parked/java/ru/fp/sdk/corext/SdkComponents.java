/*
 * Builds a small object graph from an API client and preferences. One ScopedLauncher is created
 * here and is shared by the helper and by the SdkDispatcher, which also receives that helper.
 */
package ru.fp.sdk.corext;

public final class SdkComponents {

    public final O4.B0_2 apiClient;
    public final Y3.n_2 preferences;
    public final ScopedLauncher cache;
    public final androidx.appcompat.widget.v1_2 cacheHelper;
    public final SdkDispatcher dispatcher;

    public SdkComponents(O4.B0_2 apiClient, Y3.n_2 preferences) {
        this.apiClient = apiClient;
        this.preferences = preferences;
        this.cache = new ScopedLauncher();
        this.cacheHelper = new androidx.appcompat.widget.v1_2(cache);
        this.dispatcher = new SdkDispatcher(cache, cacheHelper);
    }
}
