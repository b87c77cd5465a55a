/*
 * RecyclerView adapter backed by an in-memory list of item view models, each bound through a
 * data-binding view holder. Rows are inflated by createBinding from the layout chosen by
 * obtainListItemLayoutId and are unbound when recycled. Clicks on ItemClickable items post the
 * row's current position to onItemSelected. Swipes are forwarded to the onSwipeLeft and
 * onSwipeRight subjects. Each mutating method changes viewModelList first and then sends the
 * matching item or range notification.
 */
package com.obdalio.uicomponent.lister

import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.base.core.BaseViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.uicomponent.interfaces.ItemClickable
import com.obdalio.uicomponent.lister.swipe.SwipableAdapter
import io.reactivex.subjects.PublishSubject

abstract class BaseListAdapter<VM : BaseViewModel> : RecyclerView.Adapter<BindingViewHolder<VM>>(),
        BaseAdapter, SwipableAdapter {

    /**
     * Assigning a new list rebinds every row through notifyDataSetChanged.
     */
    var viewModelList = ObservableArrayList<VM>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    val onItemSelected = LiveEvent<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VM> {
        return BindingViewHolder(createBinding(parent, viewType))
    }

    override val onSwipeLeft: PublishSubject<Int> = PublishSubject.create()
    override val onSwipeRight: PublishSubject<Int> = PublishSubject.create()

    override fun onBindViewHolder(viewHolder: BindingViewHolder<VM>, position: Int) {
        val itemViewModel = getViewModel(position)
        viewHolder.bind(itemViewModel)

        //Bind swipe
        viewHolder.registerSwipePropagate(this)

        //Bind click event
        (itemViewModel as? ItemClickable)?.run {
            viewHolder.bindClick {
                //Binding position is -1 when the holder is no longer bound to an item
                val bindingAdapterPosition = viewHolder.bindingAdapterPosition
                if (bindingAdapterPosition >= 0) {
                    onItemSelected.value = bindingAdapterPosition
                }
            }
        }
    }

    override fun getItemCount(): Int = viewModelList.size

    open fun getViewModel(position: Int): VM {
        // ObservableArrayList can hold null entries, so a null at this position throws instead of
        // returning null; an index outside the list throws from the list itself.
        return viewModelList[position] ?: throw IllegalArgumentException("Cannot get viewModel[$position]")
    }

    override fun onViewRecycled(viewHolder: BindingViewHolder<VM>) {
        super.onViewRecycled(viewHolder)
        viewHolder.unbind()
    }

    open fun reset(newItems: List<VM>) {
        viewModelList.clear()
        viewModelList.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Returns the removed view model so it can be re-inserted with addItem at the same position.
     */
    fun removeItem(position: Int): VM {
        val removedItem = viewModelList.removeAt(position)
        notifyItemRemoved(position)
        return removedItem
    }

    fun addItem(item: VM, position: Int) {
        viewModelList.add(position, item)
        notifyItemInserted(position)
    }

    fun replaceItem(item: VM, position: Int) {
        viewModelList[position] = item
        notifyItemChanged(position)
    }

    fun addItems(items: List<VM>, position: Int) {
        viewModelList.addAll(position, items)
        notifyItemRangeInserted(position, items.size)
    }

    fun removeItems(items: List<VM>, position: Int) {
        // removeAll matches the items by equality wherever they sit, while the notification
        // assumes a contiguous run of items.size rows starting at position.
        viewModelList.removeAll(items)
        notifyItemRangeRemoved(position, items.size)
    }
}
