/*
 * Adapter whose view type and layout id are each item's layoutId, read after stripping any
 * ListItemViewModelDecorator wrappers. Its reset diffs the current and new lists with
 * ListItemDiffUtilCallback and then swaps the backing list.
 */
package com.obdalio.uicomponent.lister

import androidx.recyclerview.widget.DiffUtil

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.ListItemViewModelDecorator

class ListItemListAdapter : BaseListAdapter<ListItemViewModel>() {

    override fun getItemViewType(position: Int) = getViewModel(position).layoutId

    override fun obtainListItemLayoutId(viewType: Int): Int = viewType

    override fun getViewModel(position: Int): ListItemViewModel = super.getViewModel(position).unwrapDecorators()

    override fun reset(newItems: List<ListItemViewModel>) {
        // The diff needs the old contents, so viewModelList is cleared and refilled only after the
        // updates are dispatched.
        val diffResult = DiffUtil.calculateDiff(ListItemDiffUtilCallback(viewModelList, newItems))
        diffResult.dispatchUpdatesTo(this)
        viewModelList.clear()
        viewModelList.addAll(newItems)
    }

    /**
     * Recurses through nested decorators, so a decorator wrapping another decorator resolves to
     * the innermost model that is not a decorator.
     */
    private fun ListItemViewModel.unwrapDecorators(): ListItemViewModel =
            if (this is ListItemViewModelDecorator)
                this.delegate.unwrapDecorators()
            else
                this

}
