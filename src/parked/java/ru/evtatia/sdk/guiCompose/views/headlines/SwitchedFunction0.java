/*
 * Packs many no-argument callbacks into one Function0 type: the id given to the constructor is
 * stored, and invoke() dispatches on it to one static method on the headline, informer, list item
 * or tip helper classes, returning whatever that method returns. Ids 0 to 28 each map to their own
 * method. Any other id, including negative values and values above 28, falls through to the
 * default and calls TipsKt.seventhTipAction(). The id is the only state the object holds.
 */
package ru.evtatia.sdk.guiCompose.views.headlines;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.guiCompose.views.informers.InformersKt;
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemCheckSecondaryViewKt;
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemCopyViewKt;
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemDataViewKt;
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemDetailProgressViewKt;
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemDetailSecondaryViewKt;
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemLinkViewKt;
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemTagProgressViewKt;
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemVerticalDataViewKt;
import ru.evtatia.sdk.guiCompose.views.tips.TipsKt;

public final class SwitchedFunction0 implements Function0 {
    // Selects the function called by invoke()
    public final int id;

    /**
     * Any int is accepted and nothing checks its range, so an id outside 0 to 28 is not rejected
     * here but is routed to the default case each time invoke() runs.
     */
    public SwitchedFunction0(int value) {
        this.id = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The ids are grouped by target class in case order: 0 to 5 go to HeadlinesLargeKt, 6 to 9
        // to HeadlinesSmallKt, 10 and 11 to InformersKt, 12 to 22 to the list item view helpers,
        // and 23 to 28 to TipsKt.
        switch (this.id) {
            case 0:
                return HeadlinesLargeKt.primaryIconInverseNoOp();
            case 1:
                return HeadlinesLargeKt.secondaryActionInverseNoOp();
            case 2:
                return HeadlinesLargeKt.primaryLinkNoOp();
            case 3:
                return HeadlinesLargeKt.secondaryActionNoOp();
            case 4:
                return HeadlinesLargeKt.primaryActionNoOp();
            case 5:
                return HeadlinesLargeKt.primaryActionInverseNoOp();
            case 6:
                return HeadlinesSmallKt.HeadlinePrimaryIconInverseSmallViewEmptyAction();
            case 7:
                return HeadlinesSmallKt.HeadlinePrimaryActionInverseSmallViewEmptyAction();
            case 8:
                return HeadlinesSmallKt.HeadlinePrimaryIconSmallViewEmptyAction();
            case 9:
                return HeadlinesSmallKt.HeadlinePrimaryActionSmallViewEmptyAction();
            case 10:
                return InformersKt.informerAlertViewNoop();
            case 11:
                return InformersKt.informerViewNoop();
            case 12:
                return ItemCheckSecondaryViewKt.previewClickNoOp();
            case 13:
                return ItemCheckSecondaryViewKt.previewTwoClickNoOp();
            case 14:
                return ItemCopyViewKt.unitAction();
            case 15:
                return ItemDataViewKt.ItemDataViewNoOp();
            case 16:
                return ItemDataViewKt.ItemTextViewNoOp();
            case 17:
                return ItemDetailProgressViewKt.noOpDetailAction();
            case 18:
                return ItemDetailProgressViewKt.noOpProgressAction();
            case 19:
                return ItemDetailSecondaryViewKt.emptyAction();
            case 20:
                return ItemLinkViewKt.emptyAction();
            case 21:
                return ItemTagProgressViewKt.noOpItemTagProgressAction();
            case 22:
                return ItemVerticalDataViewKt.noOpItemVerticalDataAction();
            case 23:
                return TipsKt.firstTipAction();
            case 24:
                return TipsKt.secondTipAction();
            case 25:
                return TipsKt.thirdTipAction();
            case 26:
                return TipsKt.fourthTipAction();
            case 27:
                return TipsKt.fifthTipAction();
            case 28:
                return TipsKt.sixthTipAction();
            // Catches every id not matched above, so id 29 and id -1 both call seventhTipAction().
            // Inserting a new case number changes which method any caller using that id reaches.
            default:
                return TipsKt.seventhTipAction();
        }
    }
}
