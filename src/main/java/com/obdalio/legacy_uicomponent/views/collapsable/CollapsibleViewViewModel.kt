package com.obdalio.legacy_uicomponent.views.collapsable

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

/**
 * this is viewModel for the [CollapsibleView] it holds the actions needed by the view and some data needed for UI.
 */
class CollapsibleViewViewModel(options: CollapsibleViewOptions) : LifecycleObserver {

    val titleText = options.titleText
    val descriptionResourceId = options.descriptionResourceId
    val maxApplications = options.maxApplications
    /**
     * Starts from options.isCollapsed, so it is non-null until something writes null.
     */
    val collapsibleViewState = MutableLiveData<Boolean>(options.isCollapsed)
    val collapsibleFunctionalityEnabled = options.isCollapsibleFunctionalityEnabled


    /**
     * Toggles the state; a null value stays null.
     */
    fun onChevronClicked() {
        collapsibleViewState.value = collapsibleViewState.value?.not()
    }

}
