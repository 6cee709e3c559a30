/*
 * Replays one of three composables that take only an enabled flag and a changed mask, chosen by
 * classId, through a two-argument invoke taking a Composer and a boxed Integer.
 */
package ru.evtatia.sdk.auth.ui.compose;

import androidx.compose.runtime.Composer;

import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallContent;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmContent;

public final class ViewLambda implements F7.m_2 {
    // Selects which composable is restarted by invoke.
    public final int classId;
    public final boolean enabled;
    public final int changed;

    public ViewLambda(int changed, int classId, boolean enabled) {
        this.classId = classId;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * The boxed Integer is unboxed before dispatch; classId 2 and any value outside 0 and 1 reach
     * SmsConfirmContent.content.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changedValue = ((Integer) changedObject).intValue();
        switch (this.classId) {
            case 0:
                return ConditionalTextKt.ConditionalText(this.enabled, this.changed, composer, changedValue);
            case 1:
                return PhoneCallContent.content(this.enabled, this.changed, composer, changedValue);
            default:
                return SmsConfirmContent.content(this.enabled, this.changed, composer, changedValue);
        }
    }
}
