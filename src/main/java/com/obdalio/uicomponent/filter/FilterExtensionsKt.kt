/*
 * Builds a FilterController that shows and hides a filter overlay inside a fragment's view,
 * filling its list from a LiveData of filter states. Every refresh of the adapter runs the same
 * steps: collapse each "more" entry, keep only the selected category, then narrow by the search
 * text. Each refresh reads two pieces of shared state: the category captured by showFilterOptions
 * and the SearchView's current query. New LiveData values reset the list and the search box, and
 * adapter actions are passed to a FilterEventHandler before the panel closes. The lambda overload
 * and the openWhenViewClicked/open helpers only wrap this core setup.
 */
package com.obdalio.uicomponent.filter

import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.obdalio.base.firebase.ScreenSubType
import com.obdalio.base.firebase.ScreenType
import com.obdalio.uicomponent.AnimationHelper
import com.obdalio.uicomponent.R
import com.obdalio.uicomponent.core.setIconSize
import com.obdalio.uicomponent.databinding.FilterLayoutBinding
import com.obdalio.uicomponent.filter.analytics.FilterAnalyticsHelper
import com.obdalio.uicomponent.lister.DividerItemDecoration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R as ResourcesR

/**
 * Call this only once the fragment's view exists, because the default root uses requireView() and
 * the back callback and observer are tied to viewLifecycleOwner. It throws IllegalStateException
 * if root has no filter_overlay view.
 */
fun <T> T.setupFiltering(
    eventHandler: FilterEventHandler,
    screenType: ScreenType,
    screenSubType: ScreenSubType,
    filterViewStateHolder: LiveData<FilterViewStateHolder>,
    root: View = requireView()
): FilterController where T : Fragment, T : FilterCapableFragment {
    val analytics = FilterAnalyticsHelper(screenType, screenSubType)
    var analyticsDebounceJob: Job = Job()
    val filterOverlay =
        root.findViewById<View>(R.id.filter_overlay) ?: error("Attempting to setup filter functionality for fragment with missing filter_layout layout")
    val binding = FilterLayoutBinding.bind(filterOverlay)

    // Holds the category from the last showFilterOptions call. Null or empty means no category
    // restriction, and search refreshes reuse this value.
    var selectedCategory: String? = null

    // The adapter starts with the LiveData's current value, or an empty list if nothing has been
    // set yet. Later values arrive through the observer below.
    val filterViewStates = filterViewStateHolder.value?.states.orEmpty()
    val filterAdapter = FilterRecyclerViewAdapter(filterViewStates, eventHandler)

    val filterController = object : FilterController {

        // Starts disabled so back presses reach other handlers until the panel is shown. It
        // disables itself again after closing the panel.
        val backPressHandler = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                hideFilterOptions()
                isEnabled = false
            }
        }

        override fun showFilterOptions(category: String?) {
            selectedCategory = category
            // Refreshes before showing, so the list reflects the new category and any query still
            // left in the search box.
            filterAdapter.refreshFilters(filterViewStateHolder, selectedCategory, binding)

            eventHandler.onFiltersShown()

            backPressHandler.isEnabled = true

            binding.filterOverlay.isVisible = true
            binding.filterBackground.startAnimation(AnimationHelper.createFadeAnimation(0f, 1f))
            // The options slide from an offset equal to the list's current height up to zero,
            // while the background fades in from 0 to 1.
            binding.filterOptionsWrapper.startAnimation(AnimationHelper.createSlideAnimation(binding.filterOptionsList.height.toFloat(), 0f))
        }

        override fun hideFilterOptions() {
            backPressHandler.isEnabled = false

            // Disabling the back callback comes first so it is always switched off. This guard
            // then skips onFiltersHidden and the exit animation when the overlay is already not
            // visible.
            if (!binding.filterOverlay.isVisible) return

            eventHandler.onFiltersHidden()

            binding.filterBackground.startAnimation(AnimationHelper.createFadeAnimation(1f, 0f))
            binding.filterOptionsWrapper.startAnimation(

                AnimationHelper.createSlideAnimation(0f, binding.filterOptionsList.height.toFloat()).apply {
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) = Unit
                        override fun onAnimationRepeat(animation: Animation?) = Unit
                        override fun onAnimationEnd(animation: Animation?) {
                            // The overlay is hidden only when the slide finishes, so the exit
                            // animation stays on screen. isInvisible keeps the overlay's layout
                            // space.
                            binding.filterOverlay.isInvisible = true
                        }
                    })
                }

            )
        }

    }

    // Registered against the view lifecycle, so the callback is removed when the fragment's view
    // is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, filterController.backPressHandler)

    binding.filterBackground.setOnClickListener {
        filterController.hideFilterOptions()
    }

    binding.ivFilterClose.setOnClickListener {
        eventHandler.onCloseClicked()
        filterController.hideFilterOptions()
    }

    // Each new value replaces the adapter list with the full, unfiltered states and then empties
    // and unfocuses the search box.
    filterViewStateHolder.observe(viewLifecycleOwner, Observer { data ->
        data?.let {
            filterAdapter.updateFilters(data.states)
            binding.svSearch.setQuery("", false)
            binding.svSearch.clearFocus()

            val activeFilters = data.activeFilters
            // The button text gains a count only when filters are active. With 3 active it becomes
            // the filter_button string followed by " (3)"; with 0 it is the bare string.
            if (activeFilters > 0) eventHandler.onFiltersUpdated(activeFilters, "${resources.getString(L10nR.string.filter_button)} ($activeFilters)")
            else eventHandler.onFiltersUpdated(activeFilters, resources.getString(L10nR.string.filter_button))
        }
    })

    // Handles a single filter toggle: it reports the toggle, shows a "selected" or "removed"
    // snackbar based on the new value, then closes the panel.
    filterAdapter.onFilterClicked = { filter, value ->
        eventHandler.onFilterSelected(filter, value)
        showFilterSnackbar(root, this, if (value) L10nR.string.filter_selected else L10nR.string.filter_removed)
        filterController.hideFilterOptions()
    }

    // Clearing reports onFilterSelected with an empty name and a null value first, then
    // onFiltersCleared, before the snackbar and closing.
    filterAdapter.onFiltersCleared = {
        eventHandler.onFilterSelected("", null)
        eventHandler.onFiltersCleared()
        showFilterSnackbar(root, this, L10nR.string.filter_cleared)
        filterController.hideFilterOptions()
    }

    binding.svSearch.apply {
        setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                binding.svSearch.clearFocus()

                // Returning false leaves the SearchView's default submit handling in place once
                // focus is dropped.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Reads the query from the SearchView itself rather than from newText, together
                // with the last selected category.
                filterAdapter.refreshFilters(filterViewStateHolder, selectedCategory, binding)
                newText?.let {
                    trackSearch(it)
                }
                return true
            }

            private fun trackSearch(query: String) {
                // Each text change cancels the pending job and starts a new delay of
                // ANALYTICS_DEBOUNCE_DURATION, so at most one such job is pending. Nothing is
                // launched when the view has no lifecycle owner.
                analyticsDebounceJob.cancel()
                root.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope?.let { scope ->
                    analyticsDebounceJob = scope.launch {
                        delay(ANALYTICS_DEBOUNCE_DURATION)
                    }
                }
            }
        })
        setIconSize(resources.getDimensionPixelSize(ResourcesR.dimen.margin_m))

        findViewById<SearchView.SearchAutoComplete>(com.google.android.material.R.id.search_src_text)?.apply {
            setSelectAllOnFocus(true)
            // getDimension returns pixels, which is why the unit is COMPLEX_UNIT_PX. Select-all on
            // focus means typing replaces the previous query.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(ResourcesR.dimen.H6))
        }

    }

    binding.filterOptionsList.apply {
        layoutManager = LinearLayoutManager(activity)
        adapter = filterAdapter

        val dividerDrawable = ContextCompat.getDrawable(requireContext(), ResourcesR.drawable.divider_listitem)
        addItemDecoration(DividerItemDecoration.Builder(dividerDrawable).build())
    }

    return filterController
}

