/*
 * Holds up to six captured values and, when invoked with a Composer and an int, forwards them to
 * one of five composable functions. These are the password-enter screen, an info dialog entry, a
 * popup tooltip restart, an AuthStarter error view and the unbind screen. Each of the five
 * constructors fixes $r8$classId and spreads its arguments over $first to $fifth and $remote.
 * invoke casts those fields back to the types that constructor took, so a field means something
 * different for each id.
 */
package ru.evtatia.sdk.auth.password.enter.presentation;

import F7.j_2;

import G0.Z1_2;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.E0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions;
import ru.evtatia.sdk.auth.utils.ResourceMapper;
import ru.evtatia.sdk.guiCompose.views.dialogs.YmInfoDialogKt;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;
import ru.evtatia.sdk.guiCompose.views.tooltip.TooltipDirection;
import ru.evtatia.sdk.guiCompose.views.tooltip.TooltipsKt;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter;
import ru.evtatia.sdk.kassa.payments.model.UnbindState;
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthStarter;
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindScreenKt;
import ru.evtatia.sdk.march.RuntimeViewModel;

// Several composable lambdas share this class; $r8$classId selects which one runs.
public final class PasswordEnterComposable implements Function2 {
    /**
     * Set only by the constructors, to a value from 0 through 4. invoke treats any value outside 0
     * to 3 as the unbind screen.
     */
    public final int $r8$classId;
    /**
     * Generic Object slots whose content depends on the constructor: for example, a
     * RuntimeViewModel for id 0 but a String for id 1.
     */
    public final Object $first;
    public final Object $second;
    /**
     * The one boolean every variant captures. Each case passes it in a different argument
     * position.
     */
    public final boolean $remote;
    public final Object $third;
    public final Object $fourth;
    public final Object $fifth;
    /**
     * Passed unchanged as the int before the Composer in every case; the int given to invoke comes
     * after the Composer.
     */
    public final int $$changed;

    /**
     * Builds the tooltip variant, id 2. After the anchor, direction and flag, a Function0, a j_2
     * and a Function2 fill $third to $fifth.
     */
    public PasswordEnterComposable(e1.c_2 tooltipAnchor, TooltipDirection tooltipDirection, boolean z, Function0 function0, j_2 function1, Function2 function2, int i) {
        this.$r8$classId = 2;
        this.$first = tooltipAnchor;
        this.$second = tooltipDirection;
        this.$remote = z;
        this.$third = function0;
        this.$fourth = function1;
        this.$fifth = function2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                return PasswordEnterPresentationKt.access$PasswordEnterScreen((RuntimeViewModel) this.$first, (AuthRoute.PasswordEnter) this.$second, (Config) this.$third, this.$remote, (ResourceMapper) this.$fourth, (AuthNavigationActions) this.$fifth, this.$$changed, composer, iIntValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return YmInfoDialogKt.ymInfoDialogContentEntry(this.$remote, (String) this.$first, (String) this.$second, (String) this.$third, (Function0) this.$fourth, (Function0) this.$fifth, this.$$changed, composer2, iIntValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                Function2 function2 = (Function2) this.$fifth;
                int i = this.$$changed;
                return TooltipsKt.popupTooltipRestart((e1.c_2) this.$first, (TooltipDirection) this.$second, this.$remote, (Function0) this.$third, (j_2) this.$fourth, function2, i, composer3, iIntValue3);
            case 3:
                Composer composer4 = (Composer) obj;
                int iIntValue4 = ((Integer) obj2).intValue();
                return AuthStarter.access$errorContent((ErrorFormatter) this.$first, this.$remote, (Amount) this.$second, (E0_2) this.$third, (Function0) this.$fourth, (Function0) this.$fifth, this.$$changed, composer4, iIntValue4);
            // Reached for id 4 and for any other id not listed above.
            default:
                Composer composer5 = (Composer) obj;
                int iIntValue5 = ((Integer) obj2).intValue();
                return UnbindScreenKt.UnbindScreen((UnbindState) this.$first, (Function0) this.$second, (j_2) this.$third, (Z1_2) this.$fourth, (NoticeService) this.$fifth, this.$remote, this.$$changed, composer5, iIntValue5);
        }
    }

    /**
     * Builds id 3. The boolean comes second and goes to $remote, while the Amount goes to $second
     * and the E0_2 value to $third. invoke reads them back in this same order.
     */
    public PasswordEnterComposable(ErrorFormatter errorFormatter, boolean z, Amount amount, E0_2 deleteSavedInstrumentErrorHandler, Function0 function0, Function0 function02, int i) {
        this.$r8$classId = 3;
        this.$first = errorFormatter;
        this.$remote = z;
        this.$second = amount;
        this.$third = deleteSavedInstrumentErrorHandler;
        this.$fourth = function0;
        this.$fifth = function02;
        this.$$changed = i;
    }

    /**
     * Builds id 4 for the unbind screen. The NoticeService goes to $fifth, and the boolean, last
     * before the int, goes to $remote.
     */
    public PasswordEnterComposable(UnbindState unbindState, Function0 function0, j_2 function1, Z1_2 noticeState, NoticeService noticeService, boolean z, int i) {
        this.$r8$classId = 4;
        this.$first = unbindState;
        this.$second = function0;
        this.$third = function1;
        this.$fourth = noticeState;
        this.$fifth = noticeService;
        this.$remote = z;
        this.$$changed = i;
    }

    /**
     * Builds id 0 for the password-enter screen. It stores the view model, route, Config, boolean,
     * ResourceMapper and navigation actions in the order access$PasswordEnterScreen takes them.
     */
    public PasswordEnterComposable(RuntimeViewModel runtimeViewModel, AuthRoute.PasswordEnter passwordEnter, Config config, boolean z, ResourceMapper resourceMapper, AuthNavigationActions authNavigationActions, int i) {
        this.$r8$classId = 0;
        this.$first = runtimeViewModel;
        this.$second = passwordEnter;
        this.$third = config;
        this.$remote = z;
        this.$fourth = resourceMapper;
        this.$fifth = authNavigationActions;
        this.$$changed = i;
    }

    /**
     * Builds id 1 for the info dialog. Three Strings fill $first to $third, and two Function0
     * values fill $fourth and $fifth.
     */
    public PasswordEnterComposable(boolean z, String str, String str2, String str3, Function0 function0, Function0 function02, int i) {
        this.$r8$classId = 1;
        this.$remote = z;
        this.$first = str;
        this.$second = str2;
        this.$third = str3;
        this.$fourth = function0;
        this.$fifth = function02;
        this.$$changed = i;
    }
}
