package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.runtime.Composable
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ui.compose.HelpButton
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault

/** Back, and help with the code but for WEBBANKIR; it lifts once the form is scrolled. */
@Composable
internal fun PhoneConfirmTopBar(
    onBack: () -> Unit,
    isScrolled: Boolean,
    productType: Config.ProductType,
    state: PhoneConfirmUiState,
    onHelpClick: () -> Unit,
) = TopBarDefault(
    onNavigationClick = onBack,
    actions = {
        if (state is Content && productType != Config.ProductType.WEBBANKIR) HelpButton(onHelpClick, !state.isProgress)
    },
    elevated = isScrolled,
)
