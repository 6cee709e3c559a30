/*
 * Draws the default top bar with the captured back callback, or skips when Compose reports nothing
 * to redo.
 */
package ru.evtatia.sdk.auth.password.enter.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.topbar.TopBarKt;

public final class PasswordEnterTopBar implements Function2 {
    public final Function0 $onBackClick;

    public PasswordEnterTopBar(Function0 function0) {
        this.$onBackClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Skip recomposition when nothing changed.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) ((Composer) obj)).getSkipping()) {
            ((Composer) obj).skipToGroupEnd();
        } else {
            // Passes a fixed empty title with no string resource lookup, unlike the create-screen
            // top bar. The back callback is the only captured value used.
            TopBarKt.TopBarDefault_wqdebIU("", null, null, null, this.$onBackClick, null, 0L, 0L, false, (Composer) obj, 6, 494);
        }
        return Unit.INSTANCE;
    }
}
