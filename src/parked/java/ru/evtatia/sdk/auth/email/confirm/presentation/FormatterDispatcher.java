/*
 * One-argument callback that writes a value into a captured state through one of eleven update
 * functions chosen by variant. Variants 0 to 4 take an OffsetDateTime for different auth screens.
 * Variants 5 and 6 take a J_2 for notice positioning and HTML text layout. Variants 7 to 9 take a
 * T1.e_2 for tooltip arrow offsets, and any other variant takes a String.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import org.threeten.bp.OffsetDateTime;

import G1.J_2;

import L0.b0_2;

import ru.evtatia.sdk.guiCompose.views.notice.NoticeKt;
import ru.evtatia.sdk.guiCompose.views.text.HtmlTextKt;
import ru.evtatia.sdk.guiCompose.views.tooltip.TooltipsKt;

public final class FormatterDispatcher implements F7.j_2 {
    // Selects which callback invoke() runs.
    public final int variant;

    public final b0_2 state;

    /**
     * Variant comes first here, unlike the other providers in this package, which take it last.
     */
    public FormatterDispatcher(int variant, b0_2 state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        b0_2 mutableState = this.state;
        // The argument is cast without checks, so a value of the wrong type for the chosen variant
        // throws ClassCastException. For example, variant 2 given a String fails at the
        // OffsetDateTime cast.
        switch (variant) {
            case 0:
                return EmailConfirmEffects.updateDateTime(mutableState, (OffsetDateTime) p1);
            case 1:
                return ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterEffects.updateDateTime(mutableState, (OffsetDateTime) p1);
            case 2:
                return ru.evtatia.sdk.auth.login.presentation.LoginScreenKt.updateDateTime(mutableState, (OffsetDateTime) p1);
            case 3:
                return ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmEffects.updateDateTime(mutableState, (OffsetDateTime) p1);
            case 4:
                return ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterEffects.updateDateTime(mutableState, (OffsetDateTime) p1);
            case 5:
                return NoticeKt.onPositioned(mutableState, (J_2) p1);
            case 6:
                return HtmlTextKt.onTextLayoutResultChanged(mutableState, (J_2) p1);
            case 7:
                return TooltipsKt.updateOnboardingArrowOffset(mutableState, (T1.e_2) p1);
            case 8:
                return TooltipsKt.updateDefaultArrowOffset(mutableState, (T1.e_2) p1);
            case 9:
                return TooltipsKt.updateActionArrowOffset(mutableState, (T1.e_2) p1);
            default:
                return ru.evtatia.sdk.two_fa.utils.StateUtilsKt.updateText(mutableState, (String) p1);
        }
    }
}
