/*
 * Adapts a stored content value and an int into a two-argument callable. invoke takes a Composer
 * and a boxed int, forwards all four values to one of three NoticeKt functions chosen by kind, and
 * returns that function's result.
 */
package ru.evtatia.sdk.guiCompose.views.notice;

import F7.m_2;

import G0.P1_2;

import androidx.compose.runtime.Composer;

public final class NoticeComposableLambda implements m_2 {

    /**
     * Passed unchanged as the second argument of every NoticeKt call.
     */
    public final int $changed;
    public final P1_2 content;
    // Selects which notice composable invoke() calls.
    public final int kind;

    public NoticeComposableLambda(P1_2 content, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {

        // Only 0 and 1 are matched, so any other kind, such as 2 or -1, reaches
        // noticeThirdContent. p1 must be a non-null Integer, or unboxing throws.
        switch (this.kind) {
            case 0:
                return NoticeKt.noticeFirstContent(this.content, this.$changed, (Composer) p0, ((Integer) p1).intValue());
            case 1:
                return NoticeKt.noticeSecondContent(this.content, this.$changed, (Composer) p0, ((Integer) p1).intValue());
            default:
                return NoticeKt.noticeThirdContent(this.content, this.$changed, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
