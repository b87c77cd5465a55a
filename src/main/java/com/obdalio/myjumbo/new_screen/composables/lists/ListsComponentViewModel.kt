/*
 * Builds the state for a lists component by fetching smart lists and personal lists at the same
 * time and merging them into a single state value. The state starts as Loading and is exposed
 * read-only through uiState. The same fetch runs when the view model is created, when retry is
 * called, and whenever the repository reports a list change.
 */
package com.obdalio.myjumbo.new_screen.composables.lists

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.network.core.CallResult
import com.obdalio.services.lists.data.ListsWithPaginationDTO
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.lists.repository.SocialListsRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ListsComponentViewModel(private val socialListsRepository: SocialListsRepository) :
    CoroutineBaseViewModel(), SocialListsRepository.SocialListChangeListener {

    private val _uiState = MutableStateFlow<ListsComponentUiState>(ListsComponentUiState.Loading)
    val uiState: StateFlow<ListsComponentUiState> = _uiState.asStateFlow()

    init {
        getLists()
        // Registering after getLists starts means a change reported during the first load simply
        // starts another fetch.
        socialListsRepository.listChanged.addWeakObserver(this)
    }

    private fun getLists() {
        launch {
            // Smart lists and personal lists are requested in parallel
            val smartLists = async { socialListsRepository.getSmartLists() }
            val myListsDeferred =
                async { socialListsRepository.getMyLists(0, MY_LISTS_ITEMS_LIMIT) }
            // The results come back in argument order, so index 0 holds the smart lists and index
            // 1 holds the personal lists.
            val results = awaitAll(smartLists, myListsDeferred)
            val smartListsResult = results[0]
            val myListsResult = results[1]
            // The smart lists are checked first, so if both calls fail, the Error carries the
            // smart lists' exception.
            if (smartListsResult.isFailure) {
                _uiState.update {
                    ListsComponentUiState.Error(
                        if (smartListsResult is CallResult.Failure) smartListsResult.exception else Exception(
                            "Unknown exception"
                        )
                    )
                }
            } else if (myListsResult.isFailure) {
                _uiState.update {
                    ListsComponentUiState.Error(
                        if (myListsResult is CallResult.Failure) myListsResult.exception else Exception(
                            "Unknown exception"
                        )
                    )
                }
            } else {
                // The smart lists come first, followed by the personal list items. A result whose
                // value has an unexpected type adds nothing to the list.
                _uiState.update {
                    ListsComponentUiState.Success(
                        (if (smartListsResult is CallResult.Success) smartListsResult.value as? List<SocialList>
                            ?: emptyList() else emptyList()) + (if (myListsResult is CallResult.Success) (myListsResult.value as? ListsWithPaginationDTO)
                            ?.items ?: emptyList() else emptyList())
                    )
                }
            }
        }
    }

    /**
     * This does not reset the state to Loading, so the previous state stays until the new result
     * arrives.
     */
    fun retry() {
        getLists()
    }

    /**
     * The id is ignored, and any change reloads both sources.
     */
    override fun onSocialListChanged(id: String) {
        getLists()
    }

    companion object {
        private const val MAX_PERSONAL_LISTS = 10
        private const val FAV_LIST_COUNT = 1
        /**
         * This evaluates to 10 + 1 = 11 and is passed to getMyLists together with 0.
         */
        const val MY_LISTS_ITEMS_LIMIT = MAX_PERSONAL_LISTS + FAV_LIST_COUNT
    }
}
