/*
 * Picks a ripple configuration from YooRippleTheme by RippleType and provides it through
 * LocalRippleConfiguration to the given content.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * The ripple color schemes of [YooRippleTheme].
 */
enum class RippleType {
    Default,
    Inverse,
    AlwaysWhite,
    AlwaysBlack,
    Colored
}

/**
 * Gives the ripples in [content] the configuration of [type].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RippleTheme(type: RippleType, content: @Composable () -> Unit) {
    // No else: a new RippleType value needs a getter branch here.
    val configuration = when (type) {
        RippleType.Default -> YooRippleTheme.getDefaultTheme()
        RippleType.Inverse -> YooRippleTheme.getInverseTheme()
        RippleType.AlwaysWhite -> YooRippleTheme.getAlwaysWhiteTheme()
        RippleType.AlwaysBlack -> YooRippleTheme.getAlwaysBlackTheme()
        RippleType.Colored -> YooRippleTheme.getColoredTheme()
    }
    // Only composables inside content see this configuration; ripples outside keep whatever their
    // own scope provides.
    CompositionLocalProvider(LocalRippleConfiguration provides configuration, content = content)
}
