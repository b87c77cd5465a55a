/*
 * Orders local order items by SKU via compareValues. HasOrderChangedCollector sorts with this
 * comparator, so its hash ignores list order.
 */
package com.obdalio.services.order.amendorder.repository

import com.obdalio.storage.order.models.LocalOrderItem
import kotlin.comparisons.compareValues

class LocalOrderItemSkuComparator : Comparator<LocalOrderItem> {

    override fun compare(o1: LocalOrderItem, o2: LocalOrderItem) = compareValues(o1.sku, o2.sku)
}
