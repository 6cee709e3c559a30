package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import ru.evtatia.sdk.guiCompose.R

/**
 * Only these four weights have font files; any other weight, such as SemiBold, is served from one
 * of them by Compose's font matching.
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

public val typography: Typography = Typography()
