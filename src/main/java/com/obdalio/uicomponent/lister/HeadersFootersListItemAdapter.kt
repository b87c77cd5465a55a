/*
 * Wraps another binding adapter and shows header view models before its items and footer view
 * models after them, so positions run headers, wrapped items, then footers. Changes in the wrapped
 * adapter are forwarded through a data observer, shifted by the header count. Headers and footers
 * are swapped with replace or replaceIfNeeded, which emit change, insert and remove notifications
 * sized from the old and new lengths. A header or footer's layoutId serves as both its view type
 * and layout resource.
 */
package com.obdalio.uicomponent.lister

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.base.core.ListItemViewModel

class HeadersFootersListItemAdapter<VM:ListItemViewModel>(val adapter: RecyclerView.Adapter<BindingViewHolder<VM>>, headers: List<ListItemViewModel> = listOf(), footers: List<ListItemViewModel> = listOf()) :
    RecyclerView.Adapter<BindingViewHolder<ListItemViewModel>>() {

    var headers = headers
        private set

    var footers = footers
        private set

    // Forwards changes of the wrapped adapter, shifted past the headers
    private val adapterDataObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            notifyDataSetChanged()
        }

        // Range events keep their count and only shift the start, since wrapped items sit after
        // the headers.
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            notifyItemRangeChanged(positionStart.plus(headersOffset()), itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            notifyItemRangeChanged(positionStart.plus(headersOffset()), itemCount, payload)

        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            notifyItemRangeInserted(positionStart.plus(headersOffset()), itemCount)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            notifyItemRangeRemoved(positionStart.plus(headersOffset()), itemCount)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            notifyItemMoved(fromPosition.plus(headersOffset()), toPosition.plus(headersOffset()))
        }
    }

    init {
        adapter.registerAdapterDataObserver(adapterDataObserver)
    }

    /**
     * Replaces footers only when the size differs or some position's isSameContentsAs reports a
     * difference; identical lists send no notification.
     */
    fun replaceFootersIfNeeded(newFooters: List<ListItemViewModel>) {
        if (newFooters.size != footers.size) {
            replaceFooters(newFooters)
            return
        }

        newFooters.forEachIndexed { index, newItem ->
            if (!footers[index].isSameContentsAs(newItem)) {
                replaceFooters(newFooters)
                return
            }
        }
    }

    fun replaceHeadersIfNeeded(newHeaders: List<ListItemViewModel>) {
        if (newHeaders.size != headers.size) {
            replaceHeaders(newHeaders)
            return
        }

        newHeaders.forEachIndexed { index, newItem ->
            if (!headers[index].isSameContentsAs(newItem)) {
                replaceHeaders(newHeaders)
                return
            }
        }
    }

    fun replaceFooters(newFooters: List<ListItemViewModel>) {
        val oldList = footers
        footers = newFooters
        // Footers start after headers and all wrapped items, e.g. 2 headers and 10 items put
        // footer 0 at position 12.
        processUpdate(oldList, newFooters, headersOffset() + adapter.itemCount)
    }

    fun replaceHeaders(newHeaders: List<ListItemViewModel>) {
        val oldList = headers
        headers = newHeaders
        processUpdate(oldList, newHeaders, 0)
    }

    private fun processUpdate(
        currentList: List<ListItemViewModel>,
        newList: List<ListItemViewModel>,
        offSet: Int
    ) {
        val currentSize = currentList.size
        val newSize = newList.size
        // Example at offset 12: going from 2 to 5 changes 12–13 and inserts 3 at 14. Going from 5
        // to 2 changes 12–13 and removes 3 at 14. Equal non-zero sizes only change.
        if (newSize > currentSize) {
            notifyItemRangeChanged(offSet, currentSize)
            notifyItemRangeInserted(offSet.plus(currentSize), newSize.minus(currentSize))
        } else if (newSize < currentSize) {
            notifyItemRangeChanged(offSet, newSize)
            notifyItemRangeRemoved(offSet.plus(newSize), currentSize.minus(newSize))
        } else if (newSize > 0) {
            notifyItemRangeChanged(offSet, newSize)
        }
    }

    fun headersOffset(): Int = headers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ListItemViewModel> {
        // Any viewType equal to a header or footer layoutId is inflated here with a plain binding,
        // even if the wrapped adapter also uses it.
        return if (headers.map { it.layoutId }.plus(footers.map { it.layoutId }).contains(viewType)) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false
            ).apply {
                // Setting the owner at inflation means bind finds it non-null and keeps it.
                lifecycleOwner = parent.findViewTreeLifecycleOwner()
            }

            HFBindingViewHolder(binding)

        } else {
            adapter.onCreateViewHolder(parent, viewType) as BindingViewHolder<ListItemViewModel>
        }
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder<ListItemViewModel>, position: Int) {
        // Example with 2 headers and 10 items: positions 0–1 bind headers, 12 and up bind
        // footers[position-12], and 2–11 go to the wrapped adapter at position-2.
        val footersOffset = headersOffset().plus(adapter.itemCount)
        if (position < headersOffset()) {
            (viewHolder as BindingViewHolder<ListItemViewModel>).bind(headers[position])
        } else if (position >= footersOffset) {
            (viewHolder as BindingViewHolder<ListItemViewModel>).bind(footers[position - footersOffset])
        } else {
            adapter.onBindViewHolder(viewHolder as BindingViewHolder<VM>, position - headersOffset())
        }
    }

    override fun onViewRecycled(viewHolder: BindingViewHolder<ListItemViewModel>) {
        super.onViewRecycled(viewHolder)
        // Header and footer holders are unbound here; wrapped holders go to the wrapped adapter's
        // own recycle hook.
        if (viewHolder is HFBindingViewHolder) {
            viewHolder.unbind()

        } else {
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onViewRecycled(viewHolder)
        }
    }

    override fun getItemCount(): Int {
        return headersOffset() + adapter.itemCount + footers.size
    }

    override fun getItemViewType(position: Int): Int {
        val footersOffset = headersOffset().plus(adapter.itemCount)

        return when {
            position < headersOffset() -> {
                headers[position].layoutId
            }
            position >= footersOffset -> {
                footers[position - footersOffset].layoutId
            }
            else -> {
                // Wrapped positions are shifted back by the header count before asking the wrapped
                // adapter.
                adapter.getItemViewType(position - headersOffset())
            }
        }
    }

    /**
     * Marker subclass that lets onViewRecycled tell header and footer holders from wrapped ones.
     */
    class HFBindingViewHolder<VM:ListItemViewModel>(binding: ViewDataBinding): BindingViewHolder<VM>(binding)

}
