/*
 * Keeps two composable lambdas as fields of a single object, so every use shares the same lambda
 * instance across recompositions.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme

object ComposableSingletonsItemListViewKt {

    /**
     * Draws the ic_smallcircle_l drawable tinted with the theme's default symbol colour; a null
     * content description leaves it unannounced to accessibility services.
     */
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_smallcircle_l),
            contentDescription = null,
            tint = YooTheme.colors.theme.icon.symbolDefault
        )
    }

    /**
     * Empty composable: invoking it emits no UI.
     */
    internal val lambda2: @Composable () -> Unit = {}
}
