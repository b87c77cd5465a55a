/*
 * Holds one retail-set product for a list, with its fields copied from a ProductListItem by
 * mapFromProduct. The display price and primary image URL are derived once when the object is
 * built. addedToBasket is a bindable flag, and onAddClicked must be assigned before it is called.
 * Diffing matches items by id and treats contents as equal when availability also matches.
 */
package com.obdalio.product

import android.text.SpannableString
import androidx.databinding.ObservableBoolean
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.ProductPrices
import com.obdalio.services.product.data.UnavailabilityReason
import com.obdalio.services.product.data.badge.ProductBadges
import com.obdalio.services.product.data.images.ProductImageList
import com.obdalio.services.promotion.Promotion
import com.obdalio.uicomponent.interfaces.ItemClickable

open class RetailSetViewModel(
    val id: String,
    val available: Boolean,
    val title: String,
    val productType: String,
    val quantity: String? = null,
    val topLevelCategory: String? = null,
    val prices: ProductPrices? = null,
    val regulatedTitle: String? = null,
    val unavailabilityReason: UnavailabilityReason? = null,
    val productBadges: ProductBadges? = null,
    val productPromotionBadges: ProductBadges? = null,
    val imageInfo: ProductImageList? = null,
    val retailSetProducts: List<ProductListItem> = listOf(),
    val promotion: Promotion? = null
) : ListItemViewModel, ItemClickable {

    companion object {
        /**
         * Arguments are positional, so their order must follow the constructor's parameter order.
         */
        fun mapFromProduct(product: ProductListItem): RetailSetViewModel {
            return RetailSetViewModel(
                product.id,
                product.available,
                product.title,
                product.productType,
                product.quantity,
                product.topLevelCategory,
                product.prices,
                product.regulatedTitle,
                product.unavailabilityReason,
                product.productBadges,
                product.productPromotionBadges,
                product.imageInfo,
                product.retailSetProducts,
                product.promotion
            )
        }
    }

    override val layoutId: Int get() {
        return R.layout.listitem_retail_set
    }

    /**
     * Starts false, and nothing in this class sets it.
     */
    val addedToBasket: ObservableBoolean = ObservableBoolean(false)


    /**
     * A promotional price wins over the regular price, and the result is null when both are
     * absent. It is computed at construction, so later changes are not reflected.
     */
    val displayPrice: SpannableString? = this.prices?.promotionalPrice?.displayPrice ?: this.prices?.price?.displayPrice

    /**
     * Uses the URL of the first primary image, or an empty string when there is none.
     */
    val primaryImageUrl: String = this.imageInfo?.primaryImage?.firstOrNull()?.url ?: ""

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var onAddClicked: () -> Unit

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem is RetailSetViewModel
                && this.id == newItem.id
    }

    /**
     * Only id and availability are compared, so a change in price, title or badges alone does not
     * mark the contents as changed.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return newItem is RetailSetViewModel
                && this.id == newItem.id
                && this.available == newItem.available
    }
}
