/*
 * Paging 3 counterpart of BasePagedListAdapter, with rows coming from PagingData and each bound
 * through a data-binding holder. Positions whose item is still null get a placeholder supplied by
 * the subclass. Only loaded rows get a click handler that posts their current position to
 * onItemSelected, and only they forward swipes to the swipe subjects; placeholder rows get an
 * empty handler. Holders are unbound when recycled, and getViewModel resolves a position the same
 * way binding does.
 */
package com.obdalio.uicomponent.lister

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.core.BaseViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.uicomponent.lister.swipe.SwipableAdapter
import io.reactivex.subjects.PublishSubject

abstract class BasePagingListAdapter<T : BaseViewModel>(
        diffCallback: DiffUtil.ItemCallback<T>) : PagingDataAdapter<T, BindingViewHolder<T>>(diffCallback), BaseAdapter,
        SwipableAdapter {

    val onItemSelected = LiveEvent<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T> {
        return BindingViewHolder(createBinding(parent, viewType))
    }

    override val onSwipeLeft: PublishSubject<Int> = PublishSubject.create()
    override val onSwipeRight: PublishSubject<Int> = PublishSubject.create()

    override fun onBindViewHolder(viewHolder: BindingViewHolder<T>, position: Int) {
        val item = try {
            // Index errors are recorded to Crashlytics and fall back to the placeholder rather
            // than failing the bind.
            getItem(position)
        } catch (e: IndexOutOfBoundsException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }

        //Items not loaded yet are bound with a placeholder view model
        if (item == null) {
            viewHolder.bind(getPlaceholderViewModel(position))
            viewHolder.bindClick { }
        } else {
            viewHolder.bind(item)

            //Bind on selected
            viewHolder.bindClick {
                //Binding position is -1 when the holder is no longer bound to an item
                val bindingAdapterPosition = viewHolder.bindingAdapterPosition
                if (bindingAdapterPosition >= 0) {
                    onItemSelected.value = bindingAdapterPosition
                }
            }

            //Bind swipe
            viewHolder.registerSwipePropagate(this)
        }
    }

    /**
     * Must return a view model for any position, since it is called for every unloaded item and
     * every failed lookup.
     */
    abstract fun getPlaceholderViewModel(position: Int): T

    override fun onViewRecycled(viewHolder: BindingViewHolder<T>) {
        super.onViewRecycled(viewHolder)
        viewHolder.unbind()
    }

    @Suppress("UNCHECKED_CAST")
    fun getViewModel(position: Int): T {
        return getItem(position) ?: getPlaceholderViewModel(position)
    }
}
