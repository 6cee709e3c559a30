/*
 * Compose pieces the confirmation screens share: a centered spinner, a full-screen failure with
 * one action, a back icon button and the code entry column. None of them hold state; everything
 * they show and every callback comes from the caller.
 */
package ru.evtatia.sdk.two_fa.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.form.ConfirmCodeInputView
import ru.evtatia.sdk.two_fa.R

/**
 * A spinner centered in all the space it is given.
 */
@Composable
internal fun LoadingContent() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = YooTheme.colors.theme.tint)
    }
}

/** A failure in place of the screen, with one action. */
@Composable
internal fun ErrorContent(title: String?, description: String, action: String, onAction: () -> Unit) {
    // Filling the space centers the failure, the same way LoadingContent centers its spinner.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        EmptyStateLargeView(title = title, subtitle = description, actionName = action, onActionClick = onAction)
    }
}

@Composable
internal fun BackButton(onBack: () -> Unit, enabled: Boolean) {
    // When enabled is false, taps are ignored.
    IconButton(onClick = onBack, enabled = enabled) {
        Icon(painterResource(R.drawable.ic_back_m), contentDescription = null, tint = YooTheme.colors.theme.icon.symbolDefault)
    }
}

/**
 * The code entry the confirmations share: what was sent where, the code field and the failure of
 * the last code. The field is locked while a code is checked.
 */
@Composable
internal fun CodeEntryContent(
    title: String,
    description: String,
    code: String,
    codeLength: Int,
    inProgress: Boolean,
    errorMessage: String?,
    onCodeChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so a verticalScroll passed in scrolls the padded column.
    Column(modifier.fillMaxWidth().padding(YooTheme.dimens.spaceM)) {
        Text(title, style = YooTheme.typography.title1, color = YooTheme.colors.type.primary)
        Text(description, Modifier.padding(vertical = YooTheme.dimens.spaceM), style = YooTheme.typography.body, color = YooTheme.colors.type.secondary)
        // The field is disabled while a code is checked, so no edits come in during the check; its
        // cells follow codeLength.
        ConfirmCodeInputView(code = code, codeLength = codeLength, enabled = !inProgress, onValueChange = onCodeChanged)
        // The failure text is drawn under the field only when there is one.
        if (errorMessage != null) {
            Text(errorMessage, Modifier.padding(top = YooTheme.dimens.spaceS), style = YooTheme.typography.caption1, color = YooTheme.colors.type.alert)
        }
        if (inProgress) {
            // During a check a spinner is centered below everything else.
            CircularProgressIndicator(Modifier.padding(top = YooTheme.dimens.spaceM).align(Alignment.CenterHorizontally), color = YooTheme.colors.theme.tint)
        }
    }
}
