/*
 * Shows a modal popup dialog in Compose with a header row, a scrollable body and an optional
 * primary button laid over the bottom of that body. PopupDialog sizes the dialog from the screen
 * configuration. It then measures the header and the bottom button with onGloballyPositioned and
 * stores their heights in dp as state. The header height shrinks the image, and the button height
 * becomes a trailing spacer so the last content can scroll clear of the button. The body picks one
 * of the two private list composables by the subtype of PopupContent. Each list turns a tap on its
 * text into a character offset and passes it to the item's callback.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatSecondaryButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView

/**
 * Width thresholds in dp, compared with screenWidthDp; the check uses an inclusive range, so
 * widths 360 and 600 both take the fixed dialog width.
 */
private const val W360 = 360
private const val W600 = 600

@Composable
private fun ListContent(list: List<PopupContent.ListItem>?) {
    if (list.isNullOrEmpty()) return
    Spacer(modifier = Modifier.height(YooTheme.dimens.spaceXL))
    // After isNullOrEmpty returns false, Kotlin smart-casts list to non-null here.
    list.forEach { item ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = YooTheme.dimens.spaceXL, vertical = YooTheme.dimens.spaceXS)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_apply_m),
                contentDescription = null,
                tint = YooTheme.colors.type.alert
            )

            // Holds this item's latest text layout so the tap handler can map a pixel position to
            // a character; it stays null until the first layout pass.
            var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
            // An AnnotatedString value keeps its spans; any other value is converted with
            // toString, so a plain "abc" becomes AnnotatedString("abc") with no styling.
            val printableText = (item.value as? AnnotatedString)
                ?: AnnotatedString(item.value.toString())

            BasicText(
                text = printableText,
                modifier = Modifier
                    .testTag("PopupDialog.listItemValue")
                    .pointerInput(Unit) {
                        // The tap offset is in pixels relative to the text; getOffsetForPosition
                        // turns it into a character index. Taps before layout, or on items without
                        // onClick, do nothing.
                        detectTapGestures { tapOffset ->
                            val position =
                                textLayoutResult?.getOffsetForPosition(tapOffset)
                            position?.let { offset ->
                                item.onClick?.invoke(offset)
                            }
                        }
                    },
                style = YooTheme.typography.body.copy(color = YooTheme.colors.type.secondary),
                onTextLayout = { textLayoutResult = it }
            )
        }
    }
}

@Composable
private fun TitleListContent(list: List<PopupContent.TitleListItem>?) {
    if (list.isNullOrEmpty()) return
    Spacer(modifier = Modifier.height(YooTheme.dimens.spaceXL))
    list.forEach { item ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = YooTheme.dimens.spaceXL, vertical = YooTheme.dimens.spaceXS)
        ) {
            Icon(
                painter = item.image,
                contentDescription = null,
                tint = YooTheme.colors.theme.tint
            )

            Column(
                modifier = Modifier.padding(start = YooTheme.dimens.spaceM)
            ) {
                // Title and subtitle each keep their own layout state, because a character offset
                // is only meaningful against the layout of the text that was tapped.
                var textLayoutTitleResult by remember { mutableStateOf<TextLayoutResult?>(null) }
                val printableTitle = (item.title as? AnnotatedString)
                    ?: AnnotatedString(item.title.toString())

                BasicText(
                    text = printableTitle,
                    modifier = Modifier
                        .testTag("PopupDialog.listItemTitle")
                        .pointerInput(Unit) {
                            detectTapGestures { tapOffset ->
                                val position =
                                    textLayoutTitleResult?.getOffsetForPosition(tapOffset)
                                position?.let { offset ->
                                    item.onTitleClick?.invoke(offset)
                                }
                            }
                        },
                    onTextLayout = { textLayoutTitleResult = it }
                )
                // The subtitle, with its layout state and tap handling, is composed only when
                // subtitle is non-null.
                item.subtitle?.let { subtitle ->
                    var textLayoutSubtitleResult by remember { mutableStateOf<TextLayoutResult?>(null) }
                    val printableSubtitle = (subtitle as? AnnotatedString)
                        ?: AnnotatedString(subtitle.toString())

                    BasicText(
                        text = printableSubtitle,
                        modifier = Modifier
                            .testTag("PopupDialog.listItemSubtitle")
                            .padding(top = YooTheme.dimens.spaceXS)
                            .pointerInput(Unit) {
                                detectTapGestures { tapOffset ->
                                    val position =
                                        textLayoutSubtitleResult?.getOffsetForPosition(tapOffset)
                                    position?.let { offset ->
                                        item.onSubtitleClick?.invoke(offset)
                                    }
                                }
                            },
                        style = YooTheme.typography.body.copy(color = YooTheme.colors.type.secondary),
                        onTextLayout = { textLayoutSubtitleResult = it }
                    )
                }
            }
        }
    }
}

