package com.eldevex.jumboclient.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.legacy.ui.BR

/**
 * Shows each item with the data-binding layout [layoutId] (variables `item` and `config`); a tap on
 * a row flips its selection and is reported through [eventObservable].
 */
class SelectableRecyclerViewAdapter<T>(
    context: Context,
    private val layoutId: Int,
    private val items: List<T>
) : RecyclerView.Adapter<SelectableRecyclerViewAdapter.ViewHolder>() {

    enum class Event {
        ON_CLICK
    }

    private val inflater = LayoutInflater.from(context)
    private val configs = items.map { ModelConfig() }

    private val _eventObservable = MutableLiveData<Event>()
    val eventObservable: LiveData<Event>
        get() = _eventObservable

    /**
     * The selected items, in list order.
     */
    val selectedItems: List<T>
        get() = items.filterIndexed { index, _ -> configs[index].isSelected.value == true }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(inflater, layoutId, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val config = configs[position]
        holder.binding.setVariable(BR.item, items[position])
        holder.binding.setVariable(BR.config, config)
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener {
            config.isSelected.value = config.isSelected.value != true
            // The row has no lifecycle owner, so it is bound again to show the new state.
            notifyItemChanged(holder.bindingAdapterPosition)
            _eventObservable.value = Event.ON_CLICK
        }
    }

    override fun getItemCount(): Int = items.size
}
