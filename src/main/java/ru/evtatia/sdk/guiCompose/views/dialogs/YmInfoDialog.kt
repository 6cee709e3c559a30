/*
 * Shows an informational modal bottom sheet with a close icon, title, message and one action
 * button in primary or secondary style. Each public entry point builds a dismiss function that
 * hides the caller-owned sheet state in a coroutine, and passes it to both the system back handler
 * and the close icon. The action button receives the caller's callback unchanged and does not hide
 * the sheet itself. The private wrapper lays the sheet over the caller's screen content, and the
 * shared content composable picks the button style from a flag.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.SecondaryButtonView

@Composable
private fun YmInfoDialog(
    sheetState: ModalBottomSheetState,
    modifier: Modifier,
    onBack: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    overlay: @Composable () -> Unit,
) {
    // Back presses are intercepted only while the sheet is visible. Once it is hidden, back falls
    // through to other handlers, so the screen's normal back navigation keeps working.
    BackHandler(enabled = sheetState.isVisible, onBack = onBack)
    // The transparent background and zero elevation leave the visible card, its shadow and its
    // rounded corners to the content's Column. Otherwise the sheet's own surface would show around
    // the padded card.
    ModalBottomSheetLayout(
        sheetContent = content,
        modifier = modifier.testTag("YmInfoDialog.root"),
        sheetState = sheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        content = overlay,
    )
}

/**
 * This is the stateless body of the sheet and never touches sheet state, so closing depends
 * entirely on the onCancelClick the caller supplies.
 */
@Composable
internal fun YmInfoDialogContent(
    isPrimary: Boolean,
    title: String,
    message: String,
    action: String,
    onActionClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    RippleTheme(RippleType.Colored) {
        // Modifier order matters here. Padding comes first, so the shadow and rounded background
        // are drawn inside that margin. Placing background before padding would paint the margin
        // as well.
        Column(
            modifier = Modifier
                .padding(YooTheme.dimens.spaceM)
                .shadow(
                    elevation = YooTheme.dimens.elevationDefault,
                    shape = RoundedCornerShape(YooTheme.dimens.radiusDialog)
                )
                .background(
                    color = YooTheme.colors.theme.tintCard,
                    shape = RoundedCornerShape(YooTheme.dimens.radiusDialog)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Padding is applied before clickable, so only the icon itself responds to taps, not
            // its padded margin. The unbounded ripple draws an unclipped circle because the icon
            // has no background of its own.
            Icon(
                modifier = Modifier
                    .testTag("YmInfoDialog.actionClose")
                    .padding(
                        start = YooTheme.dimens.spaceL,
                        top = YooTheme.dimens.spaceM,
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = onCancelClick
                    ),
                painter = painterResource(id = R.drawable.ic_close_m),
                contentDescription = null,
                tint = YooTheme.colors.theme.tint,
            )

            // title
            Text(
                modifier = Modifier
                    .testTag("YmInfoDialog.title")
                    .padding(
                        start = YooTheme.dimens.spaceXL,
                        end = YooTheme.dimens.spaceXL,
                        top = YooTheme.dimens.spaceM,
                    ),
                text = title,
                style = YooTheme.typography.title2,
            )

            // message
            Text(
                modifier = Modifier
                    .testTag("YmInfoDialog.message")
                    .padding(
                        start = YooTheme.dimens.spaceXL,
                        end = YooTheme.dimens.spaceXL,
                        top = YooTheme.dimens.spaceM,
                    ),
                text = message,
                style = YooTheme.typography.body,
                color = YooTheme.colors.type.secondary
            )

            // isPrimary chooses only the button style. The text, padding and callback are
            // identical in both branches.
            if (isPrimary) {
                // primary button
                PrimaryButtonView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(YooTheme.dimens.spaceXL),
                    text = action,
                    onClick = onActionClick,
                )
            } else {
                // secondary button
                SecondaryButtonView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(YooTheme.dimens.spaceXL),
                    text = action,
                    onClick = onActionClick,
                )
            }
        }
    }
}


/**
 * The caller owns sheetState and is responsible for showing the sheet; this function only hides it
 * on back or close.
 */
@Composable
fun YmInfoDialogPrimary(
    sheetState: ModalBottomSheetState,
    title: String,
    message: String,
    action: String,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
    // Screen content shown beneath the sheet
    overlay: @Composable () -> Unit = {},
) {
    // The scope is tied to this composable, so a hide animation still in flight is cancelled if
    // the dialog leaves composition.
    val scope = rememberCoroutineScope()

    // hide is a suspend function, so it must run inside a coroutine. This block-bodied version
    // returns Unit and discards the launched Job.
    fun onDismiss() {
        scope.launch {
            sheetState.hide()
        }
    }

    // The same onDismiss reference serves both the back press and the close icon, so both close
    // paths behave identically.
    YmInfoDialog(
        sheetState = sheetState,
        modifier = modifier,
        onBack = ::onDismiss,
        content = {
            YmInfoDialogContent(
                isPrimary = true,
                title = title,
                message = message,
                action = action,
                onActionClick = onActionClick,
                onCancelClick = ::onDismiss
            )
        },
        overlay = overlay
    )
}

/**
 * This works like YmInfoDialogPrimary except that it passes isPrimary = false, which renders a
 * secondary-style action button.
 */
@Composable
fun YmInfoDialogSecondary(
    sheetState: ModalBottomSheetState,
    title: String,
    message: String,
    action: String,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
    // Screen content shown beneath the sheet
    overlay: @Composable () -> Unit = {},
) {
    val scope = rememberCoroutineScope()

    // The expression body returns the launched Job, unlike the primary variant. The ::onDismiss
    // reference still fits () -> Unit because Kotlin adapts callable references whose return value
    // is unused to Unit-returning function types.
    fun onDismiss() = scope.launch {
        sheetState.hide()
    }

    YmInfoDialog(
        sheetState = sheetState,
        modifier = modifier,
        onBack = ::onDismiss,
        content = {
            YmInfoDialogContent(
                isPrimary = false,
                title = title,
                message = message,
                action = action,
                onActionClick = onActionClick,
                onCancelClick = ::onDismiss
            )
        },
        overlay = overlay
    )
}
