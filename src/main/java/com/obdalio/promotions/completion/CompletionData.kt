/*
 * Turns a promotion completion response into progress data for display: either a value still to
 * spend or product slots filled toward a required quantity. The create factory picks the subtype
 * from the response type string, and each subtype works out its title and completed flag in the
 * superclass constructor call. Products also builds its slot list into its own adapter during
 * construction, so the adapter is ready as soon as the object exists.
 */
package com.obdalio.promotions.completion

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.Text
import com.obdalio.base.utils.CurrencyHelper
import com.obdalio.libraries.l10n.R
import com.obdalio.promotions.data.PromotionCompletionResponse
import com.obdalio.uicomponent.lister.ListItemListAdapter
import java.math.BigDecimal

sealed class CompletionData private constructor(
    val title: Text,
    val subtitle: Text?,
    val completed: Boolean
) {
    /**
     * Remaining is tested with compareTo rather than equals, so a zero of any scale, such as 0.00,
     * counts as zero. It is completed only when nothing remains and the promotion has been
     * fulfilled at least once.
     */
    class Value(
        subtitle: Text?,
        goal: String,
        val remaining: BigDecimal,
        timesPromotionFulfilled: Int
    ) :
        CompletionData(
            if (remaining.compareTo(BigDecimal.ZERO) == 0)
                Text.of(R.string.promotion_completion_value_complete_title)
            else
                Text.of(
                    R.string.promotion_completion_value_title,
                    CurrencyHelper.getDecimalFormat().format(remaining),
                    goal.lowercase()
                ),
            subtitle,
            remaining.compareTo(BigDecimal.ZERO) == 0 && timesPromotionFulfilled > 0,
        )

    /**
     * It is completed when the image count is a nonzero multiple of total: 6 images with total 3
     * is completed, 0 or 5 is not. Total must be positive, since zero makes the modulo throw.
     */
    class Products(
        title: Text,
        subtitle: Text?,
        images: List<String?>,
        total: Int,
    ) :
        CompletionData(
            title,
            subtitle,
            images.isNotEmpty() && images.size % total == 0
        ) {
        val adapter = ListItemListAdapter()

        init {
            // Show the products of the current round, padded with empty slots up to the required total
            val remaining = if (completed) total else images.size % total
            val items = images.takeLast(remaining)
                .map { ProductImageListItemViewModel(it) }
                .toMutableList<ListItemViewModel>()

            repeat(total - remaining) {
                items.add(ProductImageListItemViewModel(false))
            }
            // Every item is built as a ProductImageListItemViewModel, so the cast holds.
            items.firstOrNull()?.let {
                (it as ProductImageListItemViewModel).isFirst = true
            }
            adapter.reset(items)
        }
    }

    companion object {
        /**
         * Returns null for any type other than VALUE or QUANTITY.
         */
        fun create(completionData: PromotionCompletionResponse): CompletionData? {
            return when {
                completionData.type == "VALUE" -> {
                    Value(
                        subtitle = Text.of(completionData.subtitle),
                        goal = completionData.goal,
                        remaining = BigDecimal(completionData.remainingValueToFulfilPromotion.amount),
                        timesPromotionFulfilled = completionData.timesPromotionFulfilled,
                    )
                }
                completionData.type == "QUANTITY" -> {
                    // There is one image per SKU in the basket, in basket order, using the URL of
                    // the lowest-height image. The entry is null when that SKU has no images.
                    Products(
                        title = Text.of(completionData.title),
                        subtitle = Text.of(completionData.subtitle),
                        images = completionData.skusInBasket.map { sku ->
                            completionData.productImages[sku]?.minByOrNull { image ->
                                image.height
                            }?.url
                        },
                        total = completionData.requiredQuantityToFulfilPromotion
                    )
                }
                else -> {
                    null
                }
            }
        }
    }
}
