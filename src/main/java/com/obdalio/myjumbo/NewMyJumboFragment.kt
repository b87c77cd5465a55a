/*
 * Shows the view model's list cells in a recycler and passes order and delivery callbacks from the
 * relevant-order banner into a screen-state tracking helper. onCreate starts the view model and
 * builds the announcement sheet creator. onViewCreated creates the tracking helper for the view's
 * lifecycle, attaches the adapter, begins observing cells and shows the sheet. The banner
 * callbacks use the helper, so they must arrive only after onViewCreated has run.
 */
package com.obdalio.myjumbo

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.obdalio.base.core.NavigatorFragment
import com.obdalio.base.firebase.ScreenTrackingData
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OrderResult
import com.obdalio.services.order.dto.Order
import com.obdalio.myjumbo.analytics.MyJumboStateTrackingHelper
import com.obdalio.myjumbo.analytics.deliveryCommunicationStateToDeliveryState
import com.obdalio.myjumbo.analytics.relevantOrderStatusToDeliveryState
import com.obdalio.myjumbo.databinding.FragmentNewMyJumboBinding
import com.obdalio.myjumbo.delivery.DeliveryCommunicationState
import com.obdalio.myjumbo.onboarding.OneHundredYearsAnnouncementBottomSheetCreator
import com.obdalio.myjumbo.order.RelevantOrderBannerFragment
import com.obdalio.uicomponent.lister.ListItemListAdapter
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class NewMyJumboFragment :
  NavigatorFragment<NewMyJumboViewModel, FragmentNewMyJumboBinding>(),
  RelevantOrderBannerFragment.IRelevantOrderBanner {

  /**
   * Built in onCreate because it needs requireContext() and layoutInflater, which a fragment lacks
   * at construction.
   */
  private lateinit var oneHundredYearsAnnouncementBottomSheetCreator:
      OneHundredYearsAnnouncementBottomSheetCreator

  override val bindingVariable: Int = BR.viewModel
  override val layoutId: Int = R.layout.fragment_new_my_jumbo
  override val viewModel: NewMyJumboViewModel by inject()
  private val adapter = ListItemListAdapter()
  /**
   * Set in onViewCreated; a banner callback arriving earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var myJumboStateAnalytics: MyJumboStateTrackingHelper

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel.start()
    oneHundredYearsAnnouncementBottomSheetCreator =
        OneHundredYearsAnnouncementBottomSheetCreator(requireContext(), layoutInflater)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The helper gets viewLifecycleOwner as a parameter, so each recreated view gets a fresh
    // helper bound to that view.
    myJumboStateAnalytics =
        getKoin().get<MyJumboStateTrackingHelper> { parametersOf(viewLifecycleOwner) }
    myJumboStateAnalytics.setFeaturedLinks(requireContext())

    binding.rvRoot.adapter = adapter
    // The observer is scoped to the view lifecycle and detaches when the view is destroyed; null
    // emissions are ignored, and each new list replaces the adapter contents.
    viewModel.cells.observe(
        viewLifecycleOwner,
        Observer {
          it?.let { list ->
            adapter.reset(list)
            binding.rvRoot.scrollToPosition(0)
          }
        })
    oneHundredYearsAnnouncementBottomSheetCreator.showBottomSheet()
  }

  override fun onOrderResult(orderResult: OrderResult?) {
    // A null result or null orders.data gives 0; a result holding three orders gives 3.
    val totalOrders = if (orderResult == null) 0 else orderResult.orders.data?.size ?: 0
    myJumboStateAnalytics.setTotalOrder(totalOrders, requireContext())

    setPageState(orderResult)
  }

  override fun onDeliveryCommunicationState(deliveryCommunicationState: DeliveryCommunicationState) {
    myJumboStateAnalytics.setScreenState(
        MyJumboStateTrackingHelper.deliveryCommunicationStateToDeliveryState(
            deliveryCommunicationState))
  }

  private fun setPageState(orderResult: OrderResult?) {
    val orders = orderResult?.orders?.data

    // Only the first order decides the state; a null result or an empty list selects none.
    val orderSelected = if (orderResult == null || orders.isNullOrEmpty()) null else orders[0]

    if (orderSelected == null) {
      myJumboStateAnalytics.setScreenState(
          MyJumboStateTrackingHelper.DeliveryState.START_ORDERING)
    } else if (Order.OrderType.DELIVERY == orderSelected.type && orderSelected.shipping != null) {
      // A delivery order that has shipping sets nothing here, leaving the state to
      // onDeliveryCommunicationState.
      return
    } else {
      // When the status has no mapping, the call returns null and the previous screen state stays.
      MyJumboStateTrackingHelper.relevantOrderStatusToDeliveryState(orderSelected.status)
          ?.let { myJumboStateAnalytics.setScreenState(it) }
    }
  }

  companion object {
    val TRACKING_DATA = ScreenTrackingData("mijn jumbo", "my jumbo", "my jumbo")

    @JvmStatic fun newInstance() = NewMyJumboFragment()
  }
}
