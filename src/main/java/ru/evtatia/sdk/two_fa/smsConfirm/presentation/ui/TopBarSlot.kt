/*
 * Shows a back button only while the code entry content is displayed, disabled while the progress
 * indicator runs; loading and error states leave the bar empty.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import ru.evtatia.sdk.two_fa.utils.BackButton

@Composable
internal fun RowScope.TopBarSlot(
    store: SmsConfirmStore,
    onBack: () -> Unit
) {
    when (store) {
        is SmsConfirmContent -> {
            BackButton(
                onBack = onBack,
                enabled = !store.enabledProgressIndicator
            )
        }

        else -> Unit
    }
}
