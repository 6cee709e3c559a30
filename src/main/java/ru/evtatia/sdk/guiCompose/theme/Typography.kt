/*
 * Builds one Roboto font family from four bundled font resources keyed by weight. It then defines
 * ten text styles that all go through a private helper, which pins each style to that family with
 * its own weight, size and line height. A shared default instance is exposed, and because the
 * class is a data class, callers can derive variants with copy and named overrides.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import ru.evtatia.sdk.guiCompose.R

/**
 * The styles in this file ask only for Normal, Medium or Bold, so each one matches a listed
 * resource exactly; for example, title2 (Medium) loads roboto_medium.
 */
public val defaultFontFamily: FontFamily = FontFamily(
    fonts = listOf(
        Font(
            resId = R.font.roboto_light,
            weight = FontWeight.Light
        ),
        Font(
            resId = R.font.roboto_regular,
            weight = FontWeight.Normal
        ),
        Font(
            resId = R.font.roboto_medium,
            weight = FontWeight.Medium
        ),
        Font(
            resId = R.font.roboto_bold,
            weight = FontWeight.Bold
        )
    )
)

/**
 * This must stay below defaultFontFamily. Top-level properties in a file initialize in textual
 * order, and Typography() reads defaultFontFamily through textStyle, which would otherwise still
 * be unset.
 */
public val typography: Typography = Typography()

/**
 * Text styles of the theme; the color comes from the content color or the caller.
 */
public data class Typography(
    public val headline1: TextStyle = textStyle(FontWeight.Bold, 28.sp, 34.sp),
    public val title1: TextStyle = textStyle(FontWeight.Bold, 22.sp, 28.sp),
    public val title2: TextStyle = textStyle(FontWeight.Medium, 20.sp, 26.sp),
    public val title3: TextStyle = textStyle(FontWeight.Medium, 18.sp, 24.sp),
    public val body: TextStyle = textStyle(FontWeight.Normal, 16.sp, 22.sp),
    public val bodyMedium: TextStyle = textStyle(FontWeight.Medium, 16.sp, 22.sp),
    public val caption1: TextStyle = textStyle(FontWeight.Normal, 14.sp, 20.sp),
    public val caption1Medium: TextStyle = textStyle(FontWeight.Medium, 14.sp, 20.sp),
    public val caption2: TextStyle = textStyle(FontWeight.Normal, 12.sp, 16.sp),
    public val captionBar: TextStyle = textStyle(FontWeight.Medium, 10.sp, 12.sp)
)

/**
 * Only family, weight, size and line height are set; the other fields stay unspecified, so color
 * comes from context. For caption1, 14sp glyphs sit on 20sp lines.
 */
private fun textStyle(weight: FontWeight, size: TextUnit, lineHeight: TextUnit): TextStyle =
    TextStyle(fontFamily = defaultFontFamily, fontWeight = weight, fontSize = size, lineHeight = lineHeight)
