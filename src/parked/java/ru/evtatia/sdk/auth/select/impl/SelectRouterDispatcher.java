/*
 * Binds a SelectRouter to one of two Out.Builder steps: kind 0 builds the initial output, and
 * every other kind builds the close output from the builder passed to invoke.
 */
package ru.evtatia.sdk.auth.select.impl;

import ru.evtatia.sdk.march.Out;

public final class SelectRouterDispatcher implements F7.j_2 {
    public final int kind;
    public final SelectRouter router;

    public SelectRouterDispatcher(SelectRouter router, int kind) {
        this.kind = kind;
        this.router = router;
    }

    @Override
    public final Object invoke(Object p0) {
        return (kind == 0) ? SelectRouter.buildInitialOut(router, (Out.Builder) p0) : SelectRouter.buildCloseOut(router, (Out.Builder) p0);
    }
}
