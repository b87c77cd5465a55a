/*
 * Picks the best-fitting image for a size: the smallest image that meets the minimum, otherwise
 * the largest one available. The list variants then return every item that shares the chosen width
 * and height.
 */
package com.obdalio.base.data

fun List<ImageInfoItem>.getImageListWithMinimumWidth(minWidth: Int): List<ImageInfoItem> {
    // Example: with widths 300, 600 and 1200, minWidth 500 picks 600. With minWidth 2000 nothing
    // qualifies, so 1200 is picked. An empty list returns an empty list.
    val image = this.filter { it.width >= minWidth }.minByOrNull { it.width }
        ?: this.maxByOrNull { it.width }
        ?: return emptyList()

    return getFittingImageInfoItems(image.width, image.height)
}

fun List<ImageInfoItem>.getImageListWithMinimumHeight(minHeight: Int): List<ImageInfoItem> {
    val image = this.filter { it.height >= minHeight }.minByOrNull { it.height }
        ?: this.maxByOrNull { it.height }
        ?: return emptyList()

    return getFittingImageInfoItems(image.width, image.height)
}

private fun List<ImageInfoItem>.getFittingImageInfoItems(width: Int, height: Int) =
    this.filter { imageInfoItem -> imageInfoItem.width == width && imageInfoItem.height == height }

/**
 * Makes the same choice as the list variant but returns a single item, and throws
 * NoSuchElementException on an empty list.
 */
fun List<ImageInfoItem>.getImageWithMinimumHeight(viewHeight: Int): ImageInfoItem {
    return this.filter { it.height >= viewHeight }.minByOrNull { it.height }
        ?: this.maxByOrNull { it.height }
        ?: throw NoSuchElementException("Image list is empty")
}

fun List<ImageInfoItem>.getImageWithMinimumWidth(viewWidth: Int): ImageInfoItem {
    return this.filter { it.width >= viewWidth }.minByOrNull { it.width }
        ?: this.maxByOrNull { it.width }
        ?: throw NoSuchElementException("Image list is empty")
}
