@file:JvmName("ImpressionTrackerKt")

package com.obdalio.uicomponent.impression

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.obdalio.base.core.BaseViewModel
import com.obdalio.uicomponent.lister.BindingViewHolder

internal const val TAG = "ImpressionTracker"

/**
 * Provides a way to track the onImpression of items that are fully visible.
 *
 * Will call `onImpression` for each `Adapter` position that has a `ViewHolder` that becomes
 * completely visible in the layout manager.
 *
 * Only supported for `LinearLayoutManager`.
 */
fun RecyclerView.addImpressionTracker(
    mode: ImpressionTrackingMode = ImpressionTrackingMode.EVERY,
    onImpression: (viewHolder: ViewHolder, adapterPosition: Int) -> Unit
): DetachableImpressionTracker {

    // Throws IllegalArgumentException up front. Later layout manager changes only make checks be
    // skipped.
    require(layoutManager is LinearLayoutManager) {
        "Impression tracking is only supported for LinearLayoutManager"
    }

    // Throws IllegalStateException if the adapter is not set yet, so set the adapter before
    // attaching.
    return ImpressionTracker(this, mode, onImpression)
}

fun <T> RecyclerView.addImpressionTracker(
    mode: ImpressionTrackingMode = ImpressionTrackingMode.EVERY,
    transform: (viewHolder: ViewHolder) -> T?,
    onImpression: (onModelObserved: T, adapterPosition: Int) -> Unit
): DetachableImpressionTracker {
    return addImpressionTracker(mode) { vh, position ->
        val model = transform(vh)
        // A null model drops the impression, but the holder still counts as seen.
        if (model != null) onImpression(model, position)
    }
}

/**
 * A shortcut to [addImpressionTracker] for view holders that use the `bindingViewModel` delegate,
 * provides a way to handle the impression actions based on their corresponding view model type.
 */
inline fun <reified VM: BaseViewModel> RecyclerView.addBVHImpressionTracking(
    mode: ImpressionTrackingMode = ImpressionTrackingMode.EVERY,
    noinline onImpression: (onModelObserved: VM, adapterPosition: Int) -> Unit
) = addImpressionTracker(mode = mode, transform = ViewHolder::bindingViewModel, onImpression = onImpression)

/**
 * Provides a shortcut to cast a view holder as a `BindingViewHolder`, and expose it's `viewModel` as
 * the given generic type.
 *
 * @return [VM] The matching view model type if the view holder is a `BindingViewHolder`, or null.
 */
inline fun <reified VM: BaseViewModel> ViewHolder.bindingViewModel(): VM? = (this as? BindingViewHolder<*>)?.viewModel as? VM
