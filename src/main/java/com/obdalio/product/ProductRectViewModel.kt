/*
 * Turns a ProductListItem into a compact list row. It builds on ProductViewModel, turns off both
 * swipe directions, and picks the rect row layout. It also picks an image size from the promotion
 * tags and recolours the price whenever a matching binding is bound. Identity and content checks
 * tell list diffing when a row can be reused. mapFromProduct builds the same model with an
 * explicit config that also carries defaultQSValue.
 */
package com.obdalio.product

import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.extensions.getColorCompat
import com.obdalio.base.extensions.getColorFromAttr
import com.obdalio.product.databinding.ListitemProductRectBinding
import com.obdalio.services.product.data.ProductListItem
import org.koin.core.component.KoinComponent

class ProductRectViewModel(
    product: ProductListItem,
    productViewModelConfig: ProductViewModelConfig = ProductViewModelConfig(product.availability.isAvailable)
) : ProductViewModel(
    product,
    productViewModelConfig
) {

    override fun isSwipeLeftEnabled(): Boolean = false

    override fun isSwipeRightEnabled(): Boolean = false

    override val compactMode: Boolean = true

    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.listitem_product_rect

    @DimenRes
    val imageSize: Int = if (product.promotion?.tags?.isNotEmpty() == true) {
        R.dimen.product_rectcell_image_size_small
    } else {
        R.dimen.product_rectcell_image_size
    }

    override fun onBind(binding: ViewDataBinding) {
        // Any other binding type is left untouched, including its price colour.
        if (binding !is ListitemProductRectBinding) {
            return
        }
        // The prominent colour needs all three conditions: the old price is visible, it is not
        // blank, and the red promotion price toggle is on. Otherwise the theme's colorSecondary is
        // set, so a reused row never keeps a stale red.
        if (oldPriceVisible && !oldPrice.isBlank() && featureToggleRepository.isRedPromotionPriceEnabled) {
            binding.tvPrice.setTextColor(
                binding.root.context.getColorCompat(com.obdalio.libraries.resources.R.color.prominent)
            )
        } else {
            binding.tvPrice.setTextColor(
                binding.tvPrice.context.getColorFromAttr(
                    com.google.android.material.R.attr.colorSecondary
                )
            )
        }
    }

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean =
        newItem is ProductRectViewModel && product.id == newItem.product.id

    /**
     * Only id and availability are compared. A change in any other field, such as price, does not
     * mark the contents as different here.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return newItem is ProductRectViewModel
            && product.id == newItem.product.id
            && available == newItem.available
    }

    companion object : KoinComponent {
        /**
         * Unlike the constructor's default config, this lets the caller set defaultQSValue, which
         * is 0 when omitted.
         */
        fun mapFromProduct(
            product: ProductListItem,
            defaultQSValue: Int = 0
        ) = ProductRectViewModel(
            product,
            ProductViewModelConfig(
                available = product.availability.isAvailable,
                defaultQSValue = defaultQSValue
            )
        )
    }
}
