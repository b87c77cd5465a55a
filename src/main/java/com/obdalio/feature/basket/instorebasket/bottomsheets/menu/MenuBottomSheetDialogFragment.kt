/*
 * Shows the basket menu bottom sheet and passes its clear-basket request to a view model shared
 * across the nav_basket graph. The fragment watches the sheet's own events for the lifetime of the
 * view and turns ClearBasket into a BottomSheetsEvent.
 */
package com.obdalio.feature.basket.instorebasket.bottomsheets.menu

import android.os.Bundle
import android.view.View
import com.obdalio.base.core.NavigatorBottomSheetDialogFragment
import com.obdalio.feature.basket.BR
import com.obdalio.feature.basket.R
import com.obdalio.feature.basket.databinding.BottomSheetMenuBinding
import com.obdalio.feature.basket.instorebasket.bottomsheets.InStoreBasketBottomSheetsViewModel
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MenuBottomSheetDialogFragment :
    NavigatorBottomSheetDialogFragment<MenuBottomSheetViewModel, BottomSheetMenuBinding>() {

    override val viewModel: MenuBottomSheetViewModel by viewModel()
    /**
     * Scoped to the nav_basket navigation graph, not to this fragment, so other destinations in
     * that graph share this instance and it outlives the sheet.
     */
    private val bottomSheetsViewModel: InStoreBasketBottomSheetsViewModel by koinNavGraphViewModel(R.id.nav_basket)

    override val bindingVariable: Int get() = BR.viewModel

    override val layoutId: Int get() = R.layout.bottom_sheet_menu

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is MenuBottomSheetViewModel.MenuEvent.ClearBasket -> {
                    // Setting value directly requires the main thread, which holds here because
                    // LiveData observers run there.
                    bottomSheetsViewModel.events.value =
                        InStoreBasketBottomSheetsViewModel.BottomSheetsEvent.ClearBasket
                }
            }
        }
    }
}
