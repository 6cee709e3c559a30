package ru.evtatia.sdk.auth.phone.confirm.presentation;

import L0.ComposerImpl;
import L0.X0_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import r7.Unit;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarKt;

/**
 * A composable content lambda for the phone-confirm top bar. On each composition that is not
 * skipped, it reads the visibility from the captured state holder and draws a default top bar with
 * onBack as its fourth argument. Its nested content lambda wraps a PhoneConfirmTopBarContent built
 * from the product type, UI state and onSecondaryAction.
 */
public final class PhoneConfirmTopBar implements F7.Function2 {
    public final Function0 $onBack;
    public final Function0 $onSecondaryAction;
    public final PhoneConfirmUiState $state;
    public final Config.ProductType $type;
    /**
     * State holder for the bar's visibility; it is read in invoke, never in the constructor.
     */
    public final X0_2 $visible$delegate;

    public PhoneConfirmTopBar(Function0 onBack, X0_2 visibleState, Config.ProductType productType, PhoneConfirmUiState phoneConfirmUiState, Function0 onSecondaryAction) {
        this.$onBack = onBack;
        this.$visible$delegate = visibleState;
        this.$type = productType;
        this.$state = phoneConfirmUiState;
        this.$onSecondaryAction = onSecondaryAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips the group when nothing changed and the composer allows skipping.
        if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).x()) {
            // Read on every composition, so a later change to the holder's value shows in the next
            // drawn bar; the value must be a Boolean or the cast fails.
            boolean visible = ((Boolean) this.$visible$delegate.getValue()).booleanValue();
            // The visibility flag goes in the ninth argument position; the secondary action
            // reaches the bar only through the nested content lambda.
            TopBarKt.TopBarDefault_wqdebIU_2(null, null, null, this.$onBack, null, T0.d_2.b(-1361811648, new PhoneConfirmTopBarContent(this.$type, this.$state, this.$onSecondaryAction), composer), 0L, 0L, visible, composer, 196608, 215);
        } else {
            ((ComposerImpl) composer).K();
        }
        return Unit.INSTANCE;
    }
}
