/*
 * Builds one category list cell whose image may combine a background and a foreground picture. On
 * each bind it clears the cell's image view and starts both image loads in parallel on the view
 * model's coroutine scope. It draws the cell only after both loads finish. Each load records its
 * result in its own ImageLoadState, so a later bind skips any image already decided. The
 * needBothImages flag decides whether one missing picture is enough to fall back to the
 * placeholder or to hide the view.
 */
package com.obdalio.groceries.category

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.groceries.R
import com.obdalio.groceries.databinding.ListitemCategoryBinding
import com.obdalio.services.product.data.Category
import com.obdalio.uicomponent.core.loadSyncDrawable
import com.obdalio.uicomponent.interfaces.ItemClickable
import com.obdalio.uicomponent.lister.OnBind
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class CategoryItemViewModel(
    val category: Category,
    val usePlaceholder: Boolean = false,
    private val needBothImages: Boolean = false,
) : CoroutineBaseViewModel(),
    ListItemViewModel,
    ItemClickable,
    OnBind {

    /**
     * Category items count as the same item when their categories share an id.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem is CategoryItemViewModel && newItem.category.id == category.id
    }

    override val layoutId get() = R.layout.listitem_category
    /**
     * This is -1 when the category has no sub-category count.
     */
    val subCategoriesCount = category.subCategoriesCount?.toInt() ?: -1

    /**
     * This checks only the id, the same test as isSameItemAs, so changes to other fields of a
     * category with the same id do not count as changed contents.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return newItem is CategoryItemViewModel && newItem.category.id == category.id
    }

    /**
     * For each image, a state of null means not tried yet, true means a drawable was loaded, and
     * false means there was no URL or loading failed.
     */
    private val backState = ImageLoadState()
    private val frontState = ImageLoadState()

    override fun onBind(binding: ViewDataBinding) {
        (binding as? ListitemCategoryBinding)?.let {
            // Clears the current images so nothing shows until this item's loads are done.
            it.ivProduct.background = null
            it.ivProduct.setImageDrawable(null)
            launch {
                // Both loads run at the same time, and updateView waits until both are done.
                awaitAll(
                    async {
                        if (backState.state == null) {
                            loadImage(
                                category.backgroundImageUrl,
                                backState,
                                it.ivProduct
                            )
                        }
                    },
                    async {
                        if (frontState.state == null)
                            loadImage(
                                category.foregroundImageUrl,
                                frontState,
                                it.ivProduct
                            )
                    }
                )
                updateView(it.ivProduct)
            }
        }
    }

    private fun updateView(imageView: ImageView) {
        // Does nothing until both images have been decided.
        if (frontState.state != null && backState.state != null) {
            // For example, if the front image loads but the back image fails, the fallback is used
            // when needBothImages is true, but only the front image is shown when it is false.
            if (
                (needBothImages && (frontState.state == false || backState.state == false)) ||
                (!needBothImages && frontState.state == false && backState.state == false)
            ) {
                imageView.background = null
                if (usePlaceholder) {
                    imageView.setImageResource(com.obdalio.libraries.resources.R.drawable.ic_no_picture)
                } else {
                    imageView.visibility = View.GONE
                }
            } else {
                imageView.visibility = View.VISIBLE
                imageView.background = backState.drawable
                imageView.setImageDrawable(frontState.drawable)
            }
        }
    }

    private suspend fun loadImage(
        imageUrl: String?,
        state: ImageLoadState,
        view: ImageView
    ) {
        // A missing URL counts as a failure, with no drawable.
        if (imageUrl == null) {
            state.state = false
            return
        }

        val result = try {
            loadSyncDrawable(view.context, imageUrl)
        } catch (ignored: Exception) {
            null
        }
        state.drawable = result
        state.state = state.drawable != null
    }
}
