/*
 * Defers one of two ScreenContentSlot calls until invoke runs, holding the view model, two strings
 * and a list captured at construction.
 */
package ru.evtatia.sdk.auth.auxToken.presentation;

import java.util.List;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.march.RuntimeViewModel;

public final class LazyScreenProvider implements Function0 {
    public final int $variant;
    public final List $items;
    public final String $label;
    public final RuntimeViewModel $model;
    public final String $text;

    public LazyScreenProvider(RuntimeViewModel runtimeViewModel, String str, List list, String str2, int i) {
        this.$variant = i;
        this.$model = runtimeViewModel;
        this.$text = str;
        this.$items = list;
        this.$label = str2;
    }

    @Override
    public final Object invoke() {
        // Variant 0 calls lazyScreen; every other value, not only 1, calls lazyScreenWithLabel
        // with the same four arguments in the same order.
        switch (this.$variant) {
            case 0:
                return ScreenContentSlot.lazyScreen(this.$model, this.$text, this.$items, this.$label);
            default:
                return ScreenContentSlot.lazyScreenWithLabel(this.$model, this.$text, this.$items, this.$label);
        }
    }
}
