/*
 * Comparator for OriginalOrderItemInfo snapshots. Through compareValues, equal SKUs compare as
 * zero and a null SKU sorts first.
 */
package com.obdalio.services.order.amendorder.repository

import com.obdalio.storage.order.models.OriginalOrderItemInfo
import kotlin.comparisons.compareValues

/**
 * Orders original order items by their SKU.
 */
class OriginalOrderItemSkuComparator : Comparator<OriginalOrderItemInfo> {

    override fun compare(o1: OriginalOrderItemInfo, o2: OriginalOrderItemInfo) = compareValues(o1.sku, o2.sku)
}
