/*
 * Wraps a product as a row of the product selection list, with a checked flag the row can toggle.
 * The flag starts from initiallyChecked and sits in NonNullMutableLiveData exposed read-only, so
 * views observe it while onCheckClicked flips it. The quantity label, image URL and availability
 * are worked out once when the item is built, while the tag view model is fetched from Koin
 * lazily. Rows compare by identity only, so a list diff treats every new item as a different row.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.extensions.NonNullLiveData
import com.obdalio.base.extensions.NonNullMutableLiveData
import com.obdalio.basketlegacy.domain.data.products.SLIProduct
import com.obdalio.legacy.ui.R
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.QuantityUnit
import com.obdalio.uicomponent.views.stackedtag.PromotionTag
import com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

data class CheckableProductListItem(
    val product: SLIProduct,
    private val initiallyChecked: Boolean
) : ListItemViewModel, KoinComponent {
    override val layoutId: Int
        get() = R.layout.select_products_dialog_product_row

    /**
     * Only piece quantities get a label, so amount 3 gives "3x"; any other unit gives null.
     */
    val quantity: String? = product.quantity.takeIf { it.unit == QuantityUnit.PIECES.unit }?.let {
        "${it.amount}x"
    }

    private val _checked: NonNullMutableLiveData<Boolean> = NonNullMutableLiveData(initiallyChecked)
    val checked: NonNullLiveData<Boolean>
        get() = _checked

    fun onCheckClicked() {
        _checked.value = !_checked.value
    }

    /**
     * An empty string when the product has no primary image.
     */
    val primaryImageUrl: String = product.data.imageInfo.primaryImage?.firstOrNull()?.url ?: ""

    val availability: Availability = product.data.availability
    val tagViewModel by inject<StackedTagViewModel> {
        parametersOf(
            product.data.promotion?.tags?.mapNotNull {
                PromotionTag.fromPromotionTag(it.type, it.text)
            } ?: emptyList<PromotionTag>()
        )
    }

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return this === newItem
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return this === newItem
    }
}
