/*
 * Retail-set constants plus a helper that totals the product quantity across set items.
 */
package com.obdalio.product.retailset

import com.obdalio.services.product.data.ProductListItem

private const val ITEM_LIST = "item_list"
private const val RETAIL_SET = "retail_set"

private const val RETAIL_SET_LOCATION_SUB_TYPE = "virtual bundle"

/**
 * Sums each item's bundleProductQuantity, so an empty list gives 0.
 */
fun List<ProductListItem>.getRetailSetProductCount() = sumBy { it.bundleProductQuantity }
