/*
 * Renders one row of a lazy product list, looked up by index in items. Replace clicks go straight
 * to onReplaceProductClicked. Quantity changes go to onQuantityChanged, paired with the row's sku.
 */
package com.obdalio.uicompose.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import com.obdalio.uicompose.theme.KompasTheme

class ProductListItemContent(
    private val items: List<ProductItem>,
    private val expandedProduct: String?,
    private val onReplaceProductClicked: (ProductItem) -> Unit,
    private val products: List<ProductItem>,
    private val onQuantityChanged: (String, Int) -> Unit
) {

    // Renders one list row, marking it expanded when its sku matches expandedProduct.
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The copy leaves the list entry unchanged, and the index must lie within items.
        val item = items[index].copy(isQuantitySelectorExpanded = items[index].sku == expandedProduct)
        ProductListItem(
            product = item,
            onReplacedClicked = { onReplaceProductClicked(it) },
            onQuantityChanged = {
                onQuantityChanged(item.sku, it)
            }
        )
        // The bound is products' last index, not items'. With three products, rows 0 and 1 get a
        // divider and row 2 gets none.
        if (index < products.lastIndex) {
            Divider(
                color = KompasTheme.colors.colorGrayLighten80
            )
        }
    }
}
