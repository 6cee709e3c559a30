/*
 * Wraps the Material3 ModalBottomSheet with its default drag handle and container color removed.
 * It draws its own themed handle bar above a content column clipped to the expanded sheet shape.
 * Back presses do not dismiss the sheet, so onDismiss receives only the sheet's other dismiss
 * requests. The SheetState.dismiss extension animates the sheet closed and then runs a callback.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package ru.evtatia.sdk.guiCompose.theme.bottomSheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun YmModalBottomSheet(
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // shouldDismissOnBackPress is false, so a back press does not dismiss the sheet through
    // onDismissRequest.
    ModalBottomSheet(
        sheetState = sheetState,
        dragHandle = null,
        containerColor = Color.Transparent,
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = false),
        modifier = modifier,
        onDismissRequest = onDismiss,
    ) {
        // Drag handle above the sheet card
        Spacer(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    top = YooTheme.dimens.space2XL,
                    bottom = YooTheme.dimens.spaceXS
                )
                .size(
                    width = YooTheme.dimens.space2XL,
                    height = YooTheme.dimens.space2XS
                )
                .background(
                    color = YooTheme.colors.type.ghostInverse,
                    shape = RoundedCornerShape(YooTheme.dimens.space3XS)
                )
        )
        Column(
            modifier = Modifier
                .clip(shape = BottomSheetDefaults.ExpandedShape)
                .background(
                    color = YooTheme.colors.theme.tintCard,
                ),
            content = content
        )
    }
}

/**
 * Completion runs after hide finishes or is cancelled. The isVisible check means onDismiss runs
 * only if the sheet actually ended up hidden. For example, if the hide animation is interrupted
 * and the sheet stays shown, the callback is skipped.
 */
fun SheetState.dismiss(scope: CoroutineScope, onDismiss: () -> Unit) {
    scope.launch {
        this@dismiss.hide()
    }.invokeOnCompletion { throwable: Throwable? ->
        if (!this@dismiss.isVisible) {
            onDismiss()
        }
    }
}
