/*
 * Shows a list of content-page view models in a RecyclerView and binds each row through a
 * BindingViewHolder. Each model's viewType enum ordinal serves as the RecyclerView view type.
 * obtainListItemLayoutId turns that ordinal back into a layout id. Holders are unbound when
 * recycled.
 */
package com.obdalio.contentpage.views

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.contentpage.views.viewmodels.CPBaseViewModel
import com.obdalio.uicomponent.lister.BaseAdapter
import com.obdalio.uicomponent.lister.BindingViewHolder
import com.obdalio.uicomponent.lister.createBinding

internal class ContentPageAdapter : RecyclerView.Adapter<BindingViewHolder<CPBaseViewModel>>(), BaseAdapter {

    /**
     * Every assignment redraws all rows, since nothing is diffed.
     */
    var objects: List<CPBaseViewModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun obtainListItemLayoutId(viewType: Int): Int {
        // Reverses the encoding in getItemViewType, so the two must stay in step.
        return ContentPageViewType.withOrdinal(viewType).layoutId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<CPBaseViewModel> {
        return BindingViewHolder(createBinding(parent, viewType))
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder<CPBaseViewModel>, position: Int) {
        holder.bind(objects[position])
    }

    override fun onViewRecycled(viewHolder: BindingViewHolder<CPBaseViewModel>) {
        super.onViewRecycled(viewHolder)

        // Releases the old model before the holder is reused for another position.
        viewHolder.unbind()
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a model whose viewType has ordinal 2 gets view type 2, which withOrdinal
        // resolves back to that same enum constant.
        return objects[position].viewType.ordinal
    }
}
