/*
 * Compares two snapshots of list item view models for DiffUtil. Each old item is asked whether a
 * new item is the same entry or has the same contents. Old items implementing
 * ListItemPayloadViewModel are also asked for a change payload. A position outside either list
 * gives false or a null payload instead of throwing.
 */
package com.obdalio.uicomponent.lister

import androidx.recyclerview.widget.DiffUtil

import com.obdalio.base.core.ListItemPayloadViewModel
import com.obdalio.base.core.ListItemViewModel

class ListItemDiffUtilCallback(
        private val oldItems: List<ListItemViewModel>,
        private val newItems: List<ListItemViewModel>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems.getOrNull(oldItemPosition)?.let { old ->
        newItems.getOrNull(newItemPosition)?.let(old::isSameItemAs)
    } ?: false

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems.getOrNull(oldItemPosition)?.let { old ->
        newItems.getOrNull(newItemPosition)?.let(old::isSameContentsAs)
    } ?: false

    /**
     * Only an old item that implements ListItemPayloadViewModel can supply a payload. Any other
     * pair returns null, so the holder is rebound without a payload.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int) = newItems.getOrNull(newItemPosition)?.let { new ->
        oldItems.getOrNull(oldItemPosition)?.takeIf { it is ListItemPayloadViewModel }?.let { it as ListItemPayloadViewModel }?.getChangePayload(new)
    }

}
