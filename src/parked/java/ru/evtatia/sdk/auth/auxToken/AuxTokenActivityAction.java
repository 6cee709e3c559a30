/*
 * Deferred call into one of three static AuxTokenIssueActivity factories for the held activity,
 * chosen by build: 0 creates the component, 1 the view-model factory, and any other value the
 * compose style.
 */
package ru.evtatia.sdk.auth.auxToken;

import kotlin.jvm.functions.Function0;

public final class AuxTokenActivityAction implements Function0 {
    // Selects which of the activity's functions this instance stands for.
    public final int build;
    public final AuxTokenIssueActivity activity;

    public AuxTokenActivityAction(AuxTokenIssueActivity activity, int build) {
        this.build = build;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.build) {
            case 0:
                return AuxTokenIssueActivity.createComponent(activity);
            case 1:
                return AuxTokenIssueActivity.createViewModelFactory(activity);
            // Every build other than 0 or 1, including negatives, lands here.
            default:
                return AuxTokenIssueActivity.createComposeStyle(activity);
        }
    }
}
