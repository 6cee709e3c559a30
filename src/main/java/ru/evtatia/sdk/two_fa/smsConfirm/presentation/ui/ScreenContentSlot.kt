/*
 * Fills the area inside the given padding with one of three bodies, chosen by the store's type: a
 * loading view, an error view with a single action, or the code entry screen.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.ScrollState
import ru.evtatia.sdk.two_fa.utils.ErrorContent
import ru.evtatia.sdk.two_fa.utils.LoadingContent

@Composable
internal fun ScreenContentSlot(
    paddingValues: PaddingValues,
    store: SmsConfirmStore,
    contentState: ScrollState,
    onCodeChanged: (String) -> Unit,
    onBack: () -> Unit
) {
    Box(modifier = Modifier
        .fillMaxSize()
        .padding(paddingValues)) {
        // PasswordCreateFields carries no data and shows the spinner, while PasswordCreateState
        // supplies all four error arguments, so its button runs store.onAction.
        when (store) {
            is PasswordCreateFields -> {
                LoadingContent()
            }

            is PasswordCreateState -> {
                ErrorContent(store.title, store.description, store.action, store.onAction)
            }

            is SmsConfirmContent -> {
                SmsConfirmScreen2(contentState, store, onCodeChanged, onBack)
            }
        }
    }
}
