/*
 * Models one page of product groups parsed from JSON, where the results field becomes
 * myProductsList. Each group puts a synthetic header row in front of its products whenever its
 * display value is set.
 */
package com.obdalio.account.domain.data

import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.ProductListItemImpl
import com.obdalio.services.product.data.ProductPrices
import com.squareup.moshi.Json

data class MyProducts(
    val viewType: String = "",
    val page: Int = 0,
    val pageableID: String? = null,
    val totalProducts: Int = 0,
    @Json(name = "results") val myProductsList: List<MyProductsList> = emptyList()
) {
    /**
     * The MostBought view counts no headers; any other view counts one per group, e.g. three
     * groups give 3, even when a group's displayValue is null.
     */
    val numberOfHeaders: Int get() = if (viewType == "MostBought") 0 else myProductsList.size
    /**
     * Throws NoSuchElementException when myProductsList is empty; otherwise returns the last
     * group's display value, which may be null.
     */
    val lastHeader: String? get() = myProductsList.last().displayValue

    class MyProductsList(
        val displayValue: String? = null,
        products: List<ProductListItem> = emptyList()
    ) {
        // A header item is put in front of the products when a display value is set
        val products: List<ProductListItem> = products
            get() {
                // Builds a new header item on every access, so a group with two products and a
                // display value returns three items each time.
                return if (displayValue != null) {
                    val headerItem = createHeaderItem(displayValue)
                    return listOf(headerItem) + field
                } else {
                    field
                }
            }

        private fun createHeaderItem(displayValue: String): ProductListItem {
            // The header row is a product item of type HEADER_VIEW whose title is the group name.
            return ProductListItemImpl(
                id = displayValue,
                title = displayValue,
                productType = "HEADER_VIEW",
                quantity = null,
                availability = Availability("AVAILABLE"),
                topLevelCategory = null,
                brand = null,
                prices = ProductPrices()
            )
        }
    }
}
