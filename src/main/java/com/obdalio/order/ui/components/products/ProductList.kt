/*
 * Shows the order's products grouped by category inside a section that expands and collapses. Each
 * non-empty category gets a header row, then its products, and every product is followed by a
 * divider. A surcharge tap on any product goes straight to the caller's callback, so this list
 * keeps no state of its own. The preview builds two categories that each repeat one sample product
 * three times.
 */
package com.obdalio.order.ui.components.products

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.order.ui.models.OrderProduct
import com.obdalio.order.ui.models.OrderSurchargeType
import com.obdalio.uicompose.components.KompasDivider
import com.obdalio.uicompose.containers.ExpandableSection
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun OrderProductList(
    isExpanded: Boolean,
    categoriesWithProducts: Map<String, List<OrderProduct>>,
    onSurchargeClick: (OrderSurchargeType) -> Unit,
    modifier: Modifier = Modifier,
) {
    ExpandableSection(isExpanded) {
        // The caller's modifier goes on this inner column, not on the expandable section, so the
        // section itself always uses its default layout.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Categories with empty lists are dropped so a header never shows without items. Rows
            // follow the map's own iteration order, so callers control category order through the
            // map they pass.
            categoriesWithProducts.filterValues { it.isNotEmpty() }.forEach { (category, products) ->
                ProductCategoryItem(category = category)
                products.forEach {
                    AvailableOrderProduct(orderProduct = it, onSurchargeClick = onSurchargeClick)
                    KompasDivider()
                }
            }
        }
    }
}

@Preview
@Composable
private fun PreviewOrderProductList() {
    val product = OrderProduct(
        "2",
        "",
        "Jumbo Champignons 250g",
        "250 g",
        false,
        "1,25",
        "0",
        "99",
    )
    KompasTheme {
        OrderProductList(
            isExpanded = true,
            categoriesWithProducts = mapOf(
                "Zuivel, eieren, boter" to listOf(product, product, product),
                "Koek, gebak, snoep, chips" to listOf(product, product, product)
            ),
            onSurchargeClick = {},
        )
    }
}
