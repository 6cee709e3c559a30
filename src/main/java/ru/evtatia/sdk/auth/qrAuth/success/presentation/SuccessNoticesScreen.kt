/*
 * Lays out the QR-auth success screen: a top bar with a close action, a large empty state with
 * icon, title and subtitle, and an OK button at the bottom. Notices arriving on the channel are
 * shown as snackbars through a notice service bound to the Scaffold's snackbar host. The close
 * icon and the OK button both call onBack. The top bar's own back handling is turned off, so the
 * caller decides what system back does.
 */
package ru.evtatia.sdk.auth.qrAuth.success.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.tintBackgroundColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
internal fun SuccessNoticesScreen(
    notices: ReceiveChannel<Notice>,
    config: QrAuthConfig?,
    onBack: () -> Unit,
) {
    // One SnackbarHostState is remembered and shared by the notice service and NoticeHost, so
    // notices shown by the service appear in this Scaffold's snackbar slot.
    val noticeState =
        remember { SnackbarHostState() }
    val service = rememberNoticeService(noticeState)
    // Each Notice received from the channel is shown through the service, so callers only need to
    // send to the channel to display it.
    notices.observe { it.show(service) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            QrAuthTopBar(
                onClose = onBack,
                backPressedHandlerEnabled = false
            )
        },
        snackbarHost = { NoticeHost(noticeState, service) },
        backgroundColor = YooTheme.tintBackgroundColor(),
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            ) {
                // The weight of 1f gives this column all the height the button leaves, which keeps
                // the button at the bottom and centres the empty state in the space above it.
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    EmptyStateLargeView(
                        modifier = Modifier.fillMaxSize(),
                        painter = painterResource(R.drawable.ic_apply_m),
                        title = stringResource(R.string.auth_qr_success_title),
                        subtitle = config?.authQrSuccessSubtitle
                            ?: stringResource(R.string.auth_qr_success_subtitle),
                    )
                }
                PrimaryButtonView(
                    stringResource(R.string.auth_qr_success_ok),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = YooTheme.dimens.spaceM,
                            end = YooTheme.dimens.spaceM,
                            bottom = YooTheme.dimens.spaceM
                        ),
                    onClick = onBack
                )
            }
        },
    )
}
