/*
 * Captures the arguments of one of four chip, tag or list-item composables so that the
 * two-argument invoke can call that composable again with a new Composer and int. Each constructor
 * writes a fixed value into type and parks its variant-specific argument in extra. invoke switches
 * on type, casts extra back to the class that constructor accepted and passes the stored fields
 * on. All fields are final, so an instance repeats the same call every time.
 */
package ru.evtatia.sdk.guiCompose.views.chips;

import F7.m_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemVerticalDataViewKt;
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonKt;
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType;

/**
 * Restart lambda shared by several composables; {@code type} selects which one is called
 * and {@code extra} holds the argument that differs between them.
 */
public final class ChipComposable implements m_2 {
    /**
     * Written only by the constructors, as 0, 1, 2 or 3.
     */
    public final int type;
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final Object extra;
    public final Function0 onClick;
    /**
     * changed and defaults are kept untouched and handed back in the same positions of each
     * forwarded call.
     */
    public final int changed;
    public final int defaults;

    public ChipComposable(Modifier modifier, String text, boolean enabled, ChipIconLargeViewStyle style,
            Function0 onClick, int changed, int defaults) {
        this.type = 0;
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.extra = style;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // In every branch, a null second argument throws NullPointerException on
                    // unboxing and a non-Composer first argument throws ClassCastException.
                    int intValue = (Integer) obj2;
                    return ChipLargeViewsKt.restartChipIconLargeView(modifier, text, enabled,
                            (ChipIconLargeViewStyle) extra, onClick, changed, defaults, composer, intValue);
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Unlike variant 0, text comes before modifier here, and the stored click
                    // precedes the second Function0 taken from extra.
                    return ChipsKt.restartChipWithAction(text, modifier, enabled, onClick, (Function0) extra, changed,
                            defaults, composer, intValue);
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return ItemVerticalDataViewKt.renderItemVerticalDataView(text, (String) extra, modifier, enabled,
                            onClick, changed, defaults, composer, intValue);
                }
            // Only the fourth constructor sets type 3, so only that variant reaches this branch,
            // and extra is then a TagButtonType.
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return TagButtonKt.restartTagButton(text, modifier, enabled, (TagButtonType) extra, onClick,
                            changed, defaults, composer, intValue);
                }
        }
    }

    /**
     * Variant 1 keeps its second Function0 in extra instead of in a separate field.
     */
    public ChipComposable(String text, Modifier modifier, boolean enabled, Function0 onClick, Function0 secondAction,
            int changed, int defaults) {
        this.type = 1;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.extra = secondAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ChipComposable(String text, String secondText, Modifier modifier, boolean enabled, Function0 onClick,
            int changed, int defaults) {
        // Variant 2 stores the second string in extra, and invoke passes it right after text.
        this.type = 2;
        this.text = text;
        this.extra = secondText;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ChipComposable(String text, Modifier modifier, boolean enabled, TagButtonType tagButtonType,
            Function0 onClick, int changed, int defaults) {
        this.type = 3;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.extra = tagButtonType;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }
}
