/*
 * Turns an order's products into one flat list of header and product rows. The sections always
 * come in this order: replaced products, not-delivered products, one section per top-level
 * category sorted by name, then an "other" section for products without a category. Categorised
 * rows are first grouped into per-category mutable lists held in a map, and that map is read back
 * afterwards, so grouping must run before the category sections are appended. Only the categorised
 * and uncategorised sections drop products whose quantity is zero or less, and a section left
 * empty gets no header.
 */
package com.obdalio.feature.orders.details.sections.products

import androidx.navigation.NavController

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.Text
import com.obdalio.feature.orders.OrderNavigation
import com.obdalio.services.order.dto.OrderProduct
import com.obdalio.services.order.dto.OrderSubstituteProduct
import com.obdalio.uicomponent.views.product.categoryheader.CategoryHeaderViewModel

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class CollapsibleProductsFactory(private val navigation: OrderNavigation) : KoinComponent {

    fun buildCollapsibleProductsList(
        products: List<OrderProduct>,
        notDeliveredProducts: List<OrderProduct>,
        substitutedProducts: List<OrderSubstituteProduct>
    ): List<ListItemViewModel> {
        return getProductsSortedByCategories(
            products,
            notDeliveredProducts,
            substitutedProducts
        )
    }

    /**
     * Collects each category, removes duplicates and sorts by natural String order, so "Dairy"
     * comes before "Fruit".
     */
    private fun getProductCategories(products: List<OrderProduct>): List<String> = buildList {
        products.forEach {
            it.product.topLevelCategory?.let {
                add(it)
            }
        }
    }.distinct().sorted()

    /**
     * associateWith keeps the sorted key order, and that order decides the order of the category
     * sections in the output.
     */
    private fun createCategoryMap(categories: List<String>) = categories.associateWith {
        mutableListOf<ListItemViewModel>()
    }

    private fun getProductsSortedByCategories(
        products: List<OrderProduct>,
        notDeliveredProducts: List<OrderProduct>,
        substitutedProducts: List<OrderSubstituteProduct>
    ): List<ListItemViewModel> {
        val productsWithCategory = getProductsWithCategory(products)
        val productsWithoutCategory = getProductsWithoutCategory(products)
        val categories = getProductCategories(productsWithCategory)
        val categoryMap = createCategoryMap(categories)

        return buildList {
            // Fills the lists in categoryMap as a side effect and adds nothing to the result
            // itself; without it every category section would be empty.
            mapProductsWithCategory(productsWithCategory, categoryMap)
            addAll(addReplacedProducts(substitutedProducts))
            addAll(addNotDeliveredProducts(notDeliveredProducts))
            // Example: A in "Fruit" with quantity 2, B in "Dairy" with quantity 0, and C with no
            // category give a "Fruit" header, A, an "other" header, C; "Dairy" is dropped because
            // its list stayed empty.
            addAll(addProductsWithCategory(categoryMap))
            addAll(addProductsWithoutCategory(productsWithoutCategory))
        }
    }

    private fun addReplacedProducts(replacedProducts: List<OrderSubstituteProduct>) =
        buildList {
            if (replacedProducts.isNotEmpty()) {
                add(
                    CategoryHeaderViewModel(
                        Text.of(com.obdalio.libraries.l10n.R.string.product_list_category_header_replace)
                    )
                )
                replacedProducts.filterNotNull().forEach { product ->
                    add(ReplacementOrderProductViewModel(product))
                }
            }
        }

    private fun addNotDeliveredProducts(products: List<OrderProduct>) = buildList {
        if (products.isNotEmpty()) {
            add(
                CategoryHeaderViewModel(
                    Text.of(com.obdalio.libraries.l10n.R.string.product_list_category_header_not_delivered)
                )
            )
            // Each row is resolved through Koin with the parameters false, true and the product
            // rather than built directly; these rows are not filtered by quantity.
            products.filterNotNull().forEach { product ->
                add(get<OrderProductToReplaceViewModel> {
                    parametersOf(
                        false,
                        true,
                        product
                    )
                })
            }
        }
    }

    /**
     * Null and empty categories both count as uncategorised, so this filter and
     * getProductsWithoutCategory split the products into disjoint sets.
     */
    private fun getProductsWithCategory(products: List<OrderProduct>) =
        products.filterNot { it.product.topLevelCategory.isNullOrEmpty() }

    private fun addProductsWithoutCategory(productsWithoutCategory: List<OrderProduct>) =
        buildList {
            // The header is added only when at least one product has a positive amount, which
            // matches the filter below.
            if (productsWithoutCategory.isNotEmpty() && productsWithoutCategory.any { it.quantity.amount > 0 }) {
                add(
                    CategoryHeaderViewModel(
                        Text.of(com.obdalio.libraries.l10n.R.string.product_list_category_header_other)
                    )
                )
                addAll(productsWithoutCategory.filter { it.quantity.amount > 0 }
                    .map { orderProduct ->
                        OrderProductViewModel(orderProduct) { navController: NavController ->
                            navigation.navigateToSupInfo(
                                navController
                            )
                        }
                    })
            }
        }


    private fun addProductsWithCategory(categoryMap: Map<String, List<ListItemViewModel>>) =
        buildList {
            // Categories whose lists stayed empty are skipped, and the rest keep the map's sorted
            // order; each section is a header with the category name followed by its rows.
            categoryMap
                .mapNotNull { (key, value) ->
                    if (value.isNotEmpty()) key to value else null
                }
                .associate { it }
                .forEach { (key, value) ->
                    add(CategoryHeaderViewModel(Text.of(key)))
                    addAll(value)
                }
        }

    private fun mapProductsWithCategory(
        productsWithCategory: List<OrderProduct>,
        categoryMap: Map<String, MutableList<ListItemViewModel>>
    ) {
        productsWithCategory.filter { it.quantity.amount > 0 }
            .forEach { orderProduct ->
                orderProduct.product.topLevelCategory?.let {
                    val viewModel =
                        OrderProductViewModel(orderProduct) { navController: NavController ->
                            navigation.navigateToSupInfo(
                                navController
                            )
                        }
                    // The key is always present because the categories were derived from these
                    // same products, so every row lands in a list.
                    categoryMap[it]?.add(viewModel)
                }
            }
    }

    private fun getProductsWithoutCategory(products: List<OrderProduct>) =
        products.filter { it.product.topLevelCategory.isNullOrEmpty() }
}
