/*
 * Turns a ContentElement into the text block of a list item: the View extension checks the
 * element's subtype and passes its title, text type and HTML flag to one of two private
 * composables. Default draws a single title, while Large stacks the title above a subtitle. The
 * caller's modifier is applied to the outermost composable in each case.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
private fun DefaultContent(
    title: String,
    modifier: Modifier,
    type: TextType,
    isHtmlTextEnabled: Boolean
) {
    // With only one text to draw, the caller's modifier goes directly on the title.
    ListItemTitleText(
        title = title,
        modifier = modifier,
        titleType = type,
        htmlTextEnabled = isHtmlTextEnabled
    )
}

@Composable
private fun LargeContent(
    title: String,
    subtitle: String,
    modifier: Modifier,
    type: TextType,
    isHtmlTextEnabled: Boolean
) {
    // The modifier applies to the whole column rather than to either text; children are
    // start-aligned, with the theme's space3XS gap between them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            space = YooTheme.dimens.space3XS
        ),
        horizontalAlignment = Alignment.Start
    ) {
        // The text type affects only the title; the subtitle gets the same HTML flag but no type.
        ListItemTitleText(
            title = title,
            titleType = type,
            htmlTextEnabled = isHtmlTextEnabled,
        )
        ListItemSubtitleText(
            subtitle = subtitle,
            htmlTextEnabled = isHtmlTextEnabled,
        )
    }
}

@Composable
fun ContentElement.View(modifier: Modifier) {
    when (this) {
        is ContentElement.Default -> DefaultContent(
            title = title,
            modifier = modifier,
            type = textType,
            isHtmlTextEnabled = htmlTextEnabled
        )

        is ContentElement.Large -> LargeContent(
            title = title,
            subtitle = subtitle,
            modifier = modifier,
            type = textType,
            isHtmlTextEnabled = htmlTextEnabled
        )
    }
}
