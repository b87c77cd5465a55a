/*
 * Requests the promotion completion for a set of basket items and publishes the result, or null,
 * to the view model's completionViewModel LiveData. An empty item list clears the value at once
 * without a request.
 */
package com.obdalio.promotions.detail

import com.obdalio.network.core.CallResult
import com.obdalio.promotions.data.PromotionCompletionBasketItem
import com.obdalio.promotions.completion.PromotionCompletionViewModel
import kotlinx.coroutines.delay

class PromotionCompletionFetcher(
    private val promoCompletionBasketItems: List<PromotionCompletionBasketItem>,
    private val viewModel: PromotionDetailViewModel
) {
    suspend fun fetch() {
        if (promoCompletionBasketItems.isEmpty()) {
            viewModel.completionViewModel.postValue(null)
        } else {
            delay(500) // debounce
            val result = viewModel.promotionsRepository.fetchPromotionCompletion(viewModel.promotionId, promoCompletionBasketItems)
            (result as? CallResult.Success)?.value?.let { completion ->
                if (completion.skusInBasket.isNotEmpty()) {
                    viewModel.completionViewModel.postValue(PromotionCompletionViewModel(completion))
                } else {
                    viewModel.completionViewModel.postValue(null)
                }
            }
            // A failure without an exception, or a success with no value, posts nothing and leaves
            // the previous value in place.
            if (result is CallResult.Failure && result.exception != null) {
                viewModel.completionViewModel.postValue(null)
            }
        }
    }
}
