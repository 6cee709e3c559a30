/*
 * Captures eleven collaborators at construction. When invoked with a y_2, it passes all of them,
 * plus that y_2, to StateMappers.buildGraph and returns what buildGraph builds. It holds no other
 * state, so each call uses the same captured values.
 */
package ru.evtatia.sdk.two_fa;

import e3.A_2;
import e3.y_2;

import java.util.List;

import F7.j_2;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmDependencies;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointRepository;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallDependencies;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmMarker;
import ru.evtatia.sdk.two_fa.utils.ResourceMapper;

public final class DependencyInvoker implements j_2 {
    public final A_2 $runner;
    public final Config $this_withEntryPointDependencies;
    public final AnalyticsLogger $analytics;
    public final EmailConfirmDependencies $emailConfirmDependencies;
    public final Function0 $provideSession;
    public final Function0 $provideState;
    public final PhoneCallDependencies $phoneCallPresenter;
    public final EntryPointRepository $entryPointRepository;
    public final SmsConfirmMarker $smsConfirmPresenter;
    public final ResourceMapper $viewUtils;
    public final List $items;

    /**
     * The constructor's parameter order differs from both the field order and buildGraph's
     * argument order. Swapping two same-typed arguments, such as the Function0 values
     * provideSession and provideState, would still compile, so check the order when editing.
     */
    public DependencyInvoker(Config config, EntryPointRepository entryPointRepository, ResourceMapper resourceMapper, List list, A_2 runner, Function0 provideSession, Function0 provideState, SmsConfirmMarker smsConfirmMarker, AnalyticsLogger analyticsLogger, EmailConfirmDependencies emailConfirmDependencies, PhoneCallDependencies phoneCallDependencies) {
        this.$this_withEntryPointDependencies = config;
        this.$entryPointRepository = entryPointRepository;
        this.$viewUtils = resourceMapper;
        this.$items = list;
        this.$runner = runner;
        this.$provideSession = provideSession;
        this.$provideState = provideState;
        this.$smsConfirmPresenter = smsConfirmMarker;
        this.$analytics = analyticsLogger;
        this.$emailConfirmDependencies = emailConfirmDependencies;
        this.$phoneCallPresenter = phoneCallDependencies;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a y_2 fails here with ClassCastException before buildGraph runs.
        y_2 m = (y_2) obj;
        // The argument order must follow buildGraph's signature exactly, with the incoming y_2
        // last.
        return StateMappers.buildGraph(this.$this_withEntryPointDependencies, this.$entryPointRepository, this.$viewUtils, this.$items, this.$runner, this.$provideSession, this.$provideState, this.$smsConfirmPresenter, this.$analytics, this.$emailConfirmDependencies, this.$phoneCallPresenter, m);
    }
}
