/*
 * Puts promotion stickers before product stickers and keeps at most maxStickerCount. A negative
 * count makes take throw.
 */
package com.obdalio.uicomponent.views.stackedsticker

class StackedStickerViewModel(
    productStickers: List<String>,
    promotionStickers: List<String>,
    maxStickerCount: Int
) {

    val stickers = (promotionStickers + productStickers).take(maxStickerCount)
}
