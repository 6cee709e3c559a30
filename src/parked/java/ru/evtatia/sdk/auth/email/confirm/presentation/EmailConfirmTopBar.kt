/*
 * Draws at most one HelpButton through the F7.n_2 shape and never reads its d0_2 argument.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import L0.p_2
import androidx.compose.runtime.Composer
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ui.compose.HelpButton
import u0.d0_2

class EmailConfirmTopBar(
    val state: ConfirmViewState,
    val productType: Config.ProductType,
    val onBackClick: () -> Unit
) : F7.n_2<d0_2, Composer, Int, Unit> {
    override fun invoke(scope: d0_2, composer: Composer, changed: Int) {
        val c = composer as p_2
        if (changed and 17 != 16 || !c.x()) {
            // Nothing is drawn for any state other than ConfirmContent, or for WEBBANKIR. The
            // second HelpButton argument is false whenever state.isProgress is true.
            if (state is ConfirmContent && productType != Config.ProductType.WEBBANKIR) {
                HelpButton(onBackClick, !state.isProgress, composer, 0)
            }
        } else {
            c.K()
        }
    }
}
