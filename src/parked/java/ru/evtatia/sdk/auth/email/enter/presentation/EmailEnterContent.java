/*
 * Captures all arguments of EmailEnterScreen.Screen so the screen can be drawn later, when invoke
 * supplies a Composer and an int. The captured arguments are the model, state, config values, the
 * current email text and its change, submit and cancel callbacks, plus two int flag words. The
 * values are fixed at construction, so showing a different email or enabled flag needs a new
 * instance.
 */
package ru.evtatia.sdk.auth.email.enter.presentation;

import androidx.compose.runtime.Composer;

import b9.G_2;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;

public final class EmailEnterContent implements F7.m_2 {
    public final int changed;
    public final int defaultFlags;
    public final String email;
    public final boolean enabled;
    public final Config config;
    public final Function0 onCancel;
    public final F7.j_2 onEmailChange;
    public final Function0 onSubmit;
    public final RemoteConfig remoteConfig;
    public final EmailEnterModel model;
    public final G_2 state;

    /**
     * Parameter order matches the Screen call in invoke, which lets each argument pass straight
     * through.
     */
    public EmailEnterContent(EmailEnterModel model, G_2 state, Config config, RemoteConfig remoteConfig, boolean enabled, String email, F7.j_2 onEmailChange, Function0 onSubmit, Function0 onCancel, int changed, int defaultFlags) {
        this.model = model;
        this.state = state;
        this.config = config;
        this.remoteConfig = remoteConfig;
        this.enabled = enabled;
        this.email = email;
        this.onEmailChange = onEmailChange;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // A non-Composer or non-Integer argument fails with ClassCastException. The unboxed int
        // goes after the Composer, apart from the two captured ints.
        return EmailEnterScreen.Screen(this.model, this.state, this.config, this.remoteConfig, this.enabled, this.email, this.onEmailChange, this.onSubmit, this.onCancel, this.changed, this.defaultFlags, (Composer) composerValue, ((Integer) changedValue).intValue());
    }
}
