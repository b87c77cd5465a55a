package com.obdalio.uicomponent.views.listcarousel

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.base.core.LiveEvent
import com.obdalio.uicomponent.BR
import com.obdalio.uicomponent.R

/**
 * Adapter of the list carousels. A list with its own thumbnail shows that image, a list with
 * showcase titles shows the showcase thumbnail, any other list a mosaic of its product images.
 * A tap emits the tapped position on [onItemSelected].
 */
class CarouselListAdapter : RecyclerView.Adapter<CarouselListAdapter.ViewHolder>() {

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<CarouselItemViewModel> = emptyList()

    private val _onItemSelected = LiveEvent<Int>()
    val onItemSelected: LiveData<Int> = _onItemSelected

    @SuppressLint("NotifyDataSetChanged")
    fun reset(newItems: List<CarouselItemViewModel>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            !item.thumbnailImage.isNullOrEmpty() -> R.layout.list_item_carousel_single
            item.showCaseThumbnailViewModel.listTitlePrimary.isNotEmpty() -> R.layout.list_item_carousel_showcase
            else -> R.layout.list_item_carousel_mosaic
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setVariable(BR.viewModel, items[position])
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener {
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?.let { _onItemSelected.value = it }
        }
    }
}
