/*
 * Gets a notice service for the given notice state from NoticeCommonKt, with one call on the first
 * composer before the lookup and one after it that passes $default.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation;

import G0.Z1_2;

import L0.ComposerImpl;

import androidx.compose.runtime.Composer;

import ru.evtatia.sdk.guiCompose.views.notice.NoticeCommonKt;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

public abstract class AcceptTermsNotice {
    public static final NoticeService rememberNoticeService(Composer $composer, Z1_2 noticeState, Composer $composer2, int $changed, int $default) {
        ((ComposerImpl) $composer).p(false);
        // The lookup runs on the second composer, which need not be the same object as the one
        // used by the two calls around it.
        NoticeService noticeService = NoticeCommonKt.rememberNoticeService(noticeState, $composer2, $changed);
        ((ComposerImpl) $composer).Q($default);
        return noticeService;
    }
}
