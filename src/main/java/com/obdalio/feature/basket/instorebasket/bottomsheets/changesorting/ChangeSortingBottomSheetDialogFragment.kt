/*
 * Shows the change-sorting bottom sheet and relays sorting choices to the rest of the basket flow.
 * Its own view model emits sorting events, and once the view exists the fragment observes them and
 * republishes each ChangeSorting as the matching event on a view model shared across the basket
 * navigation graph.
 */
package com.obdalio.feature.basket.instorebasket.bottomsheets.changesorting

import android.os.Bundle
import android.view.View
import com.obdalio.base.core.NavigatorBottomSheetDialogFragment
import com.obdalio.feature.basket.BR
import com.obdalio.feature.basket.R
import com.obdalio.feature.basket.databinding.BottomSheetChangeSortingBinding
import com.obdalio.feature.basket.instorebasket.bottomsheets.InStoreBasketBottomSheetsViewModel
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeSortingBottomSheetDialogFragment : NavigatorBottomSheetDialogFragment<ChangeSortingBottomSheetViewModel, BottomSheetChangeSortingBinding>() {
    private val sortingViewModel by viewModel<ChangeSortingBottomSheetViewModel>()
    /**
     * Scoped to the nav_basket graph rather than to this fragment, so the same instance outlives
     * the dismissed sheet and is shared with other destinations in that graph.
     */
    private val bottomSheetsViewModel by koinNavGraphViewModel<InStoreBasketBottomSheetsViewModel>(navGraphId = R.id.nav_basket)

    override val viewModel: ChangeSortingBottomSheetViewModel get() = sortingViewModel
    override val bindingVariable: Int get() = BR.viewModel
    override val layoutId get() = R.layout.bottom_sheet_change_sorting

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forward the chosen sorting to the view model shared across the basket nav graph
        viewModel.events.observe(viewLifecycleOwner) { event ->
            if (event is ChangeSortingBottomSheetViewModel.SortingEvent.ChangeSorting) {
                bottomSheetsViewModel.events.value = InStoreBasketBottomSheetsViewModel.BottomSheetsEvent.ChangeSorting(event.type)
            }
        }
    }
}
