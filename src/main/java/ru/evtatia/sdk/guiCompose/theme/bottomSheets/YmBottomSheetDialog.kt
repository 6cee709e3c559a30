/*
 * Wraps the Material ModalBottomSheetLayout and draws its own sheet: a themed drag-handle bar sits
 * above a card with rounded top corners, a shadow and the card tint. The layout's own sheet
 * surface is made transparent and given no elevation, so only the card looks raised and the handle
 * floats outside it. The caller owns the ModalBottomSheetState. While the sheet is visible, a back
 * press hides it by launching the suspend hide call in a coroutine scope remembered by this
 * composition.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package ru.evtatia.sdk.guiCompose.theme.bottomSheets

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun YmBottomSheetDialog(
    state: ModalBottomSheetState,
    modifier: Modifier = Modifier,
    sheetContent: @Composable BoxScope.() -> Unit,
    content: @Composable () -> Unit = {}
) {
    val scope = rememberCoroutineScope()

    // hide() suspends while the sheet animates away, so it runs in a scope tied to this
    // composition, and that scope is cancelled if the dialog leaves the composition.
    fun onDismiss() = scope.launch {
        state.hide()
    }

    // The handler is enabled only while the sheet is visible, so a hidden sheet lets back presses
    // reach other handlers.
    BackHandler(enabled = state.isVisible) {
        onDismiss()
    }

    ModalBottomSheetLayout(
        sheetContent = @Composable {
            // Drag handle above the sheet card
            Spacer(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = YooTheme.dimens.spaceXS)
                    .size(
                        width = YooTheme.dimens.space2XL,
                        height = YooTheme.dimens.space2XS
                    )
                    .background(
                        color = YooTheme.colors.type.ghostInverse,
                        shape = RoundedCornerShape(YooTheme.dimens.space3XS)
                    )
            )
            // The shadow modifier clips to the same top-rounded shape, so the card tint fills only
            // the rounded area. The shadow comes from the card itself because the sheet elevation
            // is zero and its background is transparent.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation = YooTheme.dimens.elevationDefault,
                        shape = RoundedCornerShape(
                            topStart = YooTheme.dimens.radiusDialog,
                            topEnd = YooTheme.dimens.radiusDialog
                        ),
                        clip = true
                    )
                    .background(
                        color = YooTheme.colors.theme.tintCard
                    ),
                content = sheetContent,
            )
        },
        modifier = modifier
            .testTag("YmBottomSheetDialog.root"),
        sheetState = state,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        content = content
    )
}
