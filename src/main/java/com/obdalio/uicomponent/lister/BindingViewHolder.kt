/*
 * Wraps a data-binding layout as a RecyclerView holder. bind stores the view model and puts it
 * into the binding variable. It then attaches a lifecycle owner found in the view tree, flushes
 * pending bindings, and lets an OnBind model react. unbind and registerSwipePropagate read the
 * lateinit viewModel, so they must come after a bind. registerSwipePropagate turns the swipe
 * callbacks into position events on the adapter.
 */
package com.obdalio.uicomponent.lister

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.base.core.BaseViewModel
import com.obdalio.uicomponent.BR
import com.obdalio.uicomponent.lister.swipe.SwipableAdapter
import com.obdalio.uicomponent.lister.swipe.SwipableLeft
import com.obdalio.uicomponent.lister.swipe.SwipableRight

open class BindingViewHolder<T: BaseViewModel>(val binding: ViewDataBinding, private val bindingVariableId: Int = BR.viewModel): RecyclerView.ViewHolder(binding.root){
    lateinit var viewModel: T

    fun bind(viewModel:T){
        this.viewModel = viewModel
        binding.setVariable(bindingVariableId,viewModel)
        // Only fills a missing owner, so an owner set when the binding was inflated is kept.
        if (binding.lifecycleOwner == null) {
            binding.lifecycleOwner = binding.root.findViewTreeLifecycleOwner()
        }
        // Applies the new variable at once, so the row shows this model's data before onBind sees
        // the binding.
        binding.executePendingBindings()
        if(viewModel is OnBind) {
            viewModel.onBind(binding)
        }
    }

    fun unbind(){
        if(viewModel is OnUnbind) {
            (viewModel as OnUnbind).onUnbind(this)
        }
        binding.unbind()
    }

    fun bindClick(onClick: () -> Unit) {
        binding.root.setOnClickListener { onClick() }
    }

    var swipeLeftCallback: () -> Unit = {}
    var swipeRightCallback: () -> Unit = {}
    fun registerSwipePropagate(adapter: SwipableAdapter){
        if(viewModel is SwipableLeft) {
            // The position is read when the callback runs, not when it is registered, so it
            // follows later moves of the row.
            swipeLeftCallback = { adapter.onSwipeLeft.onNext(bindingAdapterPosition) }
        }
        if(viewModel is SwipableRight) {
            swipeRightCallback = {
                adapter.onSwipeRight.onNext(bindingAdapterPosition)
            }
        }
    }
}
