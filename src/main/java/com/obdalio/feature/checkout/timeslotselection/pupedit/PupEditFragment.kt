package com.obdalio.feature.checkout.timeslotselection.pupedit

import androidx.compose.ui.platform.ComposeView
import com.obdalio.feature.checkout.timeslotselection.pupedit.ui.PupEditScreen
import com.obdalio.feature.checkout.ui.CheckoutViewModel
import com.obdalio.uicompose.ComposeFragment
import com.obdalio.uicompose.theme.KompasTheme
import org.koin.androidx.viewmodel.ext.android.sharedStateViewModel

/**
 * Hosts the pick up point search inside the fragment based checkout. Searching, paging and store
 * selection are handled by [PupEditScreen] and its [PupEditViewModel]; this fragment only wires the
 * results back into the shared checkout model.
 */
class PupEditFragment : ComposeFragment() {

    private val checkoutViewModel by sharedStateViewModel<CheckoutViewModel>()

    override fun ComposeView.setContent() {
        setContent {
            KompasTheme {
                // The address is read once, when the screen is composed; the search starts there.
                PupEditScreen(
                    address = checkoutViewModel.userProfile?.address,
                    onCloseClicked = checkoutViewModel::cancelCheckout,
                    onBackClicked = checkoutViewModel::navigateBack,
                    onCancel = checkoutViewModel::cancelCheckout,
                    onStoreSelected = { store ->
                        // The shared checkout model gets the new store before navigating back, so
                        // the previous screen reads the updated selection.
                        checkoutViewModel.onPupStoreUpdated(store)
                        checkoutViewModel.navigateBack()
                    },
                )
            }
        }
    }
}
