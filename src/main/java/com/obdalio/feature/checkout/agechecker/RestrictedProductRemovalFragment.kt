/*
 * Lists the restricted products received through navigation arguments and turns the screen's
 * button events into tracking calls and calls on the age-checker view model. The arguments are
 * passed into this screen's view model through Koin parameters. onViewCreated fills the list from
 * that view model and then observes its events for the life of the view. Each event is tracked
 * first and then forwarded to AgeCheckerViewModel, which Koin scopes to the host activity, so
 * other screens in that activity see the same instance.
 */
package com.obdalio.feature.checkout.agechecker

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdalio.base.core.BaseFragment
import com.obdalio.feature.checkout.BR
import com.obdalio.feature.checkout.CheckoutTrackingHelper
import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.databinding.FragmentRestrictedProductRemovalBinding
import com.obdalio.uicomponent.lister.SimpleListAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RestrictedProductRemovalFragment : BaseFragment<RestrictedProductRemovalViewModel, FragmentRestrictedProductRemovalBinding>() {

    val args: RestrictedProductRemovalFragmentArgs by navArgs()
    private val ageCheckerViewModel: AgeCheckerViewModel by sharedViewModel()
    private val trackingHelper: CheckoutTrackingHelper by inject()
    /**
     * Built lazily on first access, so the arguments bundle must already be set by then. Only the
     * inner product list is passed on, not the whole model.
     */
    override val viewModel: RestrictedProductRemovalViewModel by viewModel { parametersOf(args.restrictedProducts.restrictedProducts) }

    private val adapter: SimpleListAdapter<RestrictedProductViewModel> =
        SimpleListAdapter { R.layout.listitem_restricted_product }

    override val bindingVariable: Int
        get() = BR.viewModel
    override val layoutId: Int
        get() = R.layout.fragment_restricted_product_removal

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs again each time the view is recreated, so the rows are rebuilt from the view
        // model's list. Each row keeps only the product's sku and name.
        adapter.reset(viewModel.restrictedProducts.map { restrictedProduct -> RestrictedProductViewModel(restrictedProduct.sku, restrictedProduct.name) })

        binding.rvProductList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is needed because inside apply, a plain adapter would mean the
            // RecyclerView's own property.
            adapter = this@RestrictedProductRemovalFragment.adapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        // Using the view lifecycle removes the observer when the view is destroyed, so recreating
        // the view does not stack up duplicate observers.
        viewModel.events.observe(viewLifecycleOwner, Observer {
            when (it) {
                is RestrictedProductRemovalViewModel.Events.UpdateBirthday -> {
                    trackingHelper.trackTransitionToDateOfBirthFromRemovalOfProducts()
                    ageCheckerViewModel.notifyDateOfBirthRequested()
                }

                is RestrictedProductRemovalViewModel.Events.Cancelled -> {
                    trackingHelper.trackCloseButtonClick(CheckoutTrackingHelper.ScreenName.REMOVAL_OF_PRODUCTS)
                    ageCheckerViewModel.notifyCancelledProcess()
                }

                is RestrictedProductRemovalViewModel.Events.RemoveRestrictedProducts -> {
                    trackingHelper.trackAgeCheckerRemovalOfProducts()
                    // The list comes from the event, which always carries the view model's full
                    // list.
                    ageCheckerViewModel.removeRestrictedProducts(it.restrictedProducts)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen records another screen view.
        trackingHelper.trackScreen(requireActivity(), CheckoutTrackingHelper.ScreenName.REMOVAL_OF_PRODUCTS)
    }
}
