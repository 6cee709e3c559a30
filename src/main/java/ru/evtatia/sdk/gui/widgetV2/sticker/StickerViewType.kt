/*
 * The ordinals are the integers that StickerInverseView compares against, so reordering these
 * entries changes which image a layout shows.
 */
package ru.evtatia.sdk.gui.widgetV2.sticker

internal enum class StickerViewType {
    CASHBACK,
    CREDIT,
    PERCENT,
    OFFER
}
