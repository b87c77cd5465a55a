/*
 * Opens the sort sheet from a fragment that implements SortCapableFragment. The list overload
 * wraps the options, the active key and the callback into an anonymous SortViewModel. The model
 * overload then registers that model and shows the sheet.
 */
package com.obdalio.uicomponent.sort

import androidx.fragment.app.Fragment

fun <T> T.showSortDialog(
    options: List<SortOption>,
    activeOption: String?,
    onDismissListener: () -> Unit = {},
    onSelected: (String) -> Unit
) where T : Fragment, T : SortCapableFragment {
    showSortDialog(
        sortViewModel = object : SortViewModel {
            override val sortOptions = options
            override val activeOption = activeOption
            override fun onSortClicked(sort: String) {
                onSelected(sort)
            }
        },
        onDismissListener = onDismissListener
    )
}

fun <T> T.showSortDialog(
    sortViewModel: SortViewModel,
    onDismissListener: () -> Unit = {}
) where T : Fragment, T : SortCapableFragment {
    val sortFragment = SortBottomDialogFragment.newInstance(onDismissListener)
    // The model must be registered before show(), because the sheet resolves its model during view
    // creation.
    SortViewModelRegistry.set(sortFragment, sortViewModel)
    sortFragment.show(parentFragmentManager, SortBottomDialogFragment.TAG)
}
