/*
 * Maps every sku string to 0 and ignores the string's value.
 */
package com.obdalio.uicompose.product

object ProductListItemStringToZero : (String) -> Int {
    override fun invoke(sku: String): Int {
        return 0
    }
}
