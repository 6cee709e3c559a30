/*
 * Returns, through the no-argument invoke, the result of one of thirty static methods from the
 * chip, dialog, empty-state and headline files, picked by a type given at construction. Nothing
 * else is stored and no argument is passed, so instances with the same type always make the same
 * call. The table runs 0 to 5 for chips, 6 to 8 for the popup dialog, 9 and 10 for the alert
 * dialog, 11 to 13 for empty states, 14 to 24 for default headlines, and 25 and above for large
 * headlines.
 */
package ru.evtatia.sdk.guiCompose.views.chips;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.guiCompose.views.dialogs.PopupDialogKt;
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialogKt;
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeViewKt;
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateViewKt;
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlinesDefaultKt;
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlinesLargeKt;

public final class ChipsPreviewFactory implements Function0 {
    /**
     * Fixed at construction, and the constructor does not check its range.
     */
    public final int type;

    public ChipsPreviewFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // For example, type 17 returns HeadlinesDefaultKt.headlinePrimaryLinkNoOp() and type 9
        // returns YmAlertDialogKt.returnUnitNoOpAlt(). The returned object is handed back
        // unchanged.
        switch (this.type) {
            case 0:
                return ChipsKt.chipClickNoOp();
            case 1:
                return ChipsKt.chipIconClickNoOp();
            case 2:
                return ChipsKt.chipLargeClickNoOp();
            case 3:
                return ChipsKt.chipActionClickNoOp();
            case 4:
                return ChipsKt.chipStyledClickNoOp();
            case 5:
                return ChipsKt.chipIconViewClickNoOp();
            case 6:
                return PopupDialogKt.emptyTitleAction();
            case 7:
                return PopupDialogKt.noOpDismiss();
            case 8:
                return PopupDialogKt.emptyPopupAction();
            case 9:
                return YmAlertDialogKt.returnUnitNoOpAlt();
            case 10:
                return YmAlertDialogKt.returnUnitNoOp();
            case 11:
                return EmptyStateLargeViewKt.emptyStateLargeActionNoOp();
            case 12:
                return EmptyStateLargeViewKt.emptyStateLargeSecondaryActionNoOp();
            case 13:
                return EmptyStateViewKt.emptyStateActionNoOp();
            case 14:
                return HeadlinesDefaultKt.headlineSecondaryIconInverseNoOp();
            case 15:
                return HeadlinesDefaultKt.headlinePrimaryActionNoOp();
            case 16:
                return HeadlinesDefaultKt.headlineSecondaryIconNoOp();
            case 17:
                return HeadlinesDefaultKt.headlinePrimaryLinkNoOp();
            case 18:
                return HeadlinesDefaultKt.headlinePrimaryActionInverseNoOp();
            case 19:
                return HeadlinesDefaultKt.headlineSecondaryActionNoOp();
            case 20:
                return HeadlinesDefaultKt.headlinePrimaryLinkTagNoOp();
            case 21:
                return HeadlinesDefaultKt.headlinePrimaryLinkTagClickNoOp();
            case 22:
                return HeadlinesDefaultKt.headlinePrimaryIconNoOp();
            case 23:
                return HeadlinesDefaultKt.headlineSecondaryActionInverseNoOp();
            case 24:
                return HeadlinesDefaultKt.headlinePrimaryIconInverseNoOp();
            case 25:
                return HeadlinesLargeKt.secondaryIconInverseNoOp();
            case 26:
                return HeadlinesLargeKt.primaryIconNoOp();
            case 27:
                return HeadlinesLargeKt.secondaryIconNoOp();
            case 28:
                return HeadlinesLargeKt.primaryLinkTagNoOp();
            // Catches 29 and every unlisted value, including negatives, so an out-of-range type
            // yields primaryTagClickNoOp rather than an error.
            default:
                return HeadlinesLargeKt.primaryTagClickNoOp();
        }
    }
}
