/*
 * Renders an HTML string as tappable Compose text. The public entry passes its arguments to a
 * private composable. That composable parses the string with the platform Html parser and maps the
 * resulting bold and URL spans onto an AnnotatedString. The layout result from BasicText is kept
 * in state, so a tap position can be turned into a character offset and matched against URL
 * annotations. A tapped link goes to the given callback, or to the platform URI handler when there
 * is none.
 */
package ru.evtatia.sdk.guiCompose.views.text

import android.graphics.Typeface
import android.text.Html
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * A Composable component that renders HTML text as Compose annotated text.
 * Only the following subset of HTML tags are supported:
 *  - [<a>] tags - clickable links with "onUrlClick" callback.
 *  - [<strong>] tags - bold text
 *  - [<br>] tags - line break
 *
 * @param modifier the Modifier to be applied to this layout node
 * @param text HTML-formatted string
 * @param style text style to apply
 * @param maxLines the maximum number of lines for the text to span
 * @param overflow how visual overflow should be handled
 * @param onUrlClick called when URL token is clicked
 */
@Composable
fun ClickableHtmlText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    maxLines: Int? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    onUrlClick: ((url: String) -> Unit)? = null,
) {
    // spanStyle and useLinkColor keep their defaults here, so links from this entry always take
    // the theme link color and no base style is applied.
    HtmlText(
        modifier = modifier,
        text = text,
        style = style,
        maxLines = maxLines,
        overflow = overflow,
        onUrlClick = onUrlClick,
    )
}

@Composable
private fun HtmlText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    onUrlClick: ((url: String) -> Unit)? = null,
    spanStyle: SpanStyle? = null,
    useLinkColor: Boolean = true,
    maxLines: Int? = null,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    val uriHandler = LocalUriHandler.current
    val linkColor = if (useLinkColor) YooTheme.colors.theme.button.textLink else Color.Unspecified
    // Parsing runs again only when the text, base style or link color changes, so a theme change
    // that alters the link color rebuilds the annotated string.
    val annotatedString = remember(text, spanStyle, linkColor) {
        parseHtmlText(text, "<br>").toAnnotatedString(spanStyle, linkColor)
    }
    // Holds the latest layout reported by onTextLayout; it is null before the first layout, and
    // taps in that window do nothing.
    var textLayoutResult: TextLayoutResult? by remember { mutableStateOf(null) }
    // Keying on the string and the callback restarts the gesture coroutine when either changes, so
    // the tap handler does not keep an old annotated string or callback.
    val pointerInputModifier = modifier.pointerInput(annotatedString, onUrlClick) {
        detectTapGestures { position: Offset ->
            textLayoutResult?.let { layoutResult ->
                val offset = layoutResult.multiParagraph.getOffsetForPosition(position)
                // The zero-width range at the tapped offset matches any URL annotation covering
                // that character; if several overlap, the first one is used.
                annotatedString.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()
                    ?.let { stringAnnotation ->
                        val url = stringAnnotation.item
                        if (onUrlClick != null) {
                            onUrlClick.invoke(url)
                        } else {
                            uriHandler.openUri(url)
                        }
                    }
            }
        }
    }

    // A null maxLines becomes Int.MAX_VALUE, which means the line count is not limited.
    BasicText(
        modifier = pointerInputModifier,
        text = annotatedString,
        style = style,
        onTextLayout = { textLayoutResult = it },
        overflow = overflow,
        maxLines = maxLines ?: Int.MAX_VALUE,
    )
}

private fun parseHtmlText(
    htmlText: String,
    brReplacement: String,
): Spanned {
    // Raw newlines would collapse to spaces during HTML parsing, so each is turned into the given
    // tag first; for example, "a\nb" becomes "a<br>b" and shows on two lines.
    return Html.fromHtml(
        htmlText.replace("\n", brReplacement),
        Html.FROM_HTML_MODE_COMPACT,
    )
}

private fun Spanned.toAnnotatedString(
    baseSpanStyle: SpanStyle?,
    linkColor: Color,
): AnnotatedString = buildAnnotatedString {
    // The plain text is appended before any style, so span start and end offsets from the Spanned
    // index straight into the builder's text.
    append(this@toAnnotatedString.toString())

    if (baseSpanStyle != null) {
        // The base style covers the whole text; bold and link styles added later are layered over
        // it.
        addStyle(baseSpanStyle, 0, length)
    }

    // Every span is fetched; only StyleSpan and URLSpan are acted on, and any other span type is
    // skipped.
    getSpans(0, this@toAnnotatedString.length, Any::class.java).forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)

        when (span) {
            is StyleSpan -> {
                // Only bold is mapped, so italic or bold-italic StyleSpans add no style.
                when (span.style) {
                    Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                }
            }

            is URLSpan -> {
                addStyle(
                    style = SpanStyle(
                        color = linkColor,
                        textDecoration = TextDecoration.Underline,
                    ),
                    start = start,
                    end = end,
                )
                // The href is stored under URL_TAG over the link's range, which is how the tap
                // handler finds the URL to open.
                addStringAnnotation(
                    tag = URL_TAG,
                    annotation = span.url,
                    start = start,
                    end = end,
                )
            }
        }
    }
}

const val URL_TAG = "url"
