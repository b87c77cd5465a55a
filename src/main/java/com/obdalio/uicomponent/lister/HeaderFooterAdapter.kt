/*
 * Wraps another adapter and adds an optional header row before its items and an optional footer
 * row after them, shown only while showFooter is true. Positions, view types, binding and
 * recycling go either to these extra rows or, shifted by delta, to the wrapped adapter. The
 * wrapped adapter's change notifications arrive through an observer registered at construction and
 * are passed on with the same shift.
 */
package com.obdalio.uicomponent.lister

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.obdalio.base.core.BaseViewModel

import kotlin.properties.Delegates

/**
 * Base of the header's view type, to which its layout id is added, so a header with another layout
 * gets another view type. Being negative, it never equals the footer's layout id or a wrapped view
 * type.
 */
const val VIEWTYPE_HEADER = Int.MIN_VALUE

@Deprecated(message = "Please use HeadersFootersListItemAdapter")
class HeaderFooterAdapter<VM : BaseViewModel>(
    val adapter: RecyclerView.Adapter<BindingViewHolder<VM>>,
    val lifecycleOwner: LifecycleOwner,
    private var header: CustomRow? = null,
    private var footer: CustomRow? = null,
    showFooter: Boolean = true,
) : RecyclerView.Adapter<BindingViewHolder<BaseViewModel>>() {

    /**
     * Notifies only when the value changes and a footer exists; itemCount is read after the
     * change, so it already reflects the new state.
     */
    var showFooter by Delegates.observable(showFooter) { _, oldValue, newValue ->
        if (oldValue != newValue && footer != null) {
            when {
                // Turning on with 3 wrapped items and a header makes the count 5, so the footer is
                // inserted at 4.
                newValue -> notifyItemInserted(itemCount - 1)
                // Turning off drops the count to 4, which is the index the footer occupied.
                newValue.not() -> notifyItemRemoved(itemCount)
            }
        }
    }

    // Offset of the wrapped adapter's positions caused by the header row.
    val delta: Int get() = header?.run { 1 } ?: 0

    /**
     * Shifts each wrapped position by delta, so with a header an insert at wrapped position 0 is
     * reported at 1.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            notifyDataSetChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            notifyItemRangeChanged(positionStart + delta, itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            notifyItemRangeChanged(positionStart + delta, itemCount, payload)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            notifyItemRangeInserted(positionStart + delta, itemCount)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            notifyItemRangeRemoved(positionStart + delta, itemCount)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            notifyItemMoved(fromPosition + delta, toPosition + delta)
        }
    }

    init {
        adapter.registerAdapterDataObserver(adapterDataObserver)
    }

    fun replaceFooter(newFooter: CustomRow) {
        val oldFooter = footer
        // The footer is set before notifying, so itemCount already counts it and itemCount - 1 is
        // its index.
        this.footer = newFooter
        // A hidden footer has no row to notify about.
        if (showFooter) {
            if (oldFooter == null) notifyItemInserted(itemCount - 1) else notifyItemChanged(itemCount - 1)
        }
    }

    fun replaceHeader(newHeader: CustomRow?) {
        val oldHeader = header
        header = newHeader
        // The header is set first; a new header is inserted at 0, a removed one is removed at 0,
        // and a replaced one is changed at 0.
        if (oldHeader == null && newHeader != null) {
            notifyItemInserted(0)
        } else if (oldHeader != null && newHeader == null) {
            notifyItemRemoved(0)
        } else {
            notifyItemChanged(0)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<BaseViewModel> =
        when {
            // Header and footer types are matched against the current rows; any other type is
            // created by the wrapped adapter.
            header != null && viewType == VIEWTYPE_HEADER + header!!.layoutId ->
                createHFViewHolder(parent, header!!.layoutId)

            footer != null && showFooter && viewType == footer!!.layoutId ->
                createHFViewHolder(parent, footer!!.layoutId)

            else -> adapter.onCreateViewHolder(parent, viewType) as BindingViewHolder<BaseViewModel>
        }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(viewHolder: BindingViewHolder<BaseViewModel>, position: Int) {
        when {
            // Header and footer positions are checked first; other positions are shifted, so with
            // a header position 3 binds wrapped item 2.
            header != null && position == 0 -> viewHolder.bind(header!!.viewModel)
            footer != null && showFooter && position == itemCount - 1 -> viewHolder.bind(footer!!.viewModel)
            else -> (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(viewHolder, position - delta)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewRecycled(viewHolder: BindingViewHolder<BaseViewModel>) {
        super.onViewRecycled(viewHolder)
        // Header and footer holders are unbound here; all others go to the wrapped adapter so its
        // own recycling runs.
        if (viewHolder is HFViewHolder) viewHolder.unbind()
        else (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onViewRecycled(viewHolder)
    }

    override fun getItemCount(): Int = adapter.itemCount
        .let { if (header != null) it + 1 else it }
        .let { if (footer != null && showFooter) it + 1 else it }

    override fun getItemViewType(position: Int): Int = when {
        header != null && position == 0 -> VIEWTYPE_HEADER + header!!.layoutId
        footer != null && showFooter && position == itemCount - 1 -> footer!!.layoutId
        else -> adapter.getItemViewType(position - delta)
    }

    private fun createHFViewHolder(parent: ViewGroup, layoutId: Int): BindingViewHolder<BaseViewModel> {
        // Inflated without attaching, since RecyclerView adds the item view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)
        // The lifecycle owner lets LiveData used in the binding update the row.
        binding.setLifecycleOwner(lifecycleOwner)
        return HFViewHolder(binding)
    }

    /**
     * Marks holders created for the header and footer, so onViewRecycled can tell them apart.
     */
    private class HFViewHolder(binding: ViewDataBinding) : BindingViewHolder<BaseViewModel>(binding)
}
