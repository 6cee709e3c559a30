/*
 * Holds the arguments for one of two calls and replays it when invoke receives a Composer and an
 * Integer. Branch 0 forwards to YmModalBottomSheetKt.invokeYmModalBottomSheet and branch 1 to
 * AvatarsKt.invokeDescribedAvatarWithOverlay. The constructor used fixes the branch, and invoke
 * casts first, second and third back to the types that constructor stored.
 */
package ru.evtatia.sdk.guiCompose.theme.bottomSheets;

import F7.m_2;
import F7.n_2;

import I0.e0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.guiCompose.views.avatars.AvatarsKt;

public final class YmModalBottomSheetLambda implements m_2 {
    /**
     * Set to 0 or 1 by the constructors; invoke treats any value other than 0 as branch 1.
     */
    public final int branch;
    public final Object first;
    public final Modifier modifier;
    public final Object second;
    public final Object third;
    public final int changedBits;
    public final int defaultBits;

    public YmModalBottomSheetLambda(e0 first, Modifier modifier, Function0 second, n_2 third, int changedBits, int defaultBits) {
        branch = 0;
        this.first = first;
        this.modifier = modifier;
        this.second = second;
        this.third = third;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
    public YmModalBottomSheetLambda(Painter first, String second, Modifier modifier, Painter third, int changedBits, int defaultBits) {
        branch = 1;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.third = third;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The casts hold only because each constructor stores its own types: branch 0 keeps an e0,
        // a Function0 and an n_2, and branch 1 keeps two Painters and a String.
        if (branch == 0) {
            int currentChangedBits = changedBits;

            return YmModalBottomSheetKt.invokeYmModalBottomSheet((e0) first, modifier, (Function0) second, (n_2) third, currentChangedBits, defaultBits, (Composer) p1, (Integer) p2);
        } else {
            int currentChangedBits = changedBits;

            return AvatarsKt.invokeDescribedAvatarWithOverlay((Painter) first, (String) second, modifier, (Painter) third, currentChangedBits, defaultBits, (Composer) p1, (Integer) p2);
        }
    }
}
