/*
 * A static information screen that takes no state. It shows a top bar whose back arrow calls
 * onBack and an empty title. Under the bar come a large title and a description, padded by the
 * scaffold's insets plus a spaceM margin on every side.
 */
package ru.evtatia.sdk.auth.identification.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.descriptionTextColor
import ru.evtatia.sdk.auth.acceptTerms.presentation.tintBackgroundColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault

/** What identifying the account gives and how it is done. */
@Composable
internal fun IdentificationScreen(onBack: () -> Unit) {
    // The tinted background matches the other sign-in screens, which use the same
    // tintBackgroundColor.
    Scaffold(
        topBar = { TopBarDefault(title = "", onNavigationClick = onBack) },
        backgroundColor = YooTheme.tintBackgroundColor(),
    ) { padding ->
        Column(Modifier.padding(padding).padding(YooTheme.dimens.spaceM)) {
            Text(stringResource(R.string.auth_identification_title), style = YooTheme.typography.title1)
            // The description is set spaceM below the title, in body style, with the muted
            // description color.
            Text(
                stringResource(R.string.auth_identification_text),
                Modifier.padding(top = YooTheme.dimens.spaceM),
                color = descriptionTextColor(YooTheme),
                style = YooTheme.typography.body,
            )
        }
    }
}
