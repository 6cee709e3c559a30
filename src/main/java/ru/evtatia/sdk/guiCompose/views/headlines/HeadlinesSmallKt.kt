/*
 * Renders small primary headlines by delegating every variant to Headline with the same bodyMedium
 * style, minimum height, spaceM horizontal spacing and space3XS vertical spacing. The variants
 * differ only in text color (secondary or inverse) and in the optional right element: a clickable
 * action text, a clickable icon, or nothing. The action variants keep a remembered width in
 * Compose state. Headline reports a width through onRightElementMeasure, and the rightElement
 * lambda reads that state back into HeadlineAction.
 */
@file:JvmName("HeadlinesSmallKt")

package ru.evtatia.sdk.guiCompose.views.headlines

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.auth.api.account.model.typeInverseColor
import ru.evtatia.sdk.auth.api.account.model.typeSecondaryColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Заголовок компонент с кнопкой действия после текста.
 * Параметры: action - текст кнопки.
 */
@Composable
fun HeadlinePrimaryActionSmallView(
    text: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    // remember keeps this value across recompositions for this call site only. It starts at
    // Float.MAX_VALUE, so HeadlineAction gets that value until the first width is reported.
    // Because the value lives in snapshot state, each write from onRightElementMeasure invalidates
    // the rightElement lambda that reads it.
    var rightElementMaxWidth by remember { mutableFloatStateOf(Float.MAX_VALUE) }
    // Secondary text color pairs with the tint action color below. The inverse variant changes
    // both colors together.
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.typeSecondaryColor(),
        textStyle = YooTheme.typography.bodyMedium,
        minHeight = YooTheme.dimens.headlinePrimarySmallMinHeight,
        horizontalSpacing = YooTheme.dimens.spaceM,
        verticalSpacing = YooTheme.dimens.space3XS,
        onRightElementMeasure = { width -> rightElementMaxWidth = width },
        rightElement = {
            if (action.isNullOrEmpty().not()) {
                // The check above passes only when action is neither null nor empty, so the !!
                // here cannot throw. An empty string, like null, leaves the right element blank,
                // and onClick then has no way to fire.
                HeadlineAction(
                    action = action!!,
                    textColor = YooTheme.colors.theme.tint,
                    rightElementMaxWidth = rightElementMaxWidth,
                    onClick = onClick
                )
            }
        })
}

/**
 * Заголовок компонент с кнопкой действия после текста.
 * Параметры: action - текст кнопки.
 */
@Composable
fun HeadlinePrimaryActionInverseSmallView(
    text: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    // This state is separate from the one in HeadlinePrimaryActionSmallView. Each call keeps its
    // own measured width.
    var rightElementMaxWidth by remember { mutableFloatStateOf(Float.MAX_VALUE) }
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.typeInverseColor(),
        textStyle = YooTheme.typography.bodyMedium,
        minHeight = YooTheme.dimens.headlinePrimarySmallMinHeight,
        horizontalSpacing = YooTheme.dimens.spaceM,
        verticalSpacing = YooTheme.dimens.space3XS,
        onRightElementMeasure = { width -> rightElementMaxWidth = width },
        rightElement = {
            if (action.isNullOrEmpty().not()) {
                // The inverse action takes its text color from the icon palette (symbolInverse)
                // rather than from the theme tint.
                HeadlineAction(
                    action = action!!,
                    textColor = YooTheme.colors.theme.icon.symbolInverse,
                    rightElementMaxWidth = rightElementMaxWidth,
                    onClick = onClick
                )
            }
        })
}

/**
 * Заголовок компонент с иконкой после текста.
 * Параметры: painter - изображение иконки.
 */
@Composable
fun HeadlinePrimaryIconSmallView(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    // The icon variants pass no onRightElementMeasure and keep no width state. Only the action
    // text is given a measured maximum width.
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.typeSecondaryColor(),
        textStyle = YooTheme.typography.bodyMedium,
        minHeight = YooTheme.dimens.headlinePrimarySmallMinHeight,
        horizontalSpacing = YooTheme.dimens.spaceM,
        verticalSpacing = YooTheme.dimens.space3XS,
        rightElement = {
            if (painter != null) {
                // When painter is null, nothing is drawn on the right, and onClick is reachable
                // only through this icon.
                HeadlineIcon(
                    painter = painter,
                    color = YooTheme.colors.theme.icon.symbolDefault,
                    onClick = onClick
                )
            }
        })
}

/**
 * Заголовок компонент с иконкой после текста.
 * Параметры: painter - изображение иконки.
 */
@Composable
fun HeadlinePrimaryIconInverseSmallView(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.typeInverseColor(),
        textStyle = YooTheme.typography.bodyMedium,
        minHeight = YooTheme.dimens.headlinePrimarySmallMinHeight,
        horizontalSpacing = YooTheme.dimens.spaceM,
        verticalSpacing = YooTheme.dimens.space3XS,
        rightElement = {
            if (painter != null) {
                // The inverse icon is tinted with colors.type.inverse. The inverse action uses
                // icon.symbolInverse for its text instead.
                HeadlineIcon(
                    painter = painter,
                    color = YooTheme.colors.type.inverse,
                    onClick = onClick
                )
            }
        })
}

/**
 * Заголовок без действий.
 */
@Composable
fun HeadlinePrimarySmallView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Without a rightElement argument, this headline has no clickable part and takes no onClick.
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.typeSecondaryColor(),
        textStyle = YooTheme.typography.bodyMedium,
        minHeight = YooTheme.dimens.headlinePrimarySmallMinHeight,
        horizontalSpacing = YooTheme.dimens.spaceM,
        verticalSpacing = YooTheme.dimens.space3XS,
    )
}

/**
 * Заголовок без действий.
 */
@Composable
fun HeadlinePrimaryInverseSmallView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
) {
    // This is identical to HeadlinePrimarySmallView except for the inverse text color.
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.typeInverseColor(),
        textStyle = YooTheme.typography.bodyMedium,
        minHeight = YooTheme.dimens.headlinePrimarySmallMinHeight,
        horizontalSpacing = YooTheme.dimens.spaceM,
        verticalSpacing = YooTheme.dimens.space3XS,
    )
}
