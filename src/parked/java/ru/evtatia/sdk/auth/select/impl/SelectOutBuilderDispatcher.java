/*
 * Binds a SelectRouter and a SelectState to one of seven Out.Builder steps chosen by kind. Each
 * invoke casts its argument to Out.Builder and passes router, state and builder to the matching
 * static SelectRouter method, returning that method's result.
 */
package ru.evtatia.sdk.auth.select.impl;

import ru.evtatia.sdk.auth.select.SelectState;
import ru.evtatia.sdk.march.Out;

public final class SelectOutBuilderDispatcher implements F7.j_2 {
    public final int kind;
    public final SelectRouter router;
    public final SelectState state;

    public SelectOutBuilderDispatcher(SelectRouter selectRouter, SelectState selectState, int kind) {
        this.kind = kind;
        this.router = selectRouter;
        this.state = selectState;
    }

    @Override
    public final Object invoke(Object p0) {
        // Kinds 0 to 5 build the progress, content, error, select, retry and finish outputs; any
        // other value, such as 6 or -1, builds the back output. A non-builder argument throws
        // ClassCastException.
        switch (kind) {
            case 0: return SelectRouter.buildProgressOut(router, state, (Out.Builder) p0);
            case 1: return SelectRouter.buildContentOut(router, state, (Out.Builder) p0);
            case 2: return SelectRouter.buildErrorOut(router, state, (Out.Builder) p0);
            case 3: return SelectRouter.buildSelectOut(router, state, (Out.Builder) p0);
            case 4: return SelectRouter.buildRetryOut(router, state, (Out.Builder) p0);
            case 5: return SelectRouter.buildFinishOut(router, state, (Out.Builder) p0);
            default: return SelectRouter.buildBackOut(router, state, (Out.Builder) p0);
        }
    }
}
