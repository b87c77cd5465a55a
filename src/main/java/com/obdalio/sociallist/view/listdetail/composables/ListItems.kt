/*
 * Renders each paged product of a social list as a swipeable row inside a lazy list. The allowed
 * swipe directions come from the swipe, ownership and smart-list flags. Swipes, taps, quantity
 * changes and promotion clicks are all forwarded to ListDetailScreenActions, together with the
 * tapped item, the list or the row index.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissDirection.EndToStart
import androidx.compose.material.DismissDirection.StartToEnd
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.obdalio.services.lists.data.SocialList
import com.obdalio.sociallist.view.listdetail.ListDetailScreenActions
import com.obdalio.uicompose.components.JumboSwipeToDismiss
import com.obdalio.uicompose.product.ProductItem
import com.obdalio.uicompose.product.ProductListItem

/**
 * Must be called inside a LazyColumn-style builder. A slot whose product is still null renders
 * nothing, so unloaded rows take no space until their page arrives. The key follows the form index
 * then SKU: row 3 with SKU "A1" gives "3A1", and the same row before loading gives "3".
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
fun LazyListScope.productItems(
    products: LazyPagingItems<ProductItem>,
    socialList: SocialList,
    isOwnList: Boolean,
    isSmartList: Boolean,
    canSwipe: Boolean,
    actions: ListDetailScreenActions,
    canShowProductPromotionBalloon: Boolean
) {
    // Key is the index followed by the product's SKU (empty when not loaded)
    items(count = products.itemCount, key = { "$it${products[it]?.sku.orEmpty()}" }) { index ->
        products[index]?.let { item ->
            val dismissDirections: Set<DismissDirection> = remember(canSwipe) {
                // The set is remembered per row and recomputed only when canSwipe changes.
                if (canSwipe) {
                    // Own and smart lists allow both swipes. Other lists allow only the
                    // start-to-end swipe that adds the product to a list, so removal is not
                    // offered.
                    if (isOwnList || isSmartList) setOf(EndToStart, StartToEnd) else setOf(StartToEnd)
                } else {
                    // An empty set turns off swiping for the row entirely.
                    setOf()
                }
            }

            // Swiping right adds the product to a list, swiping left removes it from this one.
            this@productItems.JumboSwipeToDismiss(
                modifier = Modifier.animateItemPlacement(),
                onSwipedLeft = { actions.removeProductFromList(item) },
                onSwipedRight = { actions.addProductToList(item) },
                swipeDirections = dismissDirections,
                itemsForDirection = mapOf(
                    StartToEnd to ComposableSingletonsListItemsKt.addToListSwipeBackground,
                    EndToStart to ComposableSingletonsListItemsKt.deleteSwipeBackground
                )
            ) {
                // The column stacks the product row and its optional divider, so both move
                // together when the row is swiped.
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    ProductListItem(
                        product = item,
                        getProductQuantity = actions.getProductQuantity,
                        onClick = { actions.openProductDetail(socialList, item, index) },
                        onReplacedClicked = { actions.openAlternativeProduct(item, socialList) },
                        canShowProductPromotionBalloon = canShowProductPromotionBalloon,
                        onPromotionInfoClicked = { productId, promotion ->
                            actions.navigateToPromotion(productId, promotion)
                        },
                        onQuantityChanged = { qty -> actions.updateProductInBasket(item, qty) }
                    )
                    // The divider is skipped after the last item: with 5 items, index 4 gets none.
                    if (index != products.itemCount - 1) Divider()
                }
            }
        }
    }
}
