/*
 * Turns an address or a typed query into coordinates through the location provider, then streams
 * nearby pickup stores for those coordinates, paged and mapped to UI models. The coordinates flow
 * is the shared hub. The constructor's address and each search write to it, and the paging flow
 * builds a new pager for every non-null value. The UI state holds the trimmed query and a flag
 * that is set when no address was given.
 */
package com.obdalio.feature.checkout.timeslotselection.pupedit

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.ui.PupStore
import com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.ui.mapPupStoreToUi
import com.obdalio.feature.checkout.timeslotselection.pupedit.models.PupEditUiState
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.storefinder.paging.StoresPagingSource
import com.obdalio.services.filter.FilterItem
import com.obdalio.services.location.LocationProvider
import com.obdalio.services.location.models.Coordinates
import com.obdalio.services.store.models.SearchOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.get

class PupEditViewModel(
    private val locationProvider: LocationProvider,
    private val address: Address?,
) : CoroutineBaseViewModel() {

    /**
     * Holds the last resolved location. It is null before resolution, after clear, or when the
     * provider finds nothing. The paging flow drops nulls, so the list already shown stays in
     * place.
     */
    private val coordinates = MutableStateFlow<Coordinates?>(null)

    private val _state = MutableStateFlow(PupEditUiState())
    val state: StateFlow<PupEditUiState> = _state

    /**
     * transformLatest cancels collection of the previous pager when new coordinates arrive, so
     * only the newest location feeds the list. cachedIn keeps the loaded pages for re-collection
     * for as long as viewModelScope lives.
     */
    val pagingState: Flow<PagingData<PupStore>> = coordinates
        .filterNotNull()
        .transformLatest { its: Coordinates ->
            emitAll(
                Pager(
                    config = PagingConfig(pageSize = PUP_LIST_PAGE_SIZE),
                    pagingSourceFactory = {
                        get<StoresPagingSource>().apply {
                            // A new paging source instance is given the search option each time
                            // the factory runs. The coordinates are captured from the emission
                            // that created this Pager.
                            setSearchOption(createSearchOption(its.latitude, its.longitude))
                        }
                    }
                ).flow.map { pagingData ->
                    pagingData.map { it.mapPupStoreToUi() }
                }.cachedIn(viewModelScope)
            )
        }

    init {
        _state.update { PupEditUiState() }
        // Resolve coordinates for the given address right away
        getCoordinatesForAddress()
    }

    fun clear() {
        coordinates.update { null }
    }

    fun search(query: String) {
        launch {
            // Coordinates are resolved before the query is stored, so the state shows the new
            // query only after the lookup returns. A query of only spaces is looked up as an empty
            // string.
            val searchCoordinates = retrieveCoordinates(query.trim())
            _state.update { it.copy(query = query.trim()) }
            coordinates.update { searchCoordinates }
        }
    }

    private suspend fun retrieveCoordinates(address: String): Coordinates? =
        locationProvider.getCoordinates(address)

    private fun getCoordinatesForAddress() {
        launch {
            // Without an address, no coordinates are set and the paging flow emits nothing until a
            // search resolves a location.
            if (address != null) {
                val newCoordinates = retrieveCoordinates(address.createAddressString())
                coordinates.update { newCoordinates }
            } else {
                _state.update {
                    it.copy(emptyAddressError = true)
                }
            }
        }
    }

    /**
     * The offset starts at 0, and the page size matches the pager config. Both pickup filters are
     * added by name only.
     */
    private fun createSearchOption(latitude: Double, longitude: Double): SearchOption =
        SearchOption(latitude = latitude, longitude = longitude, offset = 0, pageSize = PUP_LIST_PAGE_SIZE).apply {
            addFilter(FilterItem(PUP_SEARCH_FILTER_NAME, ""))
            addFilter(FilterItem(SUPER_PUP_SEARCH_FILTER_NAME, ""))
        }

    private companion object {
        const val PUP_LIST_PAGE_SIZE = 20
        const val PUP_SEARCH_FILTER_NAME = "PuP"
        const val SUPER_PUP_SEARCH_FILTER_NAME = "SupermarktPuP"
    }

}
