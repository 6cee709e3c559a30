/*
 * Captures an onClick callback, an enabled flag and a changed mask, and replays one of four button
 * or screen composables through a two-argument invoke taking a Composer and a boxed Integer.
 */
package ru.evtatia.sdk.auth.ui.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.kassa.payments.threeDS.ThreeDsButtonKt;
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpScreen;
import ru.evtatia.sdk.two_fa.utils.ActionButtonKt;

public final class StyledViewLambda implements F7.m_2 {
    // Selects which composable is restarted by invoke.
    public final int classId;
    public final Function0 onClick;
    public final boolean enabled;
    public final int changed;

    /**
     * Takes classId from the caller; its parameter order differs from the three-argument
     * constructor below, which fixes classId at 2.
     */
    public StyledViewLambda(int changed, int classId, Function0 onClick, boolean enabled) {
        this.classId = classId;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changedValue = ((Integer) changedObject).intValue();
        switch (this.classId) {
            case 0:
                return HelpButtonKt.HelpButton(this.onClick, this.enabled, this.changed, composer, changedValue);
            case 1:
                return ThreeDsButtonKt.ThreeDsButton(this.onClick, this.enabled, this.changed, composer, changedValue);
            // Only this target takes enabled before onClick.
            case 2:
                return ConfirmationHelpScreen.ConfirmationHelpScreen(this.enabled, this.onClick, this.changed, composer, changedValue);
            // Reached for classId 3 and any value outside 0 to 2.
            default:
                return ActionButtonKt.ActionButton(this.onClick, this.enabled, this.changed, composer, changedValue);
        }
    }

    /**
     * Fixes classId at 2, routing invoke to ConfirmationHelpScreen.
     */
    public StyledViewLambda(boolean enabled, Function0 onClick, int changed) {
        this.classId = 2;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }
}
