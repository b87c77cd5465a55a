/*
 * Returns amountIfNotZero of the first SUP surcharge's value, or null when no surcharge is of type
 * SUP.
 */
package com.obdalio.services.product.extensions

import com.obdalio.services.product.data.ProductSurcharge
import com.obdalio.services.product.data.ProductSurchargeType

fun List<ProductSurcharge>.getSupSurcharge(): String? {
    return firstOrNull { it.type == ProductSurchargeType.SUP }?.value?.amountIfNotZero
}
