/*
 * Supplies horizontal slide transitions for route changes: forward navigation moves content
 * leftward, back navigation moves it rightward, each over a 250 ms tween. The four lambda values
 * wrap the extension functions so they fit any transition parameter typed on
 * AnimatedContentTransitionScope.
 */
package ru.evtatia.sdk.auth.router.animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween

val enterTransition: AnimatedContentTransitionScope<*>.() -> EnterTransition = { slideInLeft() }
val exitTransition: AnimatedContentTransitionScope<*>.() -> ExitTransition = { slideOutLeft() }
/**
 * Pop transitions mirror the forward pair, so going back reverses the slide.
 */
val popEnterTransition: AnimatedContentTransitionScope<*>.() -> EnterTransition = { slideInRight() }
val popExitTransition: AnimatedContentTransitionScope<*>.() -> ExitTransition = { slideOutRight() }

/**
 * With Left, incoming content enters from the right edge and travels left.
 */
fun AnimatedContentTransitionScope<*>.slideInLeft(): EnterTransition =
    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(250))

fun AnimatedContentTransitionScope<*>.slideOutLeft(): ExitTransition =
    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(250))

fun AnimatedContentTransitionScope<*>.slideInRight(): EnterTransition =
    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(250))

fun AnimatedContentTransitionScope<*>.slideOutRight(): ExitTransition =
    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(250))
