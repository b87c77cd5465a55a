package com.obdalio.uicomponent.views.empty

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.BaseArchViewModel

/**
 * A view model holding the [EmptyStateData] to be displayed by an empty state view
 *
 * [emptyState] - an observable stream of the current state, null when the view should be hidden
 * [updateState] - used from within your view model to update/remove its current state
 *
 * Example usage in your *ViewModel*:
 * ```
 * fun toggleEmpty(isEmpty: Boolean) {
 *      updateState(isEmpty, EmptyStateData(
 *          text = itemListEmptyText,
 *          header = headerText,
 *          ...
 *      ))
 * }
 * ```
 *
 * @param [defaultState] a default [EmptyStateData]. Can be left null if you don't have/want default
 */
class EmptyStateViewModel(private val defaultState: EmptyStateData? = null) : BaseArchViewModel() {

    /**
     * Starts as null, so the view stays hidden until updateState is called with isEmpty true.
     */
    private val _emptyState: MutableLiveData<EmptyStateData?> = MutableLiveData(null)
    val emptyState: LiveData<EmptyStateData?>
        get() = _emptyState

    /**
     * Update the state of [EmptyStateData]. Either with the default state or provided when setting [isEmpty] as true
     *
     * @param [isEmpty] whether to show or hide the view
     * @param [state] used as the state instead of the default one (will assert if neither are provided)
     */
    fun updateState(isEmpty: Boolean, state: EmptyStateData? = null) {
        // A supplied state takes precedence over defaultState.
        val stateData = state ?: defaultState

        // Only showing needs a state; hiding never throws, even when neither state exists.
        check(!isEmpty || stateData != null) { "Required to set a 'default' state or supply stateData" }
        // Hiding always publishes null. LiveData value assignment must happen on the main thread.
        _emptyState.value = stateData.takeIf { isEmpty }
    }

}
