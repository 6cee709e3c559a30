/*
 * Captures the arguments of one of three code-input or timer composables and replays them when its
 * two-argument invoke is called with a Composer and a boxed Integer. The classId set by a
 * constructor picks the target. The value and callback fields are stored untyped, so each target
 * casts them back: a String code with an F7.j_2 callback for classId 1, and an OffsetDateTime or
 * LocalDateTime with a Function0 for the others.
 */
package ru.evtatia.sdk.auth.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.jdk8.DefaultInterfaceTemporal;

import ru.evtatia.sdk.guiCompose.views.form.ConfirmCodeInputViewKt;
import ru.evtatia.sdk.two_fa.utils.AvailableFromTimerViewKt;

public final class ConfirmCodeLambda implements F7.m_2 {
    // Selects which composable is restarted by invoke.
    public final int classId;
    // A code string or a date-time, depending on classId.
    public final Object value;
    public final Modifier modifier;
    public final int count;
    public final boolean enabled;
    public final r7.e_2 callback;
    public final int flags;
    public final int changed;

    /**
     * Fixes classId at 1, so invoke reaches restartConfirmCodeInputView; value is always a String
     * here.
     */
    public ConfirmCodeLambda(int count, int flags, int changed, F7.j_2 callback, Modifier modifier, String value, boolean enabled) {
        this.classId = 1;
        this.value = value;
        this.modifier = modifier;
        this.count = count;
        this.enabled = enabled;
        this.callback = callback;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * The second argument is unboxed with an Integer cast, so any other type fails with
     * ClassCastException before a target runs.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.classId) {
            case 0:
                return AvailableFromTimerKt.restartAvailableFromTimer(this.modifier, this.count, this.flags, (OffsetDateTime) this.value, this.enabled, (Function0) this.callback, this.changed, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 1:
                return ConfirmCodeInputViewKt.restartConfirmCodeInputView((String) this.value, this.modifier, this.count, this.enabled, (F7.j_2) this.callback, this.flags, this.changed, (Composer) composerObject, ((Integer) changedObject).intValue());
            // Any classId other than 0 or 1 lands here.
            default:
                return AvailableFromTimerViewKt.restartAvailableFromTimerView(this.modifier, this.count, this.flags, (LocalDateTime) this.value, this.enabled, (Function0) this.callback, this.changed, (Composer) composerObject, ((Integer) changedObject).intValue());
        }
    }

    /**
     * The caller supplies classId; the temporal must be an OffsetDateTime when it is 0 and a
     * LocalDateTime otherwise, or the cast in invoke throws.
     */
    public ConfirmCodeLambda(Modifier modifier, int count, int flags, DefaultInterfaceTemporal temporal, boolean enabled, Function0 callback, int changed, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.count = count;
        this.flags = flags;
        this.value = temporal;
        this.enabled = enabled;
        this.callback = callback;
        this.changed = changed;
    }
}
