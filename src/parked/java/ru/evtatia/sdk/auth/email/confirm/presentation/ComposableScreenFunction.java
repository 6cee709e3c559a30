/*
 * Stores every argument of one of two composable screen calls so the call can be replayed later
 * with a Composer and an int. The constructor used fixes kind, and kind picks the target in
 * invoke. Kind 0 renders EmailConfirmScreen content from an EmailConfirmModel. Kind 1 renders
 * PhoneEnterScreenKt2.PhoneEnterScreenEntry from a PhoneEnterState. Several fields are typed
 * Object and hold different types for each kind, so invoke must cast them back according to kind.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import androidx.compose.runtime.Composer;

import b9.G_2;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.OauthResult;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterScreenKt2;
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterState;

public final class ComposableScreenFunction implements F7.m_2 {
    /**
     * The EmailConfirmModel constructor sets 0 and the PhoneEnterState constructor sets 1. invoke
     * treats any value other than 0 as the phone branch, because that branch is the default.
     */
    public final int kind;
    public final int changed;
    public final int defaultFlags;
    public final Object model;
    public final boolean enabled;
    public final Function0 onCancel;
    public final Function0 onClose;
    public final F7.j_2 onEmailSubmit;
    public final Object onOauthLink;
    public final F7.j_2 onPasswordSubmit;
    public final Function0 onRetry;
    public final ProcessType processType;
    public final Object productType;
    public final Object remoteConfig;

    public ComposableScreenFunction(PhoneEnterState phoneEnterState, G_2 callback, Config config, ProcessType processType, OauthResult.OauthLinkStatus oauthLinkStatus, boolean enabled, Function0 onClose, Function0 onRetry, F7.j_2 onEmailSubmit, Function0 onCancel, F7.j_2 onPasswordSubmit, int changed, int defaultFlags) {
        this.kind = 1;
        this.model = phoneEnterState;
        // For kind 1 these Object fields carry other values: remoteConfig holds the G_2 callback,
        // productType holds the Config, and onOauthLink holds the OauthLinkStatus. The default
        // branch of invoke casts them back to exactly those types.
        this.remoteConfig = callback;
        this.productType = config;
        this.processType = processType;
        this.onOauthLink = oauthLinkStatus;
        this.enabled = enabled;
        this.onClose = onClose;
        this.onRetry = onRetry;
        this.onEmailSubmit = onEmailSubmit;
        this.onCancel = onCancel;
        this.onPasswordSubmit = onPasswordSubmit;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                // The argument order must match this target. Here onEmailSubmit comes before
                // onPasswordSubmit and onRetry, whereas the phone call passes onClose, onRetry,
                // onEmailSubmit, onCancel, onPasswordSubmit.
                return EmailConfirmScreen.EmailConfirmScreenContent$lambda$0((EmailConfirmModel) this.model, this.enabled, (RemoteConfig) this.remoteConfig, this.processType, (Config.ProductType) this.productType, this.onClose, this.onEmailSubmit, this.onPasswordSubmit, this.onRetry, this.onCancel, (Function0) this.onOauthLink, this.changed, this.defaultFlags, composer, ((Integer) changedValue).intValue());
            }
            default: {
                Composer composer = (Composer) composerValue;
                return PhoneEnterScreenKt2.PhoneEnterScreenEntry((PhoneEnterState) this.model, (G_2) this.remoteConfig, (Config) this.productType, this.processType, (OauthResult.OauthLinkStatus) this.onOauthLink, this.enabled, this.onClose, this.onRetry, this.onEmailSubmit, this.onCancel, this.onPasswordSubmit, this.changed, this.defaultFlags, composer, ((Integer) changedValue).intValue());
            }
        }
    }

    /**
     * This form sets kind 0. Its parameter order differs from the phone constructor, but both
     * orders fill the same fields.
     */
    public ComposableScreenFunction(EmailConfirmModel emailConfirmModel, boolean enabled, RemoteConfig remoteConfig, ProcessType processType, Config.ProductType productType, Function0 onClose, F7.j_2 onEmailSubmit, F7.j_2 onPasswordSubmit, Function0 onRetry, Function0 onCancel, Function0 onOauthLink, int changed, int defaultFlags) {
        this.kind = 0;
        this.model = emailConfirmModel;
        this.enabled = enabled;
        this.remoteConfig = remoteConfig;
        this.processType = processType;
        this.productType = productType;
        this.onClose = onClose;
        this.onEmailSubmit = onEmailSubmit;
        this.onPasswordSubmit = onPasswordSubmit;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.onOauthLink = onOauthLink;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
