package ru.evtatia.sdk.auth.acceptTerms.presentation;

import G0.Z1_2;

import L0.ComposerImpl;

import androidx.compose.runtime.Composer;

public abstract class NoticeStateHolder {
    /**
     * Returns the remembered notice state, creating it and passing it to the composer on first composition.
     */
    public static final Z1_2 rememberNoticeState(Composer $composer) {
        Object remembered = $composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new Z1_2();
            ((ComposerImpl) $composer).a0(remembered);
        }
        Z1_2 noticeState = (Z1_2) remembered;
        return noticeState;
    }
}
