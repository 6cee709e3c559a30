/*
 * Lays out the sheet's fixed title and explanation, a countdown line filled from the shared timer
 * text, and an OK button that calls onConfirm. Reading timerState.value during composition makes
 * this body recompose each time the timer text changes.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView

@Composable
internal fun WaitConfirmationSheetBody(
    onConfirm: () -> Unit,
    timerState: MutableState<String>
) {
    Column(
        modifier = Modifier.padding(YooTheme.dimens.spaceM)
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            style = YooTheme.typography.title1,
            text = stringResource(R.string.auth_wait_confirmation_title)
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = YooTheme.dimens.spaceM),
            style = YooTheme.typography.body,
            text = stringResource(R.string.auth_wait_confirmation_content)
        )
        // The formatted countdown is passed as the argument of the timer string resource, so an
        // empty value puts an empty string into the template.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = YooTheme.dimens.space4XL),
            style = YooTheme.typography.body,
            text = stringResource(R.string.auth_wait_confirmation_timer, timerState.value)
        )
    }
    // The button sits outside the Column, so it does not get the Column's padding and sets its own
    // start, end and bottom spacing instead.
    PrimaryButtonView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = YooTheme.dimens.spaceM,
                end = YooTheme.dimens.spaceM,
                bottom = YooTheme.dimens.spaceM,
            ),
        text = stringResource(R.string.auth_wait_confirmation_ok),
        onClick = onConfirm
    )
}
