/*
 * Keeps the arguments of either a progress button (kind 0) or a list item's large text content
 * (kind 1). It forwards them to ProgressButtonKt or ListItemsConstructorKt, along with the
 * Composer and unboxed int from invoke. The Object fields text, content and rippleType hold
 * different types depending on which constructor ran, and invoke casts them back by kind. The
 * modifier, the two booleans, the click handler and the two ints mean the same in both variants.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import G0.J_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import F7.m_2;

import ru.evtatia.sdk.guiCompose.theme.RippleType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemsConstructorKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement;

import u0.d0_2;

public final class ProgressListItemLambda implements m_2 {

    // Selects which composable is invoked again; text, content and rippleType hold different types per kind.
    public final int kind;

    /**
     * String for kind 0, d0_2 scope for kind 1.
     */
    public final Object text;

    public final Modifier modifier;

    /**
     * J_2 style for kind 0, ContentElement.Large for kind 1.
     */
    public final Object content;

    public final boolean enabled;

    public final boolean loading;

    /**
     * RippleType for kind 0; for kind 1 it holds the RightElement despite its name.
     */
    public final Object rippleType;

    public final Function0 onClick;

    public final int changed;

    public final int defaultFlags;

    /**
     * Builds the progress button variant, keeping the J_2 style in content.
     */
    public ProgressListItemLambda(
            String text,
            Modifier modifier,
            J_2 style,
            boolean enabled,
            boolean loading,
            RippleType rippleType,
            Function0 onClick,
            int changed,
            int defaultFlag) {
        this.kind = 0;
        this.text = text;
        this.modifier = modifier;
        this.content = style;
        this.enabled = enabled;
        this.loading = loading;
        this.rippleType = rippleType;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlag;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    String text = (String) this.text;
                    Modifier modifier = this.modifier;
                    J_2 style = (J_2) this.content;
                    boolean enabled = this.enabled;
                    boolean loading = this.loading;
                    RippleType rippleType = (RippleType) this.rippleType;
                    Function0 onClick = this.onClick;
                    int changed = this.changed;
                    int defaultFlags = this.defaultFlags;
                    return ProgressButtonKt.invokeProgressButton(
                            text,
                            modifier,
                            style,
                            enabled,
                            loading,
                            rippleType,
                            onClick,
                            changed,
                            defaultFlags,
                            composer,
                            intValue);
                }
            // Reached by any kind other than 0, but these casts work only for objects built by the
            // second constructor.
            default:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    d0_2 scope = (d0_2) this.text;
                    ContentElement.Large large = (ContentElement.Large) this.content;
                    RightElement rightElement = (RightElement) this.rippleType;
                    Modifier modifier = this.modifier;
                    boolean enabled = this.enabled;
                    boolean loading = this.loading;
                    Function0 onClick = this.onClick;
                    int changed = this.changed;
                    int defaultFlags = this.defaultFlags;
                    // Scope, large content and right element go first, then the shared fields in
                    // the same order as in the progress button call.
                    return ListItemsConstructorKt.invokeLargeTextContent(
                            scope,
                            large,
                            rightElement,
                            modifier,
                            enabled,
                            loading,
                            onClick,
                            changed,
                            defaultFlags,
                            composer,
                            intValue);
                }
        }
    }

    /**
     * Builds the list item variant: scope goes into text, large into content and rightElement into
     * rippleType, matching the casts in invoke's default branch.
     */
    public ProgressListItemLambda(
            d0_2 scope,
            ContentElement.Large large,
            RightElement rightElement,
            Modifier modifier,
            boolean enabled,
            boolean loading,
            Function0 onClick,
            int changed,
            int defaultFlag) {
        this.kind = 1;
        this.text = scope;
        this.content = large;
        this.rippleType = rightElement;
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlag;
    }
}
