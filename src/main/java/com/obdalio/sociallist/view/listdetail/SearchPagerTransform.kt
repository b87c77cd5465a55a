/*
 * Maps every item of a PagingData through SearchAllergenMapper with the given allergens. The
 * search flow calls this whenever pages or allergens change.
 */
package com.obdalio.sociallist.view.listdetail

import androidx.paging.PagingData
import androidx.paging.map
import com.obdalio.services.product.data.Allergen
import com.obdalio.uicompose.product.ProductItem

internal class SearchPagerTransform(private val viewModel: ListDetailScreenViewModel) {
    operator fun invoke(data: PagingData<ProductItem>, userAllergens: List<Allergen>): PagingData<ProductItem> {
        return data.map(SearchAllergenMapper(viewModel, userAllergens))
    }
}
