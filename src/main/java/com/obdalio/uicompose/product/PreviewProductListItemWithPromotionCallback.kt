/*
 * Index callback that accepts any Int and does nothing with it.
 */
package com.obdalio.uicompose.product

internal object PreviewProductListItemWithPromotionCallback : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
