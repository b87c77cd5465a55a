package com.obdalio.contentpage.views.lists.button

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.contentpage.views.ContentPageViewType
import com.obdalio.contentpage.views.viewmodels.CPLinkViewModel
import com.obdalio.uicomponent.lister.BaseAdapter
import com.obdalio.uicomponent.lister.BindingViewHolder
import com.obdalio.uicomponent.lister.createBinding
import kotlin.properties.Delegates

/**
 * Adapter for a list of [CPLinkViewModel] buttons; any change of [listItems] refreshes the whole list.
 */
class ButtonListWrapperAdapter : RecyclerView.Adapter<BindingViewHolder<CPLinkViewModel>>(), BaseAdapter {

    /**
     * Every assignment refreshes the whole list, even if the new list equals the old one. Only
     * assigning a new list notifies; there is no per-item diffing.
     */
    var listItems: List<CPLinkViewModel> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    /**
     * Create a new `RecyclerView.ViewHolder` and initializes some private fields to be used by `RecyclerView`.
     * It uses the [createBinding] function to create a new instance of a [ViewDataBinding] which is a base for the
     * binding system.
     *
     * @param[parent] The ViewGroup into which the new View will be added after it is bound to an adapter position.
     * @param[viewType] The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingViewHolder<CPLinkViewModel>(
        createBinding(parent, viewType)
    )

    /**
     * Return the layout id to inflate based upon the given [viewType].
     * @param[viewType] The view type to use for the obtaining
     * @return The corresponding layout id based upon an enum from [ContentPageViewType]
     */
    override fun obtainListItemLayoutId(viewType: Int) = ContentPageViewType.withOrdinal(viewType).layoutId

    /**
     * Return the size of the dataset (invoked by the layout manager child with it).
     *
     * @return The size of the data set.
     */

    override fun getItemCount() = listItems.size

    /**
     * Called by `RecyclerView` to display the data at the specified position.
     *
     * @param[holder] The [BindingViewHolder] to bind the item to.
     * @param[position] The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<CPLinkViewModel>, position: Int) =
        holder.bind(listItems[position])

    /**
     * Unbinds the holder when its view is recycled.
     */
    override fun onViewRecycled(holder: BindingViewHolder<CPLinkViewModel>) {
        // The view type is the enum ordinal from getItemViewType, which obtainListItemLayoutId
        // maps back with withOrdinal, so both must use ContentPageViewType.
        super.onViewRecycled(holder)
        holder.unbind()
    }

    /**
     * Based upon specifics we can differentiate between viewtypes.
     *
     * @param[position] The position in the list
     * @return The corresponding viewtype as [Int]
     */
    override fun getItemViewType(position: Int): Int = listItems[position].viewType.ordinal
}
