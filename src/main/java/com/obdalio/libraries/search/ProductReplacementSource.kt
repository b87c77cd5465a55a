/*
 * Decides, by the context a product is picked in, how that product replaces an existing SKU.
 * Search and ShoppingList pass the swap to the ReplaceEngine and return null. RecipeIngredients
 * leaves the engine alone and returns a ReplacedIngredientItem for the caller to apply. Because
 * every source is Parcelable, it can travel inside ReplaceInfo.
 */
package com.obdalio.libraries.search

import android.os.Parcelable
import com.obdalio.product.ProductViewModel
import com.obdalio.product.extensions.toProductListItem
import com.obdalio.services.product.data.ReplacedIngredientItem
import kotlinx.parcelize.Parcelize

sealed interface ProductReplacementSource : Parcelable {
    /**
     * A null result means the engine has already made the swap; a non-null item must still be
     * applied by the caller.
     */
    suspend fun replace(
        replaceEngine: ReplaceEngine,
        skuToReplace: String,
        product: ProductViewModel,
    ): ReplacedIngredientItem?

    @Parcelize
    object Search : ProductReplacementSource {
        override suspend fun replace(
            replaceEngine: ReplaceEngine,
            skuToReplace: String,
            product: ProductViewModel,
        ): ReplacedIngredientItem? {
            replaceEngine.replaceProduct(skuToReplace, product)

            return null
        }
    }

    @Parcelize
    object RecipeIngredients : ProductReplacementSource {
        override suspend fun replace(
            replaceEngine: ReplaceEngine,
            skuToReplace: String,
            product: ProductViewModel,
        ): ReplacedIngredientItem? {
            // The engine argument is ignored here; the result pairs the old SKU with the new
            // product converted to a list item.
            return ReplacedIngredientItem(skuToReplace, product.toProductListItem())
        }
    }

    @Parcelize
    object ShoppingList : ProductReplacementSource {
        override suspend fun replace(
            replaceEngine: ReplaceEngine,
            skuToReplace: String,
            product: ProductViewModel,
        ): ReplacedIngredientItem? {
            replaceEngine.replaceProduct(skuToReplace, product)

            return null
        }
    }
}
