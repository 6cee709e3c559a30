/*
 * Captures the arguments of one of two composable calls so they can be replayed later through
 * invoke(p1, p2), where p1 is cast to a Composer and p2 to an Integer that is unboxed and passed
 * last. The first constructor fixes id to 0 and targets InformersKt.largeInformerViewRestart. The
 * second fixes id to 1 and targets AuthStarter.recomposePaymentAuth. Both constructors fill the
 * same ten slots, so firstValue, secondValue and the two actions hold different kinds of object
 * depending on which constructor built the instance.
 */
package ru.evtatia.sdk.guiCompose.views.informers;

import F7.j_2;
import F7.m_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.kassa.payments.model.AuthLimits;
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthStarter;

public final class InformerComposable implements m_2 {
    // Selects the composable called by invoke()
    public final int id;
    public final String firstText;
    public final String secondText;
    /**
     * Holds a String subtitle when id is 0 or an AuthLimits when id is 1. invoke casts it back,
     * and the cast succeeds only because each constructor pairs its id with the matching type.
     */
    public final Object firstValue;
    /**
     * Holds a Painter when id is 0 or a j_2 when id is 1, and is cast back in invoke the same way.
     */
    public final Object secondValue;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * changed and defaults are stored as given and forwarded unchanged as the two ints before the
     * composer.
     */
    public final int changed;
    public final int defaults;

    public InformerComposable(String informerName, String informerTitle, String informerSubtitle, Painter informerIcon, Function0 informerAction, Function0 informerOnClick, boolean informerIsSbpIcon, boolean informerIsEnabled, int changed, int defaults) {
        this.id = 0;
        this.firstText = informerName;
        this.secondText = informerTitle;
        this.firstValue = informerSubtitle;
        this.secondValue = informerIcon;
        this.firstAction = informerAction;
        this.secondAction = informerOnClick;
        this.firstFlag = informerIsSbpIcon;
        this.secondFlag = informerIsEnabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    public InformerComposable(AuthLimits informerAuthLimitsInfo, String informerName, j_2 onClose, Function0 onClose2, String informerTitle, boolean hasCloseButton, Function0 auth, boolean informerIsEnabled, int changed, int defaults) {
        this.id = 1;
        this.firstValue = informerAuthLimitsInfo;
        this.firstText = informerName;
        this.secondValue = onClose;
        this.firstAction = onClose2;
        this.secondText = informerTitle;
        this.firstFlag = hasCloseButton;
        this.secondAction = auth;
        this.secondFlag = informerIsEnabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only the two constructors set id, to 0 or 1, so the default branch is reached exactly
        // for instances built with AuthLimits.
        switch (this.id) {
            case 0:
                Function0 clickAction = this.secondAction;
                return InformersKt.largeInformerViewRestart(this.firstText, this.secondText, (String) this.firstValue, (Painter) this.secondValue, this.firstAction, clickAction, this.firstFlag, this.secondFlag, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            default:
                Function0 authAction = this.secondAction;
                return AuthStarter.recomposePaymentAuth((AuthLimits) this.firstValue, this.firstText, (j_2) this.secondValue, this.firstAction, this.secondText, this.firstFlag, authAction, this.secondFlag, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
