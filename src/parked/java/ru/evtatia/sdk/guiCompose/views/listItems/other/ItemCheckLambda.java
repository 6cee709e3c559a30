/*
 * Pairs a boolean with a target object and, on invoke(), passes both to one of five static helpers
 * picked by id. Ids 0 to 3 treat the target as a Function0 for the check, check secondary and
 * switch view helpers. The SessionType constructor fixes id to 4, which lands in the default
 * branch and calls Defaults.invokeForSessionType with the target first and the flag second.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.Defaults;
import ru.evtatia.sdk.two_fa.domain.SessionType;

public final class ItemCheckLambda implements Function0 {
    // Selects the function called by invoke()
    public final int id;
    public final Object target;
    public final boolean flag;

    public ItemCheckLambda(SessionType sessionType, boolean flag) {
        this.id = 4;
        this.target = sessionType;
        this.flag = flag;
    }

    /**
     * If this constructor is given id 4 or higher, invoke casts the Function0 to SessionType and
     * throws ClassCastException, so only ids 0 to 3 work with it.
     */
    public ItemCheckLambda(boolean flag, Function0 function, int id) {
        this.id = id;
        this.flag = flag;
        this.target = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean flag = this.flag;
        Object target = this.target;
        switch (this.id) {
            case 0:
                return ItemCheckSecondaryViewKt.invokeOnClickIfChecked(flag, (Function0) target);
            case 1:
                return ItemCheckViewKt.invokeIfEnabled(flag, (Function0) target);
            case 2:
                return ItemSwitchViewKt.invokeItemSwitchHtmlOnClick(flag, (Function0) target);
            case 3:
                return ItemSwitchViewKt.invokeItemSwitchOnClick(flag, (Function0) target);
            default:
                return Defaults.invokeForSessionType((SessionType) target, flag);
        }
    }
}
