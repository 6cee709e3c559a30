/*
 * One composable lambda type that serves two unrelated calls, picked by the variant field that
 * each constructor fixes. The constructor taking PhoneConfirmUiState sets variant 0, and invoke
 * forwards its values to ConfirmPhoneScreenKt.showScreen; the constructor taking
 * EntryPointRepository sets variant 1, and invoke forwards to StateMappers.mapState. The Object
 * fields are shared by both modes, so each holds a different type depending on variant, and invoke
 * casts them back to match. In both modes the stored changed value, the composer and the Integer
 * flags passed to invoke come last.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation;

import androidx.compose.runtime.Composer;

import b9.G_2;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.two_fa.StateMappers;
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmDependencies;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointRepository;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallDependencies;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmMarker;
import ru.evtatia.sdk.two_fa.utils.ResourceMapper;

public final class PhoneConfirmDispatcher implements F7.Function2 {

    // 0 calls the phone confirmation content, 1 the two_fa content.
    public final int variant;
    /**
     * PhoneConfirmUiState in variant 0, EntryPointRepository in variant 1; the fields below pair
     * their types in the same way, as the two constructors show.
     */
    public final Object stateOrEntryPoint;
    public final Object sourceOrSmsConfirm;
    public final Object processTypeOrPhoneCall;
    public final Object productTypeOrEmailConfirm;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * F7.Function1 handler in variant 0, AnalyticsLogger in variant 1.
     */
    public final Object handlerOrLogger;
    /**
     * thirdAction in variant 0, the two_fa Config in variant 1.
     */
    public final Object actionOrConfig;
    public final Object actionOrResourceMapper;
    /**
     * Stored from the constructor and passed just before the composer; it is separate from the
     * flags that arrive in invoke.
     */
    public final int changed;

    public PhoneConfirmDispatcher(PhoneConfirmUiState phoneConfirmUiState, G_2 source, ProcessType processType, Config.ProductType productType, Function0 firstAction, Function0 secondAction, F7.Function1 handler, Function0 thirdAction, Function0 fourthAction, int changed) {
        this.variant = 0;
        this.stateOrEntryPoint = phoneConfirmUiState;
        this.sourceOrSmsConfirm = source;
        this.processTypeOrPhoneCall = processType;
        this.productTypeOrEmailConfirm = productType;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.handlerOrLogger = handler;
        this.actionOrConfig = thirdAction;
        this.actionOrResourceMapper = fourthAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                // changedArg is cast to Integer, so any other Number type throws
                // ClassCastException here.
                int screenFlags = ((Integer) changedArg).intValue();
                return ConfirmPhoneScreenKt.showScreen((PhoneConfirmUiState) this.stateOrEntryPoint, (G_2) this.sourceOrSmsConfirm, (ProcessType) this.processTypeOrPhoneCall, (Config.ProductType) this.productTypeOrEmailConfirm, this.firstAction, this.secondAction, (F7.Function1) this.handlerOrLogger, (Function0) this.actionOrConfig, (Function0) this.actionOrResourceMapper, this.changed, (Composer) composerArg, screenFlags);
            // Covers every variant other than 0; only the two constructors set variant, and the
            // second one sets 1.
            default:
                int twoFaFlags = ((Integer) changedArg).intValue();
                // The argument order differs from the field order: config and resource mapper come
                // before the logger, then both actions.
                return StateMappers.mapState((EntryPointRepository) this.stateOrEntryPoint, (SmsConfirmMarker) this.sourceOrSmsConfirm, (PhoneCallDependencies) this.processTypeOrPhoneCall, (EmailConfirmDependencies) this.productTypeOrEmailConfirm, (ru.evtatia.sdk.two_fa.Config) this.actionOrConfig, (ResourceMapper) this.actionOrResourceMapper, (AnalyticsLogger) this.handlerOrLogger, this.firstAction, this.secondAction, this.changed, (Composer) composerArg, twoFaFlags);
        }
    }

    /**
     * Fills the same fields as the first constructor, but the logger goes in handlerOrLogger and
     * the config and resource mapper in the two action fields.
     */
    public PhoneConfirmDispatcher(EntryPointRepository entryPointRepository, SmsConfirmMarker smsConfirmMarker, PhoneCallDependencies phoneCallDependencies, EmailConfirmDependencies emailConfirmDependencies, ru.evtatia.sdk.two_fa.Config config, ResourceMapper resourceMapper, AnalyticsLogger analyticsLogger, Function0 firstAction, Function0 secondAction, int changed) {
        this.variant = 1;
        this.stateOrEntryPoint = entryPointRepository;
        this.sourceOrSmsConfirm = smsConfirmMarker;
        this.processTypeOrPhoneCall = phoneCallDependencies;
        this.productTypeOrEmailConfirm = emailConfirmDependencies;
        this.actionOrConfig = config;
        this.actionOrResourceMapper = resourceMapper;
        this.handlerOrLogger = analyticsLogger;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }
}
