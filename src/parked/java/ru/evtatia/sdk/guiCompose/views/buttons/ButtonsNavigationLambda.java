/*
 * Captures the arguments of either a vertical button (kind 0) or a bottom navigation view (kind 1)
 * and forwards them to the matching function, with the Composer and unboxed int from invoke. The
 * two constructors store different types in the shared label, icon and action fields, and invoke
 * casts them back by kind. Each instance can therefore only be invoked as the variant its
 * constructor set up. The color and flag values reach the two targets in opposite orders.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import java.util.List;

import kotlin.jvm.functions.Function0;

import F7.j_2;

import r7.e_2;

import ru.evtatia.sdk.guiCompose.views.navigation.YooBottomNavigationViewKt;

public final class ButtonsNavigationLambda implements F7.m_2 {
    // Selects which composable is invoked again; label, icon and action hold different types per kind.
    public final int kind;

    /**
     * String label for kind 0, navigation state of type e3.n_2 for kind 1.
     */
    public final Object label;

    /**
     * Painter for kind 0, list of navigation items for kind 1.
     */
    public final Object icon;

    public final Modifier modifier;

    public final long color;

    public final boolean flag;

    /**
     * Function0 click handler for kind 0, j_2 selection callback for kind 1.
     */
    public final e_2 action;

    public final int changed;

    public final int defaultFlags;

    /**
     * Sets up the navigation view variant (kind 1), taking color before flag as the navigation
     * call expects.
     */
    public ButtonsNavigationLambda(
            e3.n_2 navigationState, List items, Modifier modifier, long color, boolean flag, j_2 onSelect, int changed, int defaultFlag) {
        this.kind = 1;
        this.label = navigationState;
        this.icon = items;
        this.modifier = modifier;
        this.color = color;
        this.flag = flag;
        this.action = onSelect;
        this.changed = changed;
        this.defaultFlags = defaultFlag;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                String label = (String) this.label;
                Painter painter = (Painter) this.icon;
                Modifier modifier = this.modifier;
                boolean flag = this.flag;
                long color = this.color;
                Function0 onClick = (Function0) this.action;
                int changed = this.changed;
                int defaultFlags = this.defaultFlags;
                // Passes flag before color, the order invokeVerticalButton expects; the navigation
                // branch passes color first.
                return ButtonsKt.invokeVerticalButton(
                        label,
                        painter,
                        modifier,
                        flag,
                        color,
                        onClick,
                        changed,
                        defaultFlags,
                        composer,
                        intValue);
            // Any kind besides 0 ends here, but only the kind 1 constructor stores the e3.n_2,
            // List and j_2 values these casts need.
            default:
                Composer composer2 = (Composer) composerObject;
                int intValue2 = (Integer) changedObject;
                e3.n_2 navigationState = (e3.n_2) this.label;
                List items = (List) this.icon;
                Modifier modifier2 = this.modifier;
                long color2 = this.color;
                boolean flag2 = this.flag;
                j_2 onSelect = (j_2) this.action;
                int changed2 = this.changed;
                int defaultFlags2 = this.defaultFlags;
                return YooBottomNavigationViewKt.invokeYooBottomNavigationView(
                        navigationState,
                        items,
                        modifier2,
                        color2,
                        flag2,
                        onSelect,
                        changed2,
                        defaultFlags2,
                        composer2,
                        intValue2);
        }
    }

    /**
     * Sets up the vertical button variant (kind 0), with flag before color as in the call it
     * feeds.
     */
    public ButtonsNavigationLambda(
            String label, Painter painter, Modifier modifier, boolean flag, long color, Function0 onClick, int changed, int defaultFlag) {
        this.kind = 0;
        this.label = label;
        this.icon = painter;
        this.modifier = modifier;
        this.flag = flag;
        this.color = color;
        this.action = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlag;
    }
}
