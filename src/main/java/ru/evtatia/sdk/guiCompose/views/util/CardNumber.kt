package ru.evtatia.sdk.guiCompose.views.util

/**
 * Shows only the last four digits of a card number, after two dots: "5555 5555 5555 4444" gives "•• 4444".
 */
fun String.formatCardNumberWithDotMask(): String = "\u2022\u2022 " + filter { it.isDigit() }.takeLast(4)
