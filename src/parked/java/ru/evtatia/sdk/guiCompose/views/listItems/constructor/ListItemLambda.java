/*
 * Binds a Function0 to one of three static helpers and calls it on invoke(). Id 0 goes to
 * ListItemsConstructorKt$ListItem$2.invokeOptionalClick, id 1 to invokeContentClick, and any other
 * id to invokeLargeTextClick. Each helper receives the stored callback, and its result is
 * returned.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor;

import kotlin.jvm.functions.Function0;

public final class ListItemLambda implements Function0 {
    // Selects the function called by invoke()
    public final int id;
    public final Function0 callback;

    /**
     * id is not checked, so values below 0 or above 2 behave like 2.
     */
    public ListItemLambda(int id, Function0 function) {
        this.id = id;
        this.callback = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        Function0 function = this.callback;
        switch (i) {
            case 0:
                return ListItemsConstructorKt$ListItem$2.invokeOptionalClick(function);
            case 1:
                return ListItemsConstructorKt.invokeContentClick(function);
            default:
                return ListItemsConstructorKt.invokeLargeTextClick(function);
        }
    }
}
