package ru.evtatia.sdk.two_fa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** One route's screen in the two-factor NavHost. */
internal interface DestinationContent {
    @Composable
    fun content(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry)
}
