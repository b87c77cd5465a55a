/*
 * Presents one promotion's completion progress as a list row with a single layout. The completion
 * data is derived once at construction, and asProducts is non-null only for quantity promotions.
 * Binding plays the completion animation when completed and attaches the product adapter.
 */
package com.obdalio.promotions.completion

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.promotions.R
import com.obdalio.promotions.data.PromotionCompletionResponse
import com.obdalio.promotions.databinding.ListitemPromotionCompletionValueBinding
import com.obdalio.uicomponent.lister.OnBind

class PromotionCompletionViewModel(
    completionData: PromotionCompletionResponse,
) : ListItemViewModel, OnBind {
    companion object {
        @get:LayoutRes
        val VIEW_ID = R.layout.listitem_promotion_completion_value
    }

    override val layoutId get() = VIEW_ID
    val data = CompletionData.create(completionData)
    val asProducts = data as? CompletionData.Products

    /**
     * It starts false, and only setDirty changes it. LiveData's setValue requires the main thread.
     */
    private val _dirty = MutableLiveData(false)
    val dirty: LiveData<Boolean> get() = _dirty
    fun setDirty() {
        _dirty.value = true
    }

    /**
     * The CompletionData subtypes do not override equals, so this matches only the same data
     * instance.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel) =
        newItem is PromotionCompletionViewModel && data == newItem.data

    override fun isSameItemAs(newItem: ListItemViewModel) = this === newItem

    override fun onBind(binding: ViewDataBinding) {
        (binding as? ListitemPromotionCompletionValueBinding)?.apply {
            if (data?.completed == true) {
                lavCompletion.playAnimation()
            }
            // Value promotions set a null adapter, which clears one left over from a recycled row.
            rvProducts.adapter = asProducts?.adapter
            // This posts a layout pass one millisecond later, so the row is measured again after
            // this bind returns.
            root.postDelayed(
                {
                    root.requestLayout()
                },
                1
            )
        }
    }
}
