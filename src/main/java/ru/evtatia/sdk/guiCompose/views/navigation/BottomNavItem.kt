/*
 * Holds one bottom bar tab: its label, icon resource, route and badge flag.
 */
package ru.evtatia.sdk.guiCompose.views.navigation

data class BottomNavItem(
    val text: String,
    val imageId: Int,
    val route: String,
    val hasBadge: Boolean = false
)
