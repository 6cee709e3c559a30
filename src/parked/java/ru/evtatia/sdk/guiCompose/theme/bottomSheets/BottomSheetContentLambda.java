/*
 * Packs the arguments of one of five calls that take a Compose Composer into an object, so the
 * call can be made later through invoke with a Composer and an Integer. Each constructor records a
 * branch number and its arguments. invoke switches on that number, casts the stored objects back
 * to the types that branch needs, and forwards them with changedBits and defaultBits to
 * YmBottomSheetDialogKt, AvatarsKt, NoticeCommonKt or BankListViews. The fields are final, so one
 * instance replays the same call with the same references.
 */
package ru.evtatia.sdk.guiCompose.theme.bottomSheets;

import F7.j_2;
import F7.m_2;
import F7.n_2;

import G0.Z1_2;
import G0.s1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import java.util.List;

import kotlin.jvm.functions.Function0;

import r7.e_2;

import ru.evtatia.sdk.guiCompose.views.avatars.AvatarsKt;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeCommonKt;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListViews;

public final class BottomSheetContentLambda implements m_2 {
    /**
     * Selects the call made by invoke: 0 is the bottom-sheet dialog, 1 the avatar painter, 2 the
     * notice, 3 the bank item, and any other value the bank list.
     */
    public final int branch;
    public final Object first;
    public final Object second;
    /**
     * Typed Object because branch 3 keeps a String here while the other branches keep a Modifier;
     * what first and second hold also depends on branch.
     */
    public final Object modifier;
    public final int changedBits;
    public final int defaultBits;

    public BottomSheetContentLambda(s1_2 context, Modifier modifier, n_2 first, m_2 second, int changedBits, int defaultBits) {
        branch = 0;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public BottomSheetContentLambda(Z1_2 first, NoticeService second, Modifier modifier, int changedBits, int defaultBits) {
        branch = 2;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * The only constructor whose branch comes from the caller. It stores the bank-list arguments,
     * so i must be 3 for invokeBankItem or a value outside 0 to 3, for example 4, for
     * invokeBankList. With 0, 1 or 2, invoke would cast these values to another branch's types.
     */
    public BottomSheetContentLambda(Object modifier, Object first, e_2 second, int changedBits, int defaultBits, int i) {
        this.branch = i;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public BottomSheetContentLambda(Painter first, Modifier modifier, Painter second, int changedBits, int defaultBits) {
        branch = 1;
        this.first = first;
        this.modifier = modifier;
        this.second = second;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // In every branch p1 is cast to Composer and p2 to Integer, so an argument of any other
        // type throws ClassCastException before the target runs.
        switch (branch) {
            case 0:
                return YmBottomSheetDialogKt.invokeYmBottomSheetDialog(null, (Modifier) modifier, (n_2) first, (m_2) second, changedBits, defaultBits, (Composer) p1, (Integer) p2);
            case 1:
                return AvatarsKt.invokeAvatarPainterRes((Painter) first, (Modifier) modifier, (Painter) second, changedBits, defaultBits, (Composer) p1, (Integer) p2);
            case 2:
                return NoticeCommonKt.invokeNoticeCommon((Z1_2) first, (NoticeService) second, (Modifier) modifier, changedBits, defaultBits, (Composer) p1, (Integer) p2);
            case 3:
                // Here modifier and first carry the two strings and second the callback, so the
                // field names do not describe the values in this branch.
                return BankListViews.invokeBankItem((String) modifier, (String) first, (Function0) second, changedBits, defaultBits, (Composer) p1, (Integer) p2);
            default:
                return BankListViews.invokeBankList((Modifier) modifier, (List) first, (j_2) second, changedBits, defaultBits, (Composer) p1, (Integer) p2);
        }
    }
}
