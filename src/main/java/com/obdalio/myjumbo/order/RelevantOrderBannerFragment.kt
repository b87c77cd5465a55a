/*
 * Fetches the user's relevant order through a loader and shows the banner that fits its status.
 * The result goes to the view model: the first order is converted to the legacy Order model and
 * stored in relevantOrder, and an empty result sets orderStatus to NewOrder. Each change of
 * orderStatus runs loadBannersForRelevantOrder, which reads relevantOrder and orderStatus together
 * and fills the open order, pickup, home delivery or delivery communication banner. A parent
 * fragment that implements IRelevantOrderBanner receives the raw loader result and the delivery
 * communication state. The fragment also listens for configuration changes from the moment its
 * view is built until onDestroy.
 */
package com.obdalio.myjumbo.order

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.loader.app.LoaderManager
import androidx.navigation.fragment.findNavController
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.threading.ThreadingManager
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler
import com.obdalio.base.core.BaseFragment
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.basketlegacy.classwiring.ecommerce.EComClassWiring
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OrderResult
import com.obdalio.basketlegacy.domain.data.ecommerce.Order
import com.obdalio.configuration.classwiring.ConfigurationClassWiring
import com.obdalio.configuration.dao.listener.JumboConfigurationListener
import com.obdalio.myjumbo.BR
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.analytics.MyJumboTrackingHelper
import com.obdalio.myjumbo.databinding.JumboRelevantOrderBannerLayoutBinding
import com.obdalio.myjumbo.delivery.DeliveryCommunicationState
import com.obdalio.myjumbo.delivery.DeliveryCommunicationView
import com.squareup.moshi.Moshi
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date
import java.util.Locale

