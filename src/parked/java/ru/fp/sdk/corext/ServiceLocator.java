package ru.fp.sdk.corext;

import android.content.Context;

public final class ServiceLocator {
    public final r7.q_2 factoryLazy;
    public final r7.q_2 httpClientLazy;
    public final r7.q_2 jsonLazy;
    public final r7.q_2 dateLazy;
    public final O4.B0_2 prefs;

    public ServiceLocator(Context ctx) {
        this.prefs = new O4.B0_2(ctx);
        this.httpClientLazy = d5.n_2.P(ComponentFactory.HTTP_CLIENT);
        this.jsonLazy = d5.n_2.P(ComponentFactory.JSON);
        this.dateLazy = d5.n_2.P(ComponentFactory.DATE);
        this.factoryLazy = d5.n_2.P(new LambdaProvider(this, 0));
    }
}
