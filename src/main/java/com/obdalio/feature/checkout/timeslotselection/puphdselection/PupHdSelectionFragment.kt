/*
 * This fragment shows a list of PupHdSelectionItemDeliveryTypeViewModel items from its own view
 * model and turns that view model's results into navigation. It shares TimeSlotSelectionViewModel
 * with the enclosing activity. That shared model supplies the previous address, previous store and
 * entry source, receives home-delivery edit requests and sends edit results back. Those results
 * are passed into this screen's view model. The shared model must already hold its previous
 * address and store when this fragment's view model is first created.
 */
package com.obdalio.feature.checkout.timeslotselection.puphdselection

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.base.core.BaseFragment
import com.obdalio.feature.checkout.BR
import com.obdalio.feature.checkout.CheckoutNavigation
import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.databinding.FragmentPupHdSelectionBinding
import com.obdalio.feature.checkout.timeslotselection.TimeSlotSelectionViewModel
import com.obdalio.uicomponent.lister.SimpleListItemAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class PupHdSelectionFragment :
    BaseFragment<PupHdSelectionViewModel, FragmentPupHdSelectionBinding>() {

    override val layoutId: Int get() = R.layout.fragment_pup_hd_selection
    override val bindingVariable: Int get() = BR.viewModel

    private val timeSelectionViewModel: TimeSlotSelectionViewModel by sharedViewModel()
    /**
     * These parameters are read only when viewModelInstance is first used, which is in onCreate
     * through start. The shared model's values must therefore be set by then.
     */
    private val viewModelInstance: PupHdSelectionViewModel by viewModel {
        parametersOf(
            timeSelectionViewModel.previousAddress,
            timeSelectionViewModel.previousStore
        )
    }

    private val checkoutNavigation: CheckoutNavigation by inject()
    /**
     * The adapter belongs to the fragment, not the view, so it outlives view recreation. reset
     * swaps in the whole list on each emission.
     */
    private val adapter = SimpleListItemAdapter<PupHdSelectionItemDeliveryTypeViewModel>()

    override val viewModel: PupHdSelectionViewModel get() = viewModelInstance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, so start runs once per fragment instance and not again each time the
        // view is recreated.
        viewModel.start(entrySource = timeSelectionViewModel.entrySource)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is tracked again when the user returns from another
        // screen.
        viewModel.trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.pupHdSelectionRecycler) {
            layoutManager = LinearLayoutManager(requireContext())
            // Inside this with block, a bare "adapter" would mean RecyclerView.adapter, so the
            // fragment's field is qualified.
            adapter = this@PupHdSelectionFragment.adapter
        }

        // The observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed. Re-creating the view does not register them twice.
        viewModel.items.observe(viewLifecycleOwner, Observer { adapter.reset(it) })

        viewModel.result.observe(viewLifecycleOwner, Observer {
            when (it) {
                is PupHdSelectionViewModel.PupHDSelectionResult.ContinueWithSlotSelection -> {
                    // All the data the slot-selection step needs comes from the result itself, not
                    // from this fragment.
                    checkoutNavigation.navigateToSlotSelection(
                        navController = navController,
                        stores = it.stores,
                        deliveryType = it.deliveryType,
                        storeNamePup = it.storeNamePup,
                        homeDeliveryLookupResult = it.homeDeliveryLookupResult
                    )
                }

                PupHdSelectionViewModel.PupHDSelectionResult.EditPup -> {
                    checkoutNavigation.navigateToPupEdit(navController = navController)
                }

                PupHdSelectionViewModel.PupHDSelectionResult.EditHd -> {
                    // Home-delivery editing goes through the shared model instead of navigating
                    // from here. Its outcome returns through editResult below.
                    timeSelectionViewModel.goToEditHd()
                }
            }
        })

        // Edit outcomes published on the shared model are passed into this screen's view model. A
        // home-delivery edit sends its lookup result, and a pickup edit sends the chosen store.
        timeSelectionViewModel.editResult.observe(
            viewLifecycleOwner,
            Observer {
                when (it) {
                    is TimeSlotSelectionViewModel.EditResult.HdEdit ->
                        viewModel.updateHdData(it.homeDeliveryLookupResult)

                    is TimeSlotSelectionViewModel.EditResult.PupEdit ->
                        viewModel.updatePupData(it.store)
                }
            }
        )
    }
}
