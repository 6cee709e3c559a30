/*
 * Wraps one held state value as a no-argument function. invoke passes it to nextTabIndex when kind
 * is 0 and to StateFunctions.fromState for any other kind, returning that result.
 */
package ru.evtatia.sdk.guiCompose.views.tabs;

import L0.b0_2;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.two_fa.utils.StateFunctions;

public final class TabsSupplierLambda implements Function0 {
    public final b0_2 $activeTabIndex;
    // Selects which function invoke() calls with the held state.
    public final int kind;

    public TabsSupplierLambda(int kind, b0_2 activeTabIndex) {
        this.kind = kind;
        this.$activeTabIndex = activeTabIndex;
    }

    @Override
    public final Object invoke() {
        // Kind 1 and every other non-zero value take the default branch.
        switch (this.kind) {
            case 0:
                return TabBarKt.nextTabIndex(this.$activeTabIndex);
            default:
                return StateFunctions.fromState(this.$activeTabIndex);
        }
    }
}
