package com.obdalio.uicomponent.sort

import java.util.WeakHashMap
import kotlin.properties.ReadOnlyProperty

internal object SortViewModelRegistry {

    // Falls back to an empty model when no view model was registered for the fragment
    // (e.g. after the fragment was recreated by the system).
    val resolver =
        ReadOnlyProperty<SortBottomDialogFragment, SortViewModel> { sortFragment, _ ->
            try {
                get(sortFragment)
            } catch (e: IllegalArgumentException) {
                object : SortViewModel {
                    override fun onSortClicked(sort: String) {
                    }

                    override val sortOptions: List<SortOption>
                        get() = emptyList()
                    override val activeOption: String?
                        get() = ""
                }
            }
        }

    /**
     * Weak keys drop entries once a fragment is garbage collected, so the registry never keeps it
     * alive.
     */
    private val registry = WeakHashMap<SortBottomDialogFragment, SortViewModel>()

    /**
     * Throws IllegalArgumentException when nothing is registered, which resolver catches.
     */
    fun get(sortFragment: SortBottomDialogFragment): SortViewModel =
        registry[sortFragment]
            ?: throw IllegalArgumentException("No SortViewModel found for given sort fragment")

    /**
     * Replaces any model already registered for the same fragment.
     */
    fun set(sortFragment: SortBottomDialogFragment, sortViewModel: SortViewModel) {
        registry[sortFragment] = sortViewModel
    }
}
