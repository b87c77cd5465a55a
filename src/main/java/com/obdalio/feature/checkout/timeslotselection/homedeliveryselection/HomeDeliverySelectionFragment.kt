/*
 * Shows a list of stores for home delivery and turns the results of its own view model into steps
 * of the shared checkout flow. The screen view model is built from checkout data: the delivery
 * stores, the home delivery address and the order id. The fragment attaches the list adapter,
 * observes the item list and the events, and then calls start. Each event becomes a CheckoutEvent
 * on the shared CheckoutViewModel, or a back navigation.
 */
package com.obdalio.feature.checkout.timeslotselection.homedeliveryselection

import android.os.Bundle
import android.view.View
import com.obdalio.base.core.BaseFragment
import com.obdalio.feature.checkout.BR
import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.databinding.FragmentHomeDeliverySelectionBinding
import com.obdalio.feature.checkout.timeslotselection.StoreItemViewModel
import com.obdalio.feature.checkout.ui.CheckoutViewModel
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.uicomponent.lister.SimpleListItemAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedStateViewModel
import org.koin.core.parameter.parametersOf

class HomeDeliverySelectionFragment : BaseFragment<HomeDeliverySelectionViewModel, FragmentHomeDeliverySelectionBinding>() {

    private val checkoutViewModel: CheckoutViewModel by sharedStateViewModel()

    /**
     * Koin resolves this lazily, so the three parameters are read from checkoutViewModel when the
     * view model is first used. Address and order id may be null if checkout has no home delivery
     * data or slot info yet.
     */
    private val homeDeliveryViewModel: HomeDeliverySelectionViewModel by inject {
        parametersOf(
            checkoutViewModel.deliveryStores.value,
            checkoutViewModel.locationSelectionData.value?.homeDeliveryData?.address,
            checkoutViewModel.orderTimeSlotInfo?.orderId
        )
    }

    override val viewModel: HomeDeliverySelectionViewModel get() = homeDeliveryViewModel
    override val bindingVariable: Int get() = BR.viewModel
    override val layoutId: Int get() = R.layout.fragment_home_delivery_selection

    private val adapter = SimpleListItemAdapter<StoreItemViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.homeDeliveryRecycler.adapter = adapter

        // Each emission replaces the whole adapter contents rather than merging into them.
        viewModel.itemsList.observe(viewLifecycleOwner) {
            adapter.reset(it)
        }

        viewModel.event.observe(viewLifecycleOwner, { event: HomeDeliverySelectionViewModel.HomeDeliveryEvent ->
            when (event) {
                is HomeDeliverySelectionViewModel.HomeDeliveryEvent.Success -> checkoutViewModel.moveToStateWithEvent(
                    CheckoutEvent.OnReservationCompleted(event.bookingData)
                )
                is HomeDeliverySelectionViewModel.HomeDeliveryEvent.Error -> checkoutViewModel.moveToStateWithEvent(
                    if (event.isFullyBooked) {
                        CheckoutEvent.OnFullyBooked
                    } else {
                        CheckoutEvent.OnReservationError
                    }
                )
                is HomeDeliverySelectionViewModel.HomeDeliveryEvent.ValidateOrder -> {
                    // The order id is forwarded so checkout uses the order-specific event instead
                    // of OnReservationCompleted.
                    checkoutViewModel.moveToStateWithEvent(CheckoutEvent.OnSlotSelectedForOrder(event.orderId, event.bookingData))
                }
                is HomeDeliverySelectionViewModel.HomeDeliveryEvent.Close -> checkoutViewModel.navigateBack()
            }
        })

        // Observers are attached first, so results that start produces reach the list and the
        // event handling.
        viewModel.start()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen tracks it again.
        viewModel.trackScreen()
    }
}
