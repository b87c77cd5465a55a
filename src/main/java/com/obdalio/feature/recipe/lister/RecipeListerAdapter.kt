/*
 * Paging list adapter for recipe rows, where each item's view type is its layout id and positions
 * not yet loaded show a shimmer placeholder.
 */
package com.obdalio.feature.recipe.lister

import com.obdalio.base.core.ListItemDiffUtilItemCallback
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.feature.recipe.R
import com.obdalio.uicomponent.lister.BasePagingListAdapter

class RecipeListerAdapter : BasePagingListAdapter<ListItemViewModel>(ListItemDiffUtilItemCallback()) {

    val onTouchEvent: LiveEvent<ListItemViewModel> = LiveEvent()

    override fun getPlaceholderViewModel(position: Int): RecipeListerListItemViewModel {
        return RecipeListerListItemViewModel.EMPTY
    }

    override fun getItemViewType(position: Int): Int {
        // A null item means that position is not loaded yet, so the shimmer layout is used.
        return getItem(position)?.layoutId ?: R.layout.listitem_recipe_lister_shimmer
    }

    override fun obtainListItemLayoutId(viewType: Int): Int {
        // The view type already is the layout resource id.
        return viewType
    }
}
