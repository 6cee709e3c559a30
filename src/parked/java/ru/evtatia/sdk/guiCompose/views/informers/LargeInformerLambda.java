/*
 * Wraps a caller-supplied Function0 so that invoke() passes it to one of two static helpers on
 * InformersKt$LargeInformerView$1. Id 0 uses invokeAdditionalIconClick, any other id uses
 * invokeActionClick, and the helper's result is returned.
 */
package ru.evtatia.sdk.guiCompose.views.informers;

import kotlin.jvm.functions.Function0;

public final class LargeInformerLambda implements Function0 {
    // Selects the function called by invoke()
    public final int id;
    public final Function0 callback;

    /**
     * The same callback field feeds both branches, whatever its parameter name; id alone decides
     * which helper receives it.
     */
    public LargeInformerLambda(int id, Function0 onAdditionalIconClick) {
        this.id = id;
        this.callback = onAdditionalIconClick;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        Function0 function = this.callback;
        switch (i) {
            case 0:
                return InformersKt$LargeInformerView$1.invokeAdditionalIconClick(function);
            default:
                return InformersKt$LargeInformerView$1.invokeActionClick(function);
        }
    }
}
