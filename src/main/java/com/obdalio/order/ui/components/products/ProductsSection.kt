/*
 * Shows an order's product section as a header, a divider and a product list grouped by category.
 * One local expanded flag drives both the header and the list. A header click toggles that flag
 * and notifies the caller only when the section opens. Surcharge clicks from the list go straight
 * out unchanged.
 */
package com.obdalio.order.ui.components.products

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.order.ui.models.OrderProduct
import com.obdalio.order.ui.models.OrderSurchargeType
import com.obdalio.uicompose.components.KompasDivider
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ProductsSection(
    numberOfProducts: Int,
    categoriesWithProducts: Map<String, List<OrderProduct>>,
    onSectionExpanded: (category: String) -> Unit,
    onSurchargeClick: (type: OrderSurchargeType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts collapsed. remember keeps the flag across recompositions, but not after this
    // composable leaves composition, so it opens collapsed again when it returns.
    var isProductsExpanded by remember { mutableStateOf(false) }

    // Toggles the section and reports only when it becomes expanded
    val onClick = remember(onSectionExpanded) {
        { category: String ->
            isProductsExpanded = !isProductsExpanded
            // This check runs after the flip, so a click from collapsed to expanded calls
            // onSectionExpanded, and the next click, back to collapsed, does not.
            if (isProductsExpanded) onSectionExpanded(category)
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProductsSectionHeader(Modifier, isProductsExpanded, numberOfProducts, onClick)
        KompasDivider()
        // The list gets the same flag as the header, so both always show one state.
        OrderProductList(isProductsExpanded, categoriesWithProducts, onSurchargeClick)
    }
}

/**
 * Previews the collapsed state with one category holding one discounted product.
 */
@Preview
@Composable
private fun PreviewProductsSection() {
    KompasTheme {
        ProductsSection(
            numberOfProducts = 1,
            categoriesWithProducts = mapOf(
                "Category 1" to listOf(
                    OrderProduct(
                        quantity = "1",
                        productImageUrl = "",
                        name = "Product 1",
                        quantityDescription = "",
                        hasDiscount = true,
                        originalPrice = "10,32",
                        displayPrice = "9",
                        displayCents = "49"
                    )
                )
            ),
            onSectionExpanded = {},
            onSurchargeClick = {}
        )
    }
}
