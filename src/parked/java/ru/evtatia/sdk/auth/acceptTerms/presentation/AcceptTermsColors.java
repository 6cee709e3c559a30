/*
 * Reads the tint background color from the theme's colors for the current composition and returns
 * it as a raw long color value.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation;

import androidx.compose.runtime.Composer;

import ru.evtatia.sdk.guiCompose.theme.YooTheme;

public abstract class AcceptTermsColors {
    public static final long tintBackgroundColor(YooTheme $this$tintBackgroundColor, Composer $composer, int $changed) {
        return $this$tintBackgroundColor.getColors($composer, $changed)
                .getTheme()
                .getTintBg_0d7_KjU();
    }
}
