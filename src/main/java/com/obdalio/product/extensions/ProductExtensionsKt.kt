/*
 * Unwraps a ProductViewModel to its product, and picks the name of the most common category from
 * search filters.
 */
@file:JvmName("ProductExtensionsKt")

package com.obdalio.product.extensions

import com.obdalio.product.ProductViewModel
import com.obdalio.services.product.data.ProductSearchResult
import com.obdalio.services.product.data.FilterGroup

fun ProductViewModel.toProductListItem() = product

/**
 * The group is found by exact title, null counts count as 0, and on a tie maxByOrNull keeps the
 * first.
 */
fun ProductSearchResult.topLevelCategoryFilter() = filters.data
	.filterIsInstance<FilterGroup>()
	.firstOrNull { it.title == CATEGORY_FILTER }
	?.items
	?.maxByOrNull { it.count ?: 0 }
	?.title

private const val CATEGORY_FILTER = "Categorieën"
