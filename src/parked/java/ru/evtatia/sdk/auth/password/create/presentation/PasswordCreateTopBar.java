/*
 * Draws the default top bar for the password-create screen, taking its title from the captured
 * ProcessType and wiring in the captured back callback. invoke either skips when Compose reports
 * nothing to redo, or opens replaceable groups, resolves the title string and calls
 * TopBarKt.TopBarDefault_wqdebIU.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import P3.B_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.R;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarKt;

public final class PasswordCreateTopBar implements Function2 {
    public final Function0 $onBackClick;
    public final ProcessType $processType;

    public PasswordCreateTopBar(ProcessType processType, Function0 function0) {
        this.$processType = processType;
        this.$onBackClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip recomposition when nothing changed.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ProcessType processTypePasswordCreate = this.$processType;
            ComposerImpl composerImplStartRestartGroup = (ComposerImpl) composer;
            // Each startReplaceableGroup is paired with an end(false): the inner one in each
            // branch and this outer one after the if. This keeps the composer's group stack
            // balanced whichever branch runs.
            composerImplStartRestartGroup.startReplaceableGroup(-300695222);
            String string;
            // Only CHANGE_PASSWORD gets the change title. Every other process type, and also null,
            // falls to the create title.
            if (processTypePasswordCreate == ProcessType.CHANGE_PASSWORD) {
                composerImplStartRestartGroup.startReplaceableGroup(-419049129);
                string = B_2.G(composerImplStartRestartGroup, R.string.auth_password_change_screen_title);
                composerImplStartRestartGroup.end(false);
            } else {
                composerImplStartRestartGroup.startReplaceableGroup(-418969769);
                string = B_2.G(composerImplStartRestartGroup, R.string.auth_password_create_screen_title);
                composerImplStartRestartGroup.end(false);
            }
            composerImplStartRestartGroup.end(false);
            // Only the title and the back callback come from this object; the remaining slots are
            // fixed to null, 0L and false.
            TopBarKt.TopBarDefault_wqdebIU(string, null, null, null, this.$onBackClick, null, 0L, 0L, false, composerImplStartRestartGroup, 0, 494);
        }
        return Unit.INSTANCE;
    }
}
