/*
 * Backs a screen that shows the labels of a social list, either read-only or for editing. In
 * read-only mode a clicked label is tracked and becomes a navigation event. In edit mode, clicks
 * and deselections keep an ordered set of at most seven selected labels. That set is copied into
 * labelListViewModel and drives the selected-labels, maximum-reached and edit-button flags.
 * updateLabels fetches the labels through retrieveAllLabels, choosing the endpoint by mode, and
 * turns network failures into an error layout; editLabels sends the selection to the repository
 * and reports the outcome through event.
 */
package com.obdalio.sociallist.view.label

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.network.core.AgeCheckerException
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.services.lists.analytics.convertToAnalyticsListType
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.lists.repository.SocialListsRepository
import org.koin.core.component.KoinComponent

class AllLabelsViewModel(
    private val repository: SocialListsRepository,
    val labelListViewModel: LabelListViewModel,
    private val allLabelsTrackingHelper: AllLabelsTrackingHelper,
    private val socialList: SocialList?,
    private val mode: AllLabelsMode,
    private val preSelectedLabels: List<String> = emptyList()
) : CoroutineBaseViewModel(), KoinComponent {

    private val _labels = MutableLiveData<List<AllLabelsItemViewModel>>()
    /**
     * Kotlin's mutableSetOf keeps insertion order, so the list given to labelListViewModel and
     * compared with preSelectedLabels follows the order in which labels were selected.
     */
    private val selectedLabels = mutableSetOf<LabelItemViewModel>()
    val onDeselectLabel = labelListViewModel.labelSelected
    private val _showSelectedLabels = MutableLiveData(false)
    private val _isSelectedLabelsReachedMaximum = MutableLiveData(false)
    val event = SingleLiveEvent<Event>()
    private val _showEmptySearchMessage = MutableLiveData(false)
    /**
     * Starts enabled when labels are pre-selected, but the init block below sets it again as soon
     * as any of them is selected.
     */
    private val _enableEditButton = MutableLiveData(preSelectedLabels.isNotEmpty())

    /**
     * Must stay below the property initialisers, because Kotlin runs them in declaration order;
     * selectLabel then finds the set and LiveData fields already created.
     */
    init {
        preSelectedLabels.forEach {
            selectLabel(it)
        }
    }

    fun getLabels(): LiveData<List<AllLabelsItemViewModel>> = _labels
    fun getShowSelectedLabels(): LiveData<Boolean> = _showSelectedLabels
    fun isSelectedLabelsReachedMaximum(): LiveData<Boolean> = _isSelectedLabelsReachedMaximum

    fun getShowEmptySearchMessage(): LiveData<Boolean> = _showEmptySearchMessage

    fun getEnableEditButton(): LiveData<Boolean> = _enableEditButton

    fun isEditMode() = mode == AllLabelsMode.MODE_EDIT

    private fun selectLabel(label: String) {
        // For example, with six labels selected a seventh is added and the maximum flag turns
        // true, while an eighth click returns here with no change.
        if (selectedLabels.size >= MAX_LABEL_SELECTED) return
        // State changes only when the set reports the entry as new; whether a repeated label
        // counts as new depends on LabelItemViewModel's equality.
        if (selectedLabels.add(LabelItemViewModel(label, true))) {
            _showSelectedLabels.value = true
            val finalList = selectedLabels.toList()
            // Enabled only when the selected names differ from preSelectedLabels as an ordered
            // list; pre-selected [a, b], then deselecting and reselecting a, gives [b, a] and
            // enables it.
            _enableEditButton.value = finalList.map { it.labelName} != preSelectedLabels
            labelListViewModel.updateLabelList(finalList)
            _isSelectedLabelsReachedMaximum.value = selectedLabels.size == MAX_LABEL_SELECTED
        }
    }

    fun onLabelClicked(label: String, searchValue: String) {
        when (mode) {
            AllLabelsMode.MODE_READ_ONLY -> {
                allLabelsTrackingHelper.trackSelectLabelInReadOnlyMode(label, searchValue)
                event.value = Event.NavigateToLabelResult(label)
            }
            AllLabelsMode.MODE_EDIT -> {
                selectLabel(label)
            }
        }
    }

    fun deselectLabel(label: String) {
        // Selection is never shown in read-only mode, so there is nothing to remove.
        if (mode == AllLabelsMode.MODE_READ_ONLY) return
        selectedLabels.firstOrNull { it.labelName == label }?.let {
            selectedLabels.remove(it)
        }
        // The list, edit-button and visibility state are pushed again even when no label matched.
        val finalList = selectedLabels.toList()
        _enableEditButton.value = finalList.map { it.labelName} != preSelectedLabels
        labelListViewModel.updateLabelList(finalList)
        _showSelectedLabels.value = selectedLabels.isNotEmpty()
        _isSelectedLabelsReachedMaximum.value = false
    }

    fun editLabels() {
        // Nothing is sent when there is no social list or its id is null.
        socialList?.let { list ->
            launchWithLoader {
                val listId = list.id ?: return@launchWithLoader
                val selectedLabelValues = selectedLabels.map { it.labelName }.toList()
                val result = repository.editLabels(listId, selectedLabelValues)
                if (result is CallResult.Success) {
                    event.value = Event.LabelsEditedSuccessfully

                    allLabelsTrackingHelper.trackEditLabels(
                        isTherePreselectedLabel = preSelectedLabels.isNotEmpty(),
                        labels = selectedLabelValues,
                        listId = listId,
                        listName = list.title,
                        listType = list.type.convertToAnalyticsListType(),
                        listSize = list.totalProducts,
                        followerCount = socialList.followerCount
                    )
                }
                // A failure that carries no exception emits no event.
                if (result is CallResult.Failure && result.exception != null) {
                    event.value = Event.LabelsEditedWithError
                }
            }
        }
    }

    private fun retrieveAllLabels(endpointInvocation: suspend () -> CallResult<List<String>>) {
        launchWithLoader {
            // Wraps each fetched string in an item view model and passes failures through
            // unchanged, so the checks below see one result type.
            val result =
                when (val r = endpointInvocation.invoke()) {
                    is CallResult.Success -> CallResult.Success(r.value.map { AllLabelsItemViewModel(it) })
                    is CallResult.Failure -> r
                }
            if (result is CallResult.Success) _labels.value = result.value
            val errorViewModel = errorViewModel
            (result as? CallResult.Failure)?.exception?.let { e ->
                if (e is NetworkException) {
                    if (e is AgeCheckerException) {
                        // Age check failures show no error layout here
                        e.data
                    } else {
                        val builder = NetworkErrorLayoutFactory.Builder()

                        if (e is MaintenanceModeException) {
                            builder.maintenanceModeException(
                                exception = e,
                                navigateToMaintenance = errorViewModel.navigateToMaintenance
                            )
                        } else {
                            builder.mainText(0)
                            // Retry goes back through updateLabels, which fetches again because a
                            // failed call stores no labels.
                            builder.onRetry { updateLabels() }
                        }
                        errorViewModel.informError(builder.build())
                    }
                }
            }
        }
    }

    fun updateLabels() {
        // Once a non-empty label list is held, later calls return here without fetching.
        if (_labels.value?.isNotEmpty().orFalse()) return
        when (mode) {
            // Read-only mode lists only the labels in use, while edit mode lists all labels.
            AllLabelsMode.MODE_READ_ONLY -> retrieveAllLabels {
                repository.getAllLabelsInUseOnly()
            }
            AllLabelsMode.MODE_EDIT -> {
                retrieveAllLabels {
                    repository.getAllLabels()
                }
            }
        }
        errorViewModel.reset()
    }

    fun setShowEmptySearchMessage(isVisible: Boolean) {
        _showEmptySearchMessage.value = isVisible
    }

    companion object {
        private const val MAX_LABEL_SELECTED = 7
    }

    /**
     * Sent through event, one value per outcome: a successful edit, a failed edit, or a label
     * picked in read-only mode.
     */
    sealed class Event {
        object LabelsEditedSuccessfully : Event()
        object LabelsEditedWithError : Event()
        data class NavigateToLabelResult(val label: String) : Event()
    }
}
