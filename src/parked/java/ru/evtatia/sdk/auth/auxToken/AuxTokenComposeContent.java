/*
 * Compose content for the aux token screen: invoke takes a Composer and change flags. It returns
 * early when the flags and the composer both allow skipping. Otherwise it renders
 * ActivityComposeView with the activity's compose style and a nested AuxTokenScreenContent built
 * from the token, activity and DI component.
 */
package ru.evtatia.sdk.auth.auxToken;

import androidx.compose.runtime.Composer;

import ru.evtatia.sdk.auth.auxToken.di.AuxTokenDiComponent;

import ru.evtatia.sdk.guiCompose.theme.style.ComposeStyle;
import ru.evtatia.sdk.guiCompose.theme.utils.ActivityComposeViewKt;

public final class AuxTokenComposeContent implements F7.m_2 {
    public final AuxTokenIssueActivity activity;
    public final String authToken;
    public final AuxTokenDiComponent diComponent;

    public AuxTokenComposeContent(String token, AuxTokenIssueActivity activity, AuxTokenDiComponent diComponent) {
        this.activity = activity;
        this.authToken = token;
        this.diComponent = diComponent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing changed and the composer may skip: leave the content as it is.
        if ((((Number) obj2).intValue() & 3) == 2) {
            L0.p_2 composerImpl = (L0.p_2) composer;
            // If x() returns false, control falls through and the content is rendered after all.
            if (composerImpl.x()) {
                composerImpl.K();
                return r7.D_2.a;
            }
        }
        // composeStyle is read through getValue() on each pass that is not skipped, and the token,
        // activity and DI component are handed on to AuxTokenScreenContent.
        ActivityComposeViewKt.ActivityComposeView((ComposeStyle) this.activity.composeStyle.getValue(), T0.d_2.b(-1674031365, new AuxTokenScreenContent(authToken, activity, diComponent), composer), composer, ComposeStyle.$stable | 48);
        return r7.D_2.a;
    }
}