/**
 * Wraps per-event lambdas, each a no-op by default, in a FilterEventHandler and delegates to the
 * main setupFiltering. Note that the LiveData is the first parameter here.
 */
fun <T> T.setupFiltering(
    filterViewStateHolder: LiveData<FilterViewStateHolder>,
    screenType: ScreenType,
    screenSubType: ScreenSubType,
    onFiltersShown: () -> Unit = {},
    onFiltersHidden: () -> Unit = {},
    onCloseClicked: () -> Unit = {},
    onFilterSelected: (filter: String, value: Boolean?) -> Unit = { _, _ -> },
    onFiltersUpdated: (selectedFiltersCount: Int, filterButtonText: String) -> Unit = { _, _ -> },
    onFilterGroupExpanded: (title: String) -> Unit = {},
    onFiltersCleared: () -> Unit = {},
    root: View = requireView()
): FilterController where T : Fragment, T : FilterCapableFragment {

    val eventHandler = object : FilterEventHandler {
        override fun onFiltersShown() = onFiltersShown.invoke()
        override fun onFiltersHidden() = onFiltersHidden.invoke()
        override fun onCloseClicked() = onCloseClicked.invoke()
        override fun onFilterSelected(filter: String, isActive: Boolean?) = onFilterSelected.invoke(filter, isActive)
        override fun onFiltersUpdated(selectedCount: Int, buttonText: String) = onFiltersUpdated.invoke(selectedCount, buttonText)
        override fun onFilterGroupExpanded(title: String) = onFilterGroupExpanded.invoke(title)
        override fun onFiltersCleared() = onFiltersCleared.invoke()
    }

    return setupFiltering(eventHandler, screenType, screenSubType, filterViewStateHolder, root)
}