class RelevantOrderBannerFragment :
    BaseFragment<RelevantOrderBannerViewModel, JumboRelevantOrderBannerLayoutBinding>(),
    JumboConfigurationListener {

    override val viewModel: RelevantOrderBannerViewModel by viewModel()

    /**
     * Filled from the online configuration in initView and refreshed in
     * onJumboConfigurationChanged.
     */
    private var notYetOrderedSearchTag: String? = null

    private val navigation: MyJumboNavigation by inject()
    private val trackingHelper: MyJumboTrackingHelper by inject()

    /**
     * Assigned in initView, so initObservers and showDeliveryCommunicationBanner may only run
     * after initView.
     */
    private lateinit var deliveryCommunicationView: DeliveryCommunicationView

    override val bindingVariable: Int = BR.viewModel

    override val layoutId = R.layout.jumbo_relevant_order_banner_layout

    /**
     * Holds the reorder, open order, pickup and home delivery banners in that order.
     * getVisibleBanner depends on this order.
     */
    private val bannersList = mutableListOf<JumboRelevantOrderBannerView>()

    /**
     * Callbacks for a parent fragment. onOrderResult receives null when loading fails.
     * onDeliveryCommunicationState is called on each non-null delivery view info.
     */
    interface IRelevantOrderBanner {
        fun onOrderResult(order: OrderResult?)
        fun onDeliveryCommunicationState(state: DeliveryCommunicationState)
    }

    /**
     * Set in onAttach only when the parent fragment implements the interface. Otherwise it stays
     * null, and every ?. call on it does nothing.
     */
    private var listener: IRelevantOrderBanner? = null

    companion object {
        private const val BUNDLE_RELEVANT_ORDER = "bundle_relevant_order"
        /**
         * Identifies the loader for restartLoader, so each fetch replaces the previous request
         * under the same id.
         */
        private const val LOADER_ID_RELEVANT_ORDER = 0
        private const val DUTCH_DATE_FORMATTER = "EEEE d MMM"
        private const val DUTCH_TIME_FORMATTER = "EEEE HH:mm"
        const val RELEVANT_ORDER_BANNER_FRAGMENT_TAG = "relevant_order_banner_fragment"

        fun newInstance(): RelevantOrderBannerFragment {
            return RelevantOrderBannerFragment()
        }
    }

    /**
     * Returns the first banner in bannersList whose visibility is VISIBLE, or null if every banner
     * is hidden or gone. fetchRelevantOrder uses it to mark that banner busy while the request
     * runs.
     */
    private fun getVisibleBanner(): JumboRelevantOrderBannerView? {
        val findVisible = bannersList.firstOrNull {
            it.visibility == View.VISIBLE
        }
        return findVisible
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.orderUpdate.observe(viewLifecycleOwner, Observer {
            // needs to be added to kick the liveData.
        })
        viewModel.relevantOrder.observe(viewLifecycleOwner, Observer {
            // added to kick the liveData.
        })
        // Only this observer acts. Every emitted status, including None, re-evaluates which banner
        // to fill.
        viewModel.orderStatus.observe(viewLifecycleOwner, Observer {
            loadBannersForRelevantOrder()
        })

        // A restored order is put into the view model before the loader is restarted, so the
        // banners have data while the fresh request runs.
        if (savedInstanceState != null) {
            savedInstanceState.getParcelable<Order>(BUNDLE_RELEVANT_ORDER)?.let {
                viewModel.relevantOrder.value = it
            }
        }
        // initView must come before initObservers and fetchRelevantOrder. It assigns the lateinit
        // deliveryCommunicationView and fills bannersList, and those two methods read them.
        initView(view)
        viewModel.events.observe(viewLifecycleOwner, Observer { event ->
            handleOrderBannerEvent(event)
        })
        initObservers()
        fetchRelevantOrder()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only on first creation.
        viewModel.getTimeSlot()
    }

    /**
     * Maps one-off view model events to navigation. Any event without its own branch is ignored.
     */
    private fun handleOrderBannerEvent(event: RelevantOrderBannerViewModel.Event) {
        when (event) {
            RelevantOrderBannerViewModel.Event.NavigateToReserveTimeSlot -> {
                navigation.navigateToReserveTimeslot(requireActivity(), null, "mijn jumbo")
            }
            RelevantOrderBannerViewModel.Event.NavigateToMyOrders -> {
                navigation.navigateToOrderHistory(findNavController())
            }
            RelevantOrderBannerViewModel.Event.NavigateToService -> {
                navigation.navigateToServiceTab(requireActivity())
            }
            else -> {
            }
        }
    }

    private fun initObservers() {
        deliveryCommunicationView.initObservers(this)

        // Forwards only non-null infos, passing just their state to the listener.
        deliveryCommunicationView.viewModel.deliveryViewInfo.observe(viewLifecycleOwner, Observer {
            it?.let {
                listener?.onDeliveryCommunicationState(it.state)
            }
        })
    }

    private fun initView(view: View) {
        val layoutReorder = binding.layoutReorder.robReorder
        val layoutOpenOrder = view.findViewById<JumboRelevantOrderBannerView>(R.id.layout_open_oder)!!
        val layoutProcessingPup = view.findViewById<JumboRelevantOrderBannerView>(R.id.layout_processing_pup)!!
        val layoutProcessingHd = view.findViewById<JumboRelevantOrderBannerView>(R.id.layout_processing_hd)!!
        // Cleared first so a recreated view does not keep banner views from a previous view
        // hierarchy.
        bannersList.clear()
        bannersList.add(layoutReorder)
        bannersList.add(layoutOpenOrder)
        bannersList.add(layoutProcessingPup)
        bannersList.add(layoutProcessingHd)

        notYetOrderedSearchTag = ConfigurationClassWiring.getJumboConfigurationDao()
            .configuration.onlineConfiguration.notYetOrderedSearchTag
        deliveryCommunicationView =
            view.findViewById<DeliveryCommunicationView>(R.id.v_delivery_communication)!!

        // Register for configuration changes
        ConfigurationClassWiring.getJumboConfigurationDao().addListener(this)
    }

    /**
     * Does nothing until both relevantOrder and orderStatus hold values. Statuses such as None and
     * NewOrder fall into the empty else branch, so no banner is filled for them here.
     */
    private fun loadBannersForRelevantOrder() {
        val order = viewModel.relevantOrder.value ?: return
        val relevantOrderStatus = viewModel.orderStatus.value ?: return

        when (relevantOrderStatus) {
            RelevantOrderBannerViewModel.RelevantOrderStatus.Open -> {
                showOpenOrderBanner(order)
            }
            RelevantOrderBannerViewModel.RelevantOrderStatus.DeliveryCommunication -> {
                showDeliveryCommunicationBanner(order)
            }
            RelevantOrderBannerViewModel.RelevantOrderStatus.PickUp -> {
                showProcessingPupBanner(order)
            }
            RelevantOrderBannerViewModel.RelevantOrderStatus.HomeDelivery -> {
                showProcessingHdBanner(order)
            }
            else -> {
            }
        }
    }

    /**
     * restartLoader discards a running loader with the same id. layoutBanner is shared by the
     * loader callbacks, so the banner marked busy at start is the one made clickable again on
     * success or failure.
     */
    private fun fetchRelevantOrder() {
        var layoutBanner: JumboRelevantOrderBannerView? = null
        LoaderManager.getInstance(this)
            .restartLoader(
                LOADER_ID_RELEVANT_ORDER,
                null,
                object : JumboBaseLoaderResultHandler<OrderResult>() {
                    override fun onCreateBaseLoader(): JumboBaseLoader<OrderResult> {
                        return object : JumboBaseLoader<OrderResult>(activity) {
                            override fun onStartLoading(loaderCallback: ThreadingManager.CafTaskResultHandler<OrderResult>) {
                                // Captured when loading starts. If no banner is visible, it is
                                // null and the busy and clickable calls are skipped.
                                layoutBanner = getVisibleBanner()
                                layoutBanner?.setBusyState()
                                EComClassWiring.classFactory.eComManager
                                    .getRelevantOrder(loaderCallback)
                            }
                        }
                    }

                    override fun onLoaderTaskSuccess(data: OrderResult) {
                        // The status is reset to None first, so the banner logic restarts from an
                        // empty state before the new order is stored.
                        showNoBanners()

                        val orderList = data.orders.data
                        if (!orderList.isNullOrEmpty()) {
                            // Only the first order in the list is used. On success this branch
                            // writes only relevantOrder; the banner is filled the next time
                            // orderStatus is emitted.
                            val order = orderList[0]
                            viewModel.relevantOrder.value = order.toLegacyOrder()
                        } else {
                            viewModel.orderStatus.value =
                                RelevantOrderBannerViewModel.RelevantOrderStatus.NewOrder
                        }
                        layoutBanner?.setClickableState()
                        listener?.onOrderResult(data)
                    }

                    // A failure leaves relevantOrder as it was. The status goes to None and the
                    // parent gets null.
                    override fun onLoaderTaskFailed(e: CafException) {
                        showNoBanners()
                        layoutBanner?.setClickableState()
                        listener?.onOrderResult(null)
                    }
                }
            )
    }

    private fun showNoBanners() {
        viewModel.orderStatus.value = RelevantOrderBannerViewModel.RelevantOrderStatus.None
    }

    private fun showOpenOrderBanner(relevantOrder: Order) {
        val view = view ?: return

        val orderTime: String?
        val orderDay: Long?

        if (relevantOrder.type == Order.OrderType.DELIVERY) {
            val deliveryDetails = relevantOrder.delivery
            orderTime = deliveryDetails?.time
            orderDay = deliveryDetails?.date
        } else if (relevantOrder.type == Order.OrderType.PICKUP) {
            val orderDetails = relevantOrder.pickup
            orderTime = orderDetails?.time
            orderDay = orderDetails?.date
        } else {
            orderTime = ""
            orderDay = 0L
        }

        // The date is formatted with DUTCH_DATE_FORMATTER, followed by a space and the time.
        // capitalize raises only the first character, so a formatted date that starts with a
        // lowercase letter gains a capital and the rest is unchanged.
        view.findViewById<TextView>(R.id.tv_open_order_date)!!.text =
            "${DateFormatUtil.getDutchFormatter(DUTCH_DATE_FORMATTER)
                .format(Date(orderDay ?: 0L).toInstant())} $orderTime".capitalize(Locale.getDefault())

        // A cutoff value of 0 means there is no cutoff, so the row is hidden. Otherwise it shows
        // the cutoff as weekday and time.
        if (relevantOrder.getNotNullOrderCutOffDate() != 0L) {
            binding.layoutOpenOder.tvOpenOrderCutoffDate.visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_open_order_cutoff_date)!!.text =
                getString(
                    R.string.relevant_order_cutoff_date,
                    DateFormatUtil
                        .getDutchFormatter(DUTCH_TIME_FORMATTER)
                        .format(Date(relevantOrder.getNotNullOrderCutOffDate()).toInstant())
                )
        } else {
            binding.layoutOpenOder.tvOpenOrderCutoffDate.visibility = View.GONE
        }

        view.findViewById<Button>(R.id.btn_start_open_order)?.let { removeOrderButton ->
            removeOrderButton.setOnClickListener {
                trackingHelper.trackOpenAmendOrderEvent(getString(R.string.button_change))
                // Reads the order from the view model at click time rather than the captured
                // relevantOrder, so it navigates with whatever order is current then.
                viewModel.relevantOrder.value?.let { order ->
                    navigation.navigateToAmendOrder(findNavController(), order.id)
                }
            }
        }
    }

    private fun showProcessingPupBanner(order: Order?) {
        val view = view ?: return
        if (order == null) return

        // Pickup details are optional. Without them both text fields are emptied, so text from an
        // earlier order does not remain.
        val tvOrderTime = view.findViewById<TypefaceTextView>(R.id.processing_pup_order_row_hour)!!
        val tvOrderDate = view.findViewById<TypefaceTextView>(R.id.processing_pup_order_date)!!

        val orderDetails = order.pickup

        if (orderDetails == null) {
            tvOrderTime.text = ""
            tvOrderDate.text = ""
        } else {
            val formatter = DateFormatUtil.getDutchFormatter(DUTCH_DATE_FORMATTER)

            tvOrderTime.text = orderDetails.time
            tvOrderDate.text =
                formatter.format(Date(orderDetails.date).toInstant()).capitalize(Locale.getDefault())
        }

        // Tapping the banner and tapping its barcode button both open the barcode for this order.
        binding.layoutProcessingPup.root.setOnClickListener {
            navigation.navigateToShowBarcode(requireContext(), order.id)
        }

        binding.layoutProcessingPup.btPupBarcode.setOnClickListener {
            navigation.navigateToShowBarcode(requireContext(), order.id)
        }

        val tvOrderStatus = view.findViewById<TypefaceTextView>(R.id.processing_pup_text)!!
        // Only PROCESSING shows the processing label. Every other status shows the ready to pick
        // up label.
        if (order.status == Order.OrderStatus.PROCESSING) {
            tvOrderStatus.text = resources.getText(R.string.orders_label_orderStatusProcessing)
        } else {
            tvOrderStatus.text = resources.getText(R.string.orders_label_orderStatusReadyToPickUp)
        }
    }

    /**
     * Mirrors showProcessingPupBanner using the delivery details. Tapping opens the order detail
     * instead of the barcode.
     */
    private fun showProcessingHdBanner(order: Order?) {
        val view = view ?: return
        if (order == null) return

        val tvOrderTime = view.findViewById<TypefaceTextView>(R.id.processing_hd_order_row_hour)!!
        val tvOrderDate = view.findViewById<TypefaceTextView>(R.id.processing_hd_order_date)!!

        val orderDetails = order.delivery
        if (orderDetails == null) {
            tvOrderTime.text = ""
            tvOrderDate.text = ""
        } else {
            val formatter = DateFormatUtil.getDutchFormatter(DUTCH_DATE_FORMATTER)

            tvOrderTime.text = orderDetails.time
            tvOrderDate.text = formatter.format(Date(orderDetails.date).toInstant()).capitalize()
        }

        binding.layoutProcessingHd.root.setOnClickListener {
            navigation.navigateFromMyJumboToOrderDetail(findNavController(), order.id)
        }

        val tvOrderStatus = view.findViewById<TypefaceTextView>(R.id.processing_hd_text)!!
        // Only PROCESSING shows the processing label. Every other status shows the ready to
        // deliver label.
        tvOrderStatus.text = if (order.status == Order.OrderStatus.PROCESSING) {
            resources.getText(R.string.orders_label_orderStatusProcessing)
        } else {
            resources.getText(R.string.orders_label_orderStatusReadyToDeliver)
        }
    }

    private fun showDeliveryCommunicationBanner(relevantOrder: Order) {
        // The delivery communication view model receives the order. Its deliveryViewInfo, observed
        // in initObservers, then reports the state to the listener.
        deliveryCommunicationView.viewModel.setRelevantOrder(relevantOrder)
        deliveryCommunicationView.setOnClickListener {
            navigation.navigateFromMyJumboToOrderDetail(findNavController(), relevantOrder.id)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The is check comes before the cast, so the cast runs only on a matching parent.
            if (parentFragment != null && parentFragment is IRelevantOrderBanner) {
                listener = parentFragment as IRelevantOrderBanner
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    /**
     * Unregisters so the configuration DAO no longer calls this fragment once it is destroyed.
     */
    override fun onDestroy() {
        ConfigurationClassWiring.getJumboConfigurationDao().removeListener(this)
        super.onDestroy()
    }

    /**
     * Only the search tag is reloaded. The banners are not refreshed by a configuration change.
     */
    override fun onJumboConfigurationChanged(isRetrievedFromWeb: Boolean) {
        notYetOrderedSearchTag = ConfigurationClassWiring.getJumboConfigurationDao()
            .configuration.onlineConfiguration.notYetOrderedSearchTag
    }

    /**
     * The relevant order arrives in the order service's model, while the banners and the delivery
     * communication read the legacy one. Both parse the same order JSON, so it is carried over
     * through that JSON form.
     */
    private fun com.obdalio.services.order.dto.Order.toLegacyOrder(): Order? {
        // Moshi is taken from Koin. The first adapter serialises the service order to JSON and the
        // second parses that JSON as the legacy Order.
        val moshi: Moshi = get()
        val json = moshi.adapter(com.obdalio.services.order.dto.Order::class.java).toJson(this)
        // fromJson may return null, for example on JSON null, and that nullable result is what
        // gets stored in relevantOrder.
        return moshi.adapter(Order::class.java).fromJson(json)
    }
}
