/*
 * Extension functions that connect a QuantitySelectorViewHolder to its selector's view model, with
 * the holder as the lifecycle owner for every observer. They dim a companion view, close other
 * expanded selectors and report quantity changes. Call initializeQuantitySelector before the first
 * emission reaches setupDeltaAdapter, because the delta is measured against the holder's stored
 * quantity. recycleView removes the quantity observer so that a rebound holder can register again.
 */
package com.obdalio.uicomponent.views.quantityselector.compat

import com.obdalio.uicomponent.core.animateAlpha
import com.obdalio.uicomponent.views.quantityselector.Quantity
import com.obdalio.uicomponent.views.quantityselector.QuantityOption
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel
import com.obdalio.uicomponent.views.quantityselector.mixin.QuantitySelectorViewHolder

/**
 * Removes the quantity observers owned by this holder. The view model is reset only when the given
 * position differs from the holder's stored position.
 */
fun QuantitySelectorViewHolder.recycleView(
    position: Int
) {
    quantitySelectorView.viewModel.currentQuantityChanged.removeObservers(this)

    // If item got a new position, reset state
    if (position != this.position) {
        quantitySelectorView.viewModel.resetState()
    }
}

fun QuantitySelectorViewHolder.setupAutoClose(
    registry: MutableSet<QuantitySelectorViewHolder>
) {
    // Registering twice would add a second state observer, so holders already in the registry are
    // skipped.
    if (registry.contains(this)) return

    registry.add(this)
    quantitySelectorView.viewModel.currentState.observe(this) {
        if (it == QuantitySelectorViewModel.State.EXPANDED) {
            // Closing every other expanded selector leaves only this one open among the registered
            // holders.
            registry.forEach { holder ->
                if (holder != this && holder.quantitySelectorView.viewModel.currentState.value == QuantitySelectorViewModel.State.EXPANDED) {
                    holder.quantitySelectorView.viewModel.close()
                }
            }
        }
    }
}

fun QuantitySelectorViewHolder.setupDimmer() {
    dimmer.alpha = 0.0f
    quantitySelectorView.viewModel.currentState.observe(this) {
        when (it) {
            QuantitySelectorViewModel.State.RESET -> {
                // RESET hides the dimmer at once instead of animating it.
                dimmer.alpha = 0.0f
            }
            QuantitySelectorViewModel.State.EXPANDED -> {
                dimmer.animateAlpha(0.7f)
            }
            QuantitySelectorViewModel.State.COLLAPSED -> {
                dimmer.animateAlpha(0.0f)
            }
            else -> {}
        }
    }
}

fun QuantitySelectorViewHolder.initializeQuantitySelector(
    option: QuantityOption?,
    quantity: Quantity
) {
    this.quantity = quantity
    quantitySelectorView.setInitData(QuantitySelectorView.InitData(option, quantity))
}

fun <T> QuantitySelectorViewHolder.initializeQuantitySelector(
    option: T,
    quantity: Quantity,
    transform: (T) -> QuantityOption
) {
    initializeQuantitySelector(transform(option), quantity)
}

fun QuantitySelectorViewHolder.setupDeltaAdapter(
    onAmountChanged: (value: Int, isPositive: Boolean) -> Unit
) {
    quantitySelectorView.viewModel.currentQuantityChanged.observe(this) {
        it ?: return@observe
        // Example: with 3 stored, a new value of 5 calls onAmountChanged(5, true) and a new value
        // of 2 calls (2, false). Equal values skip the callback but still replace the stored
        // quantity.
        if (it.value != this.quantity.value) {
            onAmountChanged(it.value, (it.value - this.quantity.value).let { delta -> delta > 0 })
        }

        this.quantity = it
    }
}
