/*
 * Names the Bundle keys for product-detail screen parameters, such as group, detail and SKU, plus
 * image and item fields.
 */
package com.obdalio.productdetail.analytics

internal object Keys {
    const val PRODUCT_GROUP = "screen_productgroup"
    const val PRODUCT_DETAIL = "screen_productdetail"
    const val PRODUCT_SKU = "screen_productsku"
    const val IMAGE_URL = "image_url"
    const val IMAGE_POSITION = "image_position"
    const val ITEM_CATEGORY = "item_category"
    const val ITEM_NAME = "item_name"
}
