/*
 * Declares one operation for hiding a view's bottom margin.
 */
package com.obdalio.promotions.tabs

interface BottomMarginHidable {
    fun hideBottomMargin()
}
