package ru.evtatia.sdk.auth.acceptTerms.presentation;

import G0.Z1_2;

import L0.ComposerImpl;

import androidx.compose.runtime.Composer;

public abstract class NoticeStateHolder {
    /**
     * Creates a new notice state on every call and passes it to the composer before returning it.
     */
    public static final Z1_2 rememberNoticeState(Composer $composer) {
        Z1_2 noticeState = new Z1_2();
        ((ComposerImpl) $composer).a0(noticeState);
        return noticeState;
    }
}
