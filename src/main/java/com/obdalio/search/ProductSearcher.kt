/*
 * Supplies the product form of Searcher. It owns one ProductPagingAdapter and routes that
 * adapter's row callbacks either to the operations handler or to SearchNavigation, using the
 * stored Context. A quantity change goes to the handler first and then closes the assistance tool
 * panels on other rows.
 */
package com.obdalio.search

import android.content.Context
import android.content.res.Resources
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.product.ProductPagingAdapter
import com.obdalio.product.ProductViewModel
import com.obdalio.product.extensions.toProductListItem
import com.obdalio.uicomponent.lister.BasePagingListAdapter

class ProductSearcher(
    private val productOperationsHandler: ProductSearchOperationsHandler,
    private val navigation: SearchNavigation,
    private val context: Context
) : Searcher {

    /**
     * Reads pagingAdapter only when called, so its later declaration has already run by then.
     */
    override fun getOnTouchEvent(): LiveEvent<ListItemViewModel> =
        pagingAdapter.onTouchEvent

    /**
     * Every detail-page link is tagged with the "search" location, with databaseId sent as
     * position and the impression source sent as isSponsored.
     */
    private val pagingAdapter = ProductPagingAdapter(
        onQuantityUpdated = { product, quantity, trackInfo, position ->
            productOperationsHandler.onProductQuantityChanged(product, quantity, trackInfo)
            hideOtherPATs(position)
        },
        onRetailSetAddClicked = { vm, position -> productOperationsHandler.onRetailSetAddClicked(vm, position) },
        navToPromotion = { promotion -> navigation.navigateToPromotion(context, promotion.id) },
        navToProduct = { id, databaseId, productImpressionSource ->
            navigation.navigateToProductDetailPage(
                context,
                id,
                position = databaseId,
                atbLocation = "search",
                isSponsored = productImpressionSource
            )
        },
        navToSupInfo = { productOperationsHandler.onNavigateToSupClicked() },
        onShowAlternativesClicked = { productViewModel, _ ->
            navigation.navigateToAlternativeProducts(context, productViewModel.toProductListItem())
        },
        onReplaceClicked = { pvm: ProductViewModel, _ ->
            productOperationsHandler.onReplaceVagueTermClicked(pvm)
        }
    )

    override fun getAdapter(): BasePagingListAdapter<ListItemViewModel> =
        pagingAdapter as BasePagingListAdapter<ListItemViewModel>

    /**
     * The count is passed twice: once to pick the plural form and once as the format argument. So
     * 1 and 5 can get different wordings, each with its number filled in.
     */
    override fun getQuantityString(resources: Resources, count: Int): String {
        return resources.getQuantityString(
            com.obdalio.libraries.l10n.R.plurals.search_product_count,
            count,
            count
        )
    }

    override fun getSearchHintString(resources: Resources): String {
        return resources.getString(com.obdalio.libraries.l10n.R.string.search_products_hint)
    }

    /**
     * Only the number of open panels across all product rows decides whether to act. With one or
     * none open, nothing changes; with more, every product row except the one at activeIndex is
     * hidden. Example: activePosition 4 gives activeIndex 3, and if rows 1 and 3 are open, row 1
     * is hidden and row 3 stays.
     */
    private fun hideOtherPATs(activePosition: Int) {
        val list = pagingAdapter.snapshot()
        // Index of the active item in the snapshot list.
        val activeIndex = activePosition - 1
        val productModels = list.filterIsInstance<ProductViewModel>()

        // If there is only one PAT shown, then there is no need to check if to hide the others.
        val showPatCount = productModels.count { it.productAssistanceTool.showPanel.value == true }
        if (showPatCount > 1) {
            list.forEachIndexed { index: Int, itemVM: ListItemViewModel? ->
                if (itemVM is ProductViewModel && index != activeIndex) {
                    // Hide their PATs
                    if (itemVM.productAssistanceTool.showPanel.value == true) {
                        itemVM.productAssistanceTool.hide()
                    }
                }
            }
        }
    }
}
