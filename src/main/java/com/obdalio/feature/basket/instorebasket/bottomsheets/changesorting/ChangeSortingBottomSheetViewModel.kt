/*
 * Backs a bottom sheet where the user picks how the in-store basket is sorted. The selected type
 * is seeded once from a stored number through SortingType.fromNumber, and whether store-route
 * sorting is offered is worked out once at construction. Each sort click updates the selected
 * type, emits a one-shot ChangeSorting event with that type, and then issues a navigation command.
 * Closing only issues the navigation command. The view model never writes the choice back to
 * preferences.
 */
package com.obdalio.feature.basket.instorebasket.bottomsheets.changesorting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.services.basket.SortingType

class ChangeSortingBottomSheetViewModel(
    private val featureToggleRepository: FeatureToggleRepository,
    private val storeIdProvider: StoreIdProvider,
    sharedPreferences: JumboSharedPreferences,
) :
    CoroutineBaseViewModel(), NavigationCommander {

    override val navigationCommands: LiveEvent<NavigationCommand> = LiveEvent()

    val events = SingleLiveEvent<SortingEvent>()

    /**
     * Read once at construction, so later preference changes do not reach this LiveData.
     */
    private val _currentSortingType = MutableLiveData(
        SortingType.fromNumber(sharedPreferences.groceryListSortingType),
    )
    val currentSortingType: LiveData<SortingType> = _currentSortingType

    /**
     * Computed only at construction, so a later change to the in-store id leaves this value stale
     * for the sheet's lifetime.
     */
    private val _isSortByStoreRouteEnabled = MutableLiveData(configureSortByStoreRouteEnabled())
    val isSortByStoreRouteEnabled: LiveData<Boolean> = _isSortByStoreRouteEnabled

    // UI listeners ----------------------------------------------------------------------------

    fun onSortByCategoryClicked() {
        // Setting the selection before emitting the event lets observers of currentSortingType see
        // the new choice first.
        _currentSortingType.value = SortingType.CATEGORY
        events.value = SortingEvent.ChangeSorting(SortingType.CATEGORY)
        navigate { }
    }

    fun onSortByStoreRouteClicked() {
        _currentSortingType.value = SortingType.STORE_ROUTE
        events.value = SortingEvent.ChangeSorting(SortingType.STORE_ROUTE)
        navigate { }
    }

    fun onSortByOrderOfAddingClicked() {
        _currentSortingType.value = SortingType.ADDING_ORDER
        events.value = SortingEvent.ChangeSorting(SortingType.ADDING_ORDER)
        navigate { }
    }

    fun onCloseClicked() {
        navigate { }
    }

    // private methods -------------------------------------------------------------------------

    // Enabled only when the current in-store id is non-empty and listed in the feature toggle
    private fun configureSortByStoreRouteEnabled(): Boolean {
        val basketStoreRouteIds = featureToggleRepository.basketStoreRouteIds
        // takeIf maps an empty id to null, so "" never matches even if the toggle list holds it;
        // id "12" with list ["12"] gives true.
        val inStoreId = storeIdProvider.inStoreId.takeIf { it.isNotEmpty() }
        return inStoreId != null && basketStoreRouteIds.contains(inStoreId)
    }

    sealed class SortingEvent {
        data class ChangeSorting(val type: SortingType) : SortingEvent()
    }
}
