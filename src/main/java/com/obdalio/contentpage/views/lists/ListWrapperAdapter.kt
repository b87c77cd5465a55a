/*
 * Binds a plain list of item models into view holders that all share one row layout. Assigning a
 * new list redraws every row. Holders are unbound when they are recycled.
 */
package com.obdalio.contentpage.views.lists

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.contentpage.R
import com.obdalio.uicomponent.lister.BaseAdapter
import com.obdalio.uicomponent.lister.BindingViewHolder
import com.obdalio.uicomponent.lister.createBinding
import kotlin.properties.Delegates

class ListWrapperAdapter : RecyclerView.Adapter<BindingViewHolder<ListItemViewModel>>(),
    BaseAdapter {

    /**
     * Every assignment calls notifyDataSetChanged, even when the same list is assigned again, so
     * no item-level change animations run.
     */
    var listItems by Delegates.observable(emptyList<ListItemViewModel>()) { _, _, _ ->
        notifyDataSetChanged()
    }

    /**
     * The viewType is ignored, so all rows use one layout.
     */
    override fun obtainListItemLayoutId(viewType: Int): Int {
        return R.layout.view_cp_listitem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ListItemViewModel> {
        val binding = createBinding(
            parent = parent,
            viewType = viewType
        )
        return BindingViewHolder(binding = binding)
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ListItemViewModel>,
        position: Int
    ) {
        holder.bind(listItems[position])
    }

    override fun onViewRecycled(holder: BindingViewHolder<ListItemViewModel>) {
        super.onViewRecycled(holder)
        // Unbinding after the base recycle step detaches the old model before the holder is
        // reused.
        holder.unbind()
    }
}
