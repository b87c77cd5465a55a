/*
 * Shows a horizontal list of days and a vertical list of time slots for checkout and turns the
 * user's choices and the screen view model's events into checkout-flow steps. It reads order,
 * entry and location data from the shared checkout view model, passes it to SlotSelectionViewModel
 * once in onCreate, and then observes that view model's day lists, slot lists and events. Taps on
 * days and slots go back to the screen view model by index, while validation, reservation, errors
 * and store selection are forwarded to the checkout view model. The close button and the
 * no-availability dialog both cancel the whole checkout.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdalio.base.core.BaseFragment
import com.obdalio.feature.checkout.BR
import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.databinding.FragmentSlotSelectionBinding
import com.obdalio.feature.checkout.ui.CheckoutViewModel
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.process.TimeSlotSelectionResult
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.uicomponent.lister.SimpleListItemAdapter
import org.koin.androidx.viewmodel.ext.android.sharedStateViewModel
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import com.obdalio.uicomponent.R as UiComponentR

class SlotSelectionFragment : BaseFragment<SlotSelectionViewModel, FragmentSlotSelectionBinding>() {
    /**
     * Koin's sharedStateViewModel scopes this to the host activity, so other checkout screens see
     * the same order and location state.
     */
    private val checkoutViewModel by sharedStateViewModel<CheckoutViewModel>()
    /**
     * The parameters are read lazily on first access, so the order id may be null, and the flag is
     * true only when home delivery data is present at that moment.
     */
    override val viewModel: SlotSelectionViewModel by stateViewModel {
        parametersOf(
            checkoutViewModel.orderTimeSlotInfo?.orderId,
            checkoutViewModel.locationSelectionData.value?.homeDeliveryData != null
        )
    }
    override val bindingVariable: Int = BR.viewModel
    override val layoutId: Int = R.layout.fragment_slot_selection

    private val daysAdapter = SimpleListItemAdapter<SlotDayItemViewModel>()
    private val slotsAdapter = SimpleListItemAdapter<SlotItemViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment creation rather than per view, using a snapshot of the location
        // LiveData value; a missing profile or store gives an empty complex number.
        viewModel.start(
            entrySource = checkoutViewModel.entrySource,
            previousSlot = checkoutViewModel.previousReservedSlot,
            locationSelectionData = checkoutViewModel.locationSelectionData.value,
            complexNumber = checkoutViewModel.userProfile?.store?.complexNumber.orEmpty()
        )
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from the background or from another screen tracks
        // the screen again.
        viewModel.trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.daysRecycler.adapter = daysAdapter
        binding.slotsRecycler.apply {
            adapter = slotsAdapter
            addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
        }

        // Checkout toolbar initialization
        with(binding.toolbar) {
            // If the menu has no close item, no listener is set and the button stays hidden.
            menu.findItem(UiComponentR.id.menu_close)?.apply {
                isVisible = true
                setOnMenuItemClickListener {
                    close()
                    true
                }
            }
            setNavigationIcon(UiComponentR.drawable.ic_back_button)
            setNavigationOnClickListener { checkoutViewModel.navigateBack() }
        }

        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is SlotSelectionViewModel.SlotSelectionEvent.ScrollAfterDayItemSelected -> {
                    // scrollToPositionWithOffset exists only on LinearLayoutManager, and scrolling
                    // an empty list would target a position that doesn't exist.
                    if (daysAdapter.itemCount != 0 && binding.daysRecycler.layoutManager is LinearLayoutManager) {
                        val layoutManager = binding.daysRecycler.layoutManager as LinearLayoutManager
                        // Places the selected cell's start edge this far from the list start so
                        // the cell ends up centred, e.g. root 1080px and cell 200px gives 540 −
                        // 100 = 440.
                        val offset =
                            (binding.root.width / 2) -
                                    (resources.getDimension(R.dimen.timeslot_cell_width).toInt() / 2)
                        // On the first load the selected day is aligned to the start edge instead
                        // of being centred.
                        layoutManager.scrollToPositionWithOffset(
                            event.selectedItem,
                            if (event.isFirstLoad) 0 else offset
                        )
                    }
                }
                is SlotSelectionViewModel.SlotSelectionEvent.ValidateOrder -> {
                    // A null order id is sent as an empty string.
                    checkoutViewModel.moveToStateWithEvent(
                        CheckoutEvent.OnSlotSelectedForOrder(
                            orderId = event.orderId.orEmpty(),
                            bookingData = event.bookingData
                        )
                    )
                }
                is SlotSelectionViewModel.SlotSelectionEvent.NoAvailabilityWarning -> {
                    showNoAvailabilityWarning()
                }
                is SlotSelectionViewModel.SlotSelectionEvent.Success -> {
                    // Goes through the view model set on the binding, so if none is bound,
                    // tracking is skipped but the checkout still advances.
                    binding.viewModel?.trackReservation(event.bookingData.booking.storeId)
                    checkoutViewModel.moveToStateWithEvent(
                        CheckoutEvent.OnReservationCompleted(
                            bookingData = event.bookingData
                        )
                    )
                }
                is SlotSelectionViewModel.SlotSelectionEvent.Error -> {
                    // Clears the loading state before handing off, then picks the fully-booked
                    // route only when the event flags that slot as full and the generic
                    // reservation error otherwise.
                    binding.viewModel?.resetLoading()
                    val checkoutEvent = if (event.fullyBookedSlot) {
                        CheckoutEvent.OnFullyBooked
                    } else {
                        CheckoutEvent.OnReservationError
                    }
                    checkoutViewModel.moveToStateWithEvent(checkoutEvent)
                }
                is SlotSelectionViewModel.SlotSelectionEvent.ShowHomeStoreSelection -> {
                    checkoutViewModel.processTimeSlotSelectionResult(
                        TimeSlotSelectionResult.ShowStoreSelection(event.deliveryStoresModel)
                    )
                }
                // Only sent on the reservation bus, never to this screen.
                SlotSelectionViewModel.SlotSelectionEvent.FinishFlow -> Unit
            }
        }

        viewModel.listOfSlots.observe(viewLifecycleOwner) {
            // Jumps to the top before replacing the items so a newly chosen day's slots start from
            // their first entry.
            binding.slotsRecycler.scrollToPosition(0)
            slotsAdapter.reset(it)
        }

        viewModel.listOfDays.observe(viewLifecycleOwner) {
            daysAdapter.reset(it)
        }

        // Adapter selections pass through as bare positions, so the view model must index into the
        // same list it last published.
        daysAdapter.onItemSelected.observe(viewLifecycleOwner) { idx ->
            viewModel.notifySelectedDay(idx)
        }
        slotsAdapter.onItemSelected.observe(viewLifecycleOwner) { idx ->
            viewModel.notifySelectedSlot(idx)
        }
    }

    private fun showNoAvailabilityWarning() {
        // Confirming the dialog ends the checkout, the same as the toolbar close item.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.slot_selection_no_availability_title)
            .setMessage(R.string.slot_selection_no_availability_description)
            .setPositiveButton(R.string.button_ok) { _, _ -> close() }
            .show()
    }

    private fun close() {
        // Cancels the entire checkout, whereas the navigation icon only steps back through
        // navigateBack.
        checkoutViewModel.cancelCheckout()
    }
}
