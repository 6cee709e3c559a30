/*
 * Captures the full argument list of EmailConfirmScreen.EmailConfirmScreen so the screen can be
 * drawn later, when invoke supplies a Composer and an int. The captured list covers content,
 * state, enabled flag, remote config, process and product types, every callback and two int flag
 * words. Nothing is computed here, and each invoke passes the same captured values in a fixed
 * order.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import androidx.compose.runtime.Composer;

import b9.G_2;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;

public final class EmailConfirmContentFunction implements F7.m_2 {
    /**
     * These two ints are forwarded unchanged ahead of the Composer. The int that invoke receives
     * travels as a separate final argument and does not replace them.
     */
    public final int changed;
    public final int defaultFlags;
    public final boolean enabled;
    public final Function0 onBack;
    public final Function0 onCancel;
    public final Function0 onClose;
    public final F7.j_2 onEmailSubmit;
    public final Function0 onHelp;
    public final Function0 onLinkClick;
    public final F7.j_2 onPasswordSubmit;
    public final Function0 onRetry;
    public final ProcessType processType;
    public final Config.ProductType productType;
    public final ConfirmViewState content;
    public final RemoteConfig remoteConfig;
    public final G_2 state;

    /**
     * Parameter order follows the screen call in invoke, not the field order. The callbacks run
     * onBack, onEmailSubmit, onPasswordSubmit, onCancel, onRetry, onLinkClick, onHelp, onClose,
     * and swapping two of the same type would still compile.
     */
    public EmailConfirmContentFunction(ConfirmViewState content, G_2 state, boolean enabled, RemoteConfig remoteConfig, ProcessType processType, Config.ProductType productType, Function0 onBack, F7.j_2 onEmailSubmit, F7.j_2 onPasswordSubmit, Function0 onCancel, Function0 onRetry, Function0 onLinkClick, Function0 onHelp, Function0 onClose, int changed, int defaultFlags) {
        this.content = content;
        this.state = state;
        this.enabled = enabled;
        this.remoteConfig = remoteConfig;
        this.processType = processType;
        this.productType = productType;
        this.onBack = onBack;
        this.onEmailSubmit = onEmailSubmit;
        this.onPasswordSubmit = onPasswordSubmit;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.onLinkClick = onLinkClick;
        this.onHelp = onHelp;
        this.onClose = onClose;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // composerValue must be a Composer and changedValue an Integer, or a ClassCastException
        // follows. The screen call's return value is passed back as is.
        return EmailConfirmScreen.EmailConfirmScreen(this.content, this.state, this.enabled, this.remoteConfig, this.processType, this.productType, this.onBack, this.onEmailSubmit, this.onPasswordSubmit, this.onCancel, this.onRetry, this.onLinkClick, this.onHelp, this.onClose, this.changed, this.defaultFlags, (Composer) composerValue, ((Integer) changedValue).intValue());
    }
}