private fun <T> showFilterSnackbar(view: View, fragment: T, @StringRes message: Int)
        where T : Fragment, T : FilterCapableFragment {
    Snackbar.make(view, fragment.getString(message), Snackbar.LENGTH_LONG).show()
}

/**
 * Rebuilds the adapter list from the LiveData's current value, or an empty list if it is null. The
 * steps run in a fixed order: reset expansion, filter by category, then apply the search.
 */
private fun FilterRecyclerViewAdapter.refreshFilters(
    data: LiveData<FilterViewStateHolder>,
    selectedCategory: String?,
    binding: FilterLayoutBinding
) {
    val states = data.value?.states.orEmpty()
    updateFilters(applySearchQuery(applyCategoryFilter(resetExpanded(states), selectedCategory), binding.svSearch.query.toString()))
}

/**
 * Sets the view's click listener, replacing any listener it already had, and returns the
 * controller for chaining.
 */
fun FilterController.openWhenViewClicked(view: View): FilterController {
    view.setOnClickListener {
        showFilterOptions()
    }
    return this
}

/**
 * On each click, beforeBlock runs first and then the panel opens.
 */
fun FilterController.openWhenViewClicked(view: View, beforeBlock: () -> Unit): FilterController {
    view.setOnClickListener {
        beforeBlock()
        showFilterOptions()
    }
    return this
}

fun FilterController.open(): FilterController {
    showFilterOptions()
    return this
}

private fun applyCategoryFilter(
    filterViewStates: List<FilterViewState>,
    selectedCategory: String?
): List<FilterViewState> {
    // A null or empty category returns the list unchanged, so "more" entries stay unflattened.
    if (selectedCategory.isNullOrEmpty()) return filterViewStates

    // Flattens "more" entries, keeps only items and groups whose dimension matches, and drops
    // every other state type. partition keeps the original order within each side. For example,
    // [item A, group G, item B], all in the category, gives [G, A, B].
    val (groups, others) =
        filterViewStates.flattened()
            .filter {
                when (it) {
                    is FilterItemViewState -> it.dimension == selectedCategory
                    is FilterGroupViewState -> it.dimension == selectedCategory
                    else -> false
                }
            }
            .partition { it is FilterGroupViewState }

    return groups + others
}

/**
 * Applies search query to filters
 * - Title search (only for items that are not active)
 * - Active filters are always visible
 */
private fun applySearchQuery(
    filterViewStates: List<FilterViewState>,
    search: String
): List<FilterViewState> {
    if (search.isEmpty()) return filterViewStates

    val query = search.lowercase()

    val returnList = mutableListOf<FilterViewState>()

    // A group header is held here and emitted only just before the first surviving item that
    // follows it, so groups with no matches disappear. For example, [G1, "Red", "Blue", G2,
    // "Green"] with the query "bl" gives [G1, Blue].
    var group: FilterGroupViewState? = null
    fun MutableList<FilterViewState>.addItem(state: FilterViewState) {
        group?.also { add(it) }
        group = null
        add(state)
    }

    filterViewStates.flattened().forEach { state ->
        when (state) {
            is FilterGroupViewState -> {
                group = state
            }

            is FilterClearAllViewState -> {
                // The clear-all entry always survives, and it also emits any pending group header
                // ahead of itself.
                returnList.addItem(state)
            }

            is FilterItemViewState -> {

                // Both sides use Kotlin's locale-independent lowercase(), so matching ignores
                // case.
                val shouldBeAdded =
                    state.active ||
                            state.title.lowercase().contains(query)

                if (shouldBeAdded) returnList.addItem(state)
            }

            else -> Unit
        }
    }

    // show "no results"
    if (returnList.isEmpty()) {
        // This is reached only when no item or clear-all entry survived. A pending group on its
        // own is never emitted.
        returnList.add(FilterEmptyViewState)
    }

    return returnList
}

/**
 * Returns a lazy sequence in which each FilterMoreViewState is replaced by its underlyingItems and
 * every other state is kept as is. The "more" entry itself does not appear.
 */
private fun List<FilterViewState>.flattened() =
    this.asSequence()
        .map {
            when (it) {
                is FilterMoreViewState -> it.underlyingItems
                else -> listOf(it)
            }
        }
        .flatten()

/**
 * Sets expanded to false on each FilterMoreViewState in place and returns the same list. The state
 * objects held in the LiveData value are therefore changed too.
 */
private fun resetExpanded(filterViewStates: List<FilterViewState>) =
    filterViewStates
        .onEach { state ->
            when (state) {
                is FilterMoreViewState -> state.expanded = false
                else -> Unit
            }
        }

/**
 * The duration is in milliseconds, as passed to delay.
 */
private const val ANALYTICS_DEBOUNCE_DURATION = 500L
