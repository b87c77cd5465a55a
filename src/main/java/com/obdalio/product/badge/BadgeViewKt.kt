/*
 * Lets data binding set productBadges and productPromotionBadges on a BadgeView by forwarding both
 * to the view's own member method.
 */
@file:JvmName("BadgeViewKt")

package com.obdalio.product.badge

import androidx.databinding.BindingAdapter
import com.obdalio.services.product.data.badge.ProductBadges

@BindingAdapter("productBadges", "productPromotionBadges")
fun BadgeView.showProductBadges(
    productBadges: ProductBadges?,
    productPromotionBadges: ProductBadges?
) {
    this.showProductBadges(productBadges, productPromotionBadges)
}
