/*
 * Maps an int to one of sixteen no-argument calls across tips, tooltip, top bar, payment and
 * confirmation code, and returns that call's result from invoke. No state besides the final kind
 * is held, so one instance always makes the same call.
 */
package ru.evtatia.sdk.guiCompose.views.tips;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.guiCompose.views.tooltip.TooltipsKt;
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarKt;
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindDefaults;
import ru.evtatia.sdk.kassa.payments.utils.PaymentUtilsDefaults;
import ru.evtatia.sdk.two_fa.Route;
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpDefaults;

public final class DispatchingSupplier implements Function0 {

    // Selects which no-argument function invoke() calls.
    public final int kind;

    public DispatchingSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Values 0 through 14 each pick one call. Any other value, such as 15 or a negative
        // number, falls to ConfirmationHelpDefaults.defaultAction. Kinds 12, 13 and 14 return
        // whatever Route's createSerializer methods produce rather than a default action.
        switch (kind) {
            case 0:
                return TipsKt.tipsDefaultFirstAction();
            case 1:
                return TipsKt.tipsDefaultSecondAction();
            case 2:
                return TipsKt.tipsDefaultThirdAction();
            case 3:
                return TipsKt.tipsDefaultFourthAction();
            case 4:
                return TipsKt.tipsDefaultFifthAction();
            case 5:
                return TooltipsKt.showNoOpAction();
            case 6:
                return TopBarKt.topBarDefaultInverseFirstEmptyUnit();
            case 7:
                return TopBarKt.topBarDefaultEmptyUnit();
            case 8:
                return TopBarKt.topBarDefaultInverseSecondEmptyUnit();
            case 9:
                return TopBarKt.topBarDefaultSecondEmptyUnit();
            case 10:
                return UnbindDefaults.defaultAction();
            case 11:
                return PaymentUtilsDefaults.defaultAction();
            case 12:
                return Route.EmailConfirm.createSerializer();
            case 13:
                return Route.EntryPoint.createSerializer();
            case 14:
                return Route.SmsConfirm.createSerializer();
            default:
                return ConfirmationHelpDefaults.defaultAction();
        }
    }
}