@Composable
fun PopupDialog(
    content: PopupContent,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    onActionClick: () -> Unit = {},
    onHideClick: () -> Unit = {},
    onCancelClick: () -> Unit = {}
) {
    // Shared by the body column, which scrolls with it, and by the header, whose shadow depends on
    // its value.
    val scrollState = rememberScrollState()
    // Both heights are in dp, derived from measured pixels. The top height holds Float.MAX_VALUE
    // and the bottom height 0 until the first onGloballyPositioned callback replaces them.
    var topContainerHeight by remember { mutableStateOf(Float.MAX_VALUE) }
    var bottomContainerHeight by remember { mutableStateOf(0f) }
    // Pixels per dp. Measured pixel sizes are divided by it to get dp; for example, 168 px at
    // density 2.8 gives 60 dp.
    val density = LocalDensity.current.density
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    val screenHeight = configuration.screenHeightDp
    // Mid-width screens use the fixed theme width; narrower or wider screens use a proportion of
    // the screen width. With a proportion p, a 700 dp screen gives a width of 700·p dp.
    val dialogWidth = if (screenWidth in W360..W600) {
        YooTheme.dimens.ymAlertDialogWidth
    } else {
        (YooTheme.dimens.ymAlertDialogWidthProportion * screenWidth).dp
    }
    // Only screens narrower than 360 dp take a proportion of the screen height; every other width,
    // including those above 600, uses the fixed height.
    val dialogHeight = if (screenWidth < W360) {
        (YooTheme.dimens.ymAlertDialogHeightProportion * screenHeight).dp
    } else {
        YooTheme.dimens.ymAlertDialogHeight
    }

    // With usePlatformDefaultWidth set to false, the width computed above applies instead of the
    // platform's default dialog width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        RippleTheme(RippleType.Colored) {
            // The caller's modifier is applied first, so the fixed size, clip and background are
            // added after whatever it contains.
            Column(
                modifier = modifier
                    .testTag("PopupDialog.root")
                    .size(width = dialogWidth, height = dialogHeight)
                    .clip(RoundedCornerShape(YooTheme.dimens.radiusDialog))
                    .background(YooTheme.colors.theme.tintCard, RectangleShape)
            ) {
                // The header casts a shadow only once the content below has been scrolled
                val elevation = if (scrollState.value > 0) YooTheme.dimens.elevationXS else 0.dp
                // The header is measured on every layout; its pixel height over density updates
                // topContainerHeight in dp, which recomposes the image height.
                Row(
                    modifier = Modifier
                        .onGloballyPositioned { coordinatesTop ->
                            topContainerHeight = coordinatesTop.size.height / density
                        }
                        .fillMaxWidth()
                        .shadow(elevation)
                        .background(YooTheme.colors.theme.tintCard, RectangleShape),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Closing runs onCancelClick first and then onDismissRequest; the unbounded
                    // ripple lets the press effect extend past the icon's padded bounds.
                    Icon(
                        painter = painterResource(R.drawable.ic_close_m),
                        contentDescription = null,
                        modifier = Modifier
                            .testTag("PopupDialog.actionClose")
                            .padding(YooTheme.dimens.spaceM)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false),
                                onClick = {
                                    onCancelClick()
                                    onDismissRequest()
                                }
                            ),
                        tint = YooTheme.colors.theme.tint
                    )

                    // The hide button appears only when hideText is set; it runs onHideClick first
                    // and then onDismissRequest.
                    content.hideText?.let {
                        FlatSecondaryButtonView(
                            text = it,
                            modifier = Modifier.padding(YooTheme.dimens.spaceXS),
                            onClick = {
                                onHideClick()
                                onDismissRequest()
                            }
                        )
                    }
                }
                // Weight 1f gives the box all the height left below the header. The scrolling
                // column and the bottom button share this box, with the button drawn on top.
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    // The column can be taller than the box; verticalScroll lets its overflow
                    // scroll under the header and under the bottom button.
                    Column(
                        modifier = Modifier
                            .verticalScroll(scrollState)
                            .fillMaxSize()
                    ) {
                        // The image height is half the dialog height minus the header height. For
                        // example, a 500 dp dialog with a 56 dp header gives 250 − 56 = 194 dp.
                        content.image?.let {
                            Image(
                                painter = it,
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(dialogHeight / 2 - topContainerHeight.dp),
                                contentScale = ContentScale.Fit
                            )
                        }
                        content.title?.let {
                            Text(
                                text = it,
                                modifier = Modifier
                                    .testTag("PopupDialog.title")
                                    .fillMaxWidth()
                                    .padding(
                                        start = YooTheme.dimens.spaceXL,
                                        end = YooTheme.dimens.spaceXL,
                                        top = YooTheme.dimens.spaceXL,
                                        bottom = 0.dp,
                                    ),
                                textAlign = TextAlign.Center,
                                style = YooTheme.typography.title2
                            )
                        }
                        content.description?.let {
                            Text(
                                text = it,
                                modifier = Modifier
                                    .testTag("PopupDialog.description")
                                    .fillMaxWidth()
                                    .padding(
                                        start = YooTheme.dimens.spaceXL,
                                        end = YooTheme.dimens.spaceXL,
                                        top = YooTheme.dimens.spaceXS
                                    ),
                                color = YooTheme.colors.type.secondary,
                                textAlign = TextAlign.Center,
                                style = YooTheme.typography.body
                            )
                        }
                        // Only the two list subtypes add rows; any other PopupContent ends with
                        // the title and description.
                        when (content) {
                            is PopupContent.TitleListContent -> {
                                TitleListContent(list = content.content)
                            }

                            is PopupContent.ListContent -> {
                                ListContent(list = content.content)
                            }

                            else -> Unit
                        }
                        // Leaves room for the action button overlaid at the bottom
                        Spacer(
                            modifier = Modifier
                                .height(bottomContainerHeight.dp)
                        )
                    }
                    // Without actionText no button is drawn, and bottomContainerHeight keeps its
                    // previous value, which starts at 0.
                    content.actionText?.let {
                        // The gradient runs from transparent to the card colour over space2XL,
                        // converted to pixels by multiplying by density. The top padding has the
                        // same size, so scrolled content fades out in the band above the button.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .onGloballyPositioned { coordinatesBottom ->
                                    bottomContainerHeight = coordinatesBottom.size.height / density
                                }
                                .background(
                                    Brush.linearGradient(
                                        colors = listOf(Color.Transparent, YooTheme.colors.theme.tintCard),
                                        start = Offset(0f, 0f),
                                        end = Offset(0f, YooTheme.dimens.space2XL.value * density)
                                    )
                                )
                                .padding(
                                    start = YooTheme.dimens.spaceXL,
                                    top = YooTheme.dimens.space2XL,
                                    end = YooTheme.dimens.spaceXL,
                                    bottom = YooTheme.dimens.spaceXL
                                )
                        ) {
                            // The action only calls onActionClick and does not call
                            // onDismissRequest, so the dialog stays open unless the caller closes
                            // it.
                            PrimaryButtonView(
                                text = it,
                                modifier = Modifier
                                    .fillMaxWidth(),
                                onClick = onActionClick
                            )
                        }
                    }
                }
            }
        }
    }
}
