/*
 * Builds the logged-in account screen and reports its state to analytics. It wires the screen's
 * entries to navigation and shows the inbox unread badge, the B2B or B2BSUB company block and, for
 * logged-in B2B users, a spending limit loaded asynchronously. It also feeds the list carousel
 * from the screen view model. onAttach registers the fragment with the account, configuration and
 * inbox DAOs, and onDestroy removes it; their callbacks can therefore arrive while no view exists,
 * so view-touching helpers check for a view first. myJumboStateAnalytics is only assigned in
 * onViewCreated, so the order and delivery callbacks that use it must not arrive earlier.
 */
package com.obdalio.myjumbo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import androidx.navigation.fragment.findNavController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.eldevex.framework.caf.threading.ThreadingManager
import com.eldevex.framework.image.data.AsyncImageView
import com.eldevex.jumboclient.application.spannabletext.StyleSpannableStringBuilder
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler
import com.eldevex.jumboclient.modules.domain.dao.inbox.JumboInboxDao
import com.eldevex.jumboclient.modules.domain.dao.inbox.listener.JumboInboxListener
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.account.domain.dao.listener.AccountDaoListener
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OrderResult
import com.obdalio.services.order.dto.Order
import com.obdalio.basketlegacy.domain.data.ecommerce.OrderPageInfo
import com.obdalio.configuration.dao.JumboConfigurationDao
import com.obdalio.configuration.dao.listener.JumboConfigurationListener
import com.obdalio.myjumbo.analytics.MyJumboStateTrackingHelper
import com.obdalio.myjumbo.analytics.MyJumboStateTrackingHelper.DeliveryState
import com.obdalio.myjumbo.analytics.MyJumboTrackingHelper
import com.obdalio.myjumbo.databinding.FragmentMyjumboLoggedInBinding
import com.obdalio.myjumbo.delivery.DeliveryCommunicationState
import com.obdalio.myjumbo.new_screen.NewMyJumboFragment
import com.obdalio.myjumbo.onboarding.OnboardingViewsConfigurator
import com.obdalio.myjumbo.onboarding.OneHundredYearsAnnouncementBottomSheetCreator
import com.obdalio.myjumbo.order.RelevantOrderBannerFragment
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.store.Store
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.account.user.UserProfile.UserType
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.product.data.Price
import com.obdalio.uicomponent.views.listcarousel.ListCarouselViewModel
import org.koin.android.ext.android.inject
import java.util.Optional
import kotlinx.coroutines.launch

/**
 * Implements the listener interfaces so the account, configuration and inbox DAOs and the child
 * banner fragment can call back into this fragment.
 */
class MyJumboLoggedInFragment : Fragment(),
    AccountDaoListener,
    JumboConfigurationListener,
    JumboInboxListener,
    RelevantOrderBannerFragment.IRelevantOrderBanner {

    companion object {

        /**
         * Loader id shared by restartLoader and both destroyLoader calls in updateSpendingLimit,
         * so each refresh replaces the previous request.
         */
        private const val LOADER_GET_USER_PROFILE = 1

        /**
         * Tag under which the banner child fragment is added to childFragmentManager.
         */
        private const val RELEVANT_ORDER_BANNER_FRAGMENT = "relevant_order_banner_fragment"
    }

    /**
     * Assigned in onCreateView; being lateinit, any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMyjumboLoggedInBinding
    /**
     * Assigned in onViewCreated with the view lifecycle owner; onOrderResult,
     * onDeliveryCommunicationState and setPageState throw if they run before that.
     */
    private lateinit var myJumboStateAnalytics: MyJumboStateTrackingHelper

    /**
     * Created once per fragment in onCreate, while the onboarding configurator is recreated with
     * every view.
     */
    private lateinit var oneHundredYearsAnnouncementBottomSheetCreator: OneHundredYearsAnnouncementBottomSheetCreator
    private lateinit var onboardingViewsConfigurator: OnboardingViewsConfigurator

    /**
     * Its offset is reset to 0 every time a view is created.
     */
    private val pageInfo = OrderPageInfo(0, 10)
    private val commViewsConfigurator = CommunicationViewsConfigurator()

    /**
     * Koin `by inject()` resolves these lazily on first access. accountDao is internal, so other
     * classes in the module can read it.
     */
    internal val accountDao: AccountDao by inject()
    private val jumboInboxDao: JumboInboxDao by inject()
    private val jumboConfigurationDao: JumboConfigurationDao by inject()
    private val navigation: MyJumboNavigation by inject()
    private val viewModel: MyJumboViewModel by inject()
    private val myJumboTrackingHelper: MyJumboTrackingHelper by inject()

    /**
     * Creates the bottom sheet creator before any view exists, because onViewCreated calls it. It
     * adds the banner child fragment only on first creation: after a restore, the child fragment
     * manager brings the existing one back, so replacing it again would recreate it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        oneHundredYearsAnnouncementBottomSheetCreator = OneHundredYearsAnnouncementBottomSheetCreator(requireContext(), layoutInflater)

        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.relevant_order_banner_fragment_holder, RelevantOrderBannerFragment.newInstance(), RELEVANT_ORDER_BANNER_FRAGMENT)
                .commitAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Recreated with each view because initViews calls setupOnboardingLinks on it for the
        // current view.
        onboardingViewsConfigurator = OnboardingViewsConfigurator(this@MyJumboLoggedInFragment)

        this.binding = FragmentMyjumboLoggedInBinding.inflate(inflater, container, false)

        // Lets the data-binding expressions observe view model LiveData and stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root

    }

    /**
     * Ordering matters here: initViews runs before myJumboStateAnalytics is assigned, which is
     * only valid because initViews reads it inside a click listener, not immediately.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        initViews(view)

        // Starts paging from the first page whenever the view is rebuilt, e.g. after returning
        // from the back stack.
        pageInfo.offset = 0

        // A new tracking helper is made per view, bound to the view lifecycle owner rather than
        // the fragment.
        myJumboStateAnalytics = MyJumboStateTrackingHelper(viewLifecycleOwner)
        myJumboStateAnalytics.setFeaturedLinks(requireContext())

        initCarousel()

        oneHundredYearsAnnouncementBottomSheetCreator.showBottomSheet()

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // events never touch a dead view; event types not listed are ignored.
        viewModel.events.observe(viewLifecycleOwner, Observer { event ->
            when (event) {
                MyJumboViewModel.Event.NavigateToReserveTimeSlot -> {
                    navigation.navigateToReserveTimeslot(requireActivity(), null, "mijn jumbo")
                }
                MyJumboViewModel.Event.NavigateToSearch -> {
                    navigation.navigateToSearch(findNavController(), true, false)
                }
                MyJumboViewModel.Event.NavigateToBarcodeScanner -> {
                    navigation.navigateToBarcodeScanner(findNavController())
                }
                is MyJumboViewModel.Event.InspirationHeaderClicked -> {
                    navigation.launchDeeplink(requireContext(), event.deeplinkUrl)
                }
                MyJumboViewModel.Event.InspirationHeaderLoaded -> {
                    // Scrolls the root scroll view back to the top once the inspiration header has
                    // loaded.
                    binding.svRoot.fullScroll(View.FOCUS_UP)
                }
                else -> {}
            }
        })
    }

    /**
     * Called from onViewCreated, onLoggedIn and onProfileEdited, so it must tolerate running
     * repeatedly: setOnClickListener replaces earlier listeners and visibilities are recomputed. A
     * null view makes it return without doing anything. Each `!!` lookup throws if the id is
     * missing from the inflated layout.
     */
    private fun initViews(view: View?) {

        if(view == null) return

        view.findViewById<Button>(R.id.bt_show_all_lists)!!.setOnClickListener {
            myJumboStateAnalytics.trackCarouselViewAllListButtonClickEvent()
            navigation.navigateToListsOverview(findNavController())
        }

        view.findViewById<View>(R.id.myjumbo_notifications_inbox_wrapper)!!
            .setOnClickListener { navigation.navigateToInboxNotification(findNavController()) }
        // Shows the badge from the inbox DAO's current count synchronously; later changes arrive
        // through onInboxUnreadCountChanged.
        displayInboxBadge(jumboInboxDao.unreadCount)

        // The invoices entry and the view_logged view are only made visible for B2B accounts.
        val isB2b = accountDao.isB2B
        if (isB2b) {
            view.findViewById<View>(R.id.myjumbo_invoices_wrapper)!!.also {
                it.visibility = View.VISIBLE
                it.setOnClickListener { navigation.navigateToInvoices(requireContext()) }
            }
            view.findViewById<View>(R.id.view_logged)!!.visibility = View.VISIBLE
        }

        val newsCommunicationView = view.findViewById<View>(R.id.button_news_communication)!!
        commViewsConfigurator.setupNews(newsCommunicationView, this@MyJumboLoggedInFragment)

        // Each communication entry is passed to the configurator together with this fragment; the
        // matching badges are refreshed later in onJumboConfigurationChanged.
        val watetenweView = view.findViewById<View>(R.id.button_watetenwe)!!
        commViewsConfigurator.setupWatEtenWe(watetenweView, this@MyJumboLoggedInFragment)

        val seasonalView = view.findViewById<View>(R.id.button_seasonal_communication)!!
        commViewsConfigurator.setupSeasonal(seasonalView, this@MyJumboLoggedInFragment)

        val actionsView = view.findViewById<View>(R.id.button_actions)!!
        commViewsConfigurator.setupActions(actionsView, this@MyJumboLoggedInFragment)

        onboardingViewsConfigurator.setupOnboardingLinks()

        view.findViewById<View>(R.id.button_no_shipping_fee)!!.setOnClickListener {
            navigation.navigateToNoShippingFee(requireActivity())
        }
        // Applies the configuration flag right away; onJumboConfigurationChanged applies it again
        // when the configuration changes.
        setNoShippingFeeBanner()

        val companyB2BSubView = view.findViewById<View>(R.id.layout_b2bsub_company_info)!!
        val companyB2BView = view.findViewById<View>(R.id.layout_b2b_company_info)!!
        // Three-way company block: B2B shows the full company view, B2BSUB shows the logo/name
        // sub-view, and any other account hides both. isB2B is tested first, so an account
        // reporting both flags takes the B2B branch.
        if (accountDao.isB2B) {
            companyB2BSubView.visibility = View.GONE
            companyB2BView.visibility = View.VISIBLE
            companyB2BView
                    .findViewById<TextView>(R.id.text_company_name)!!
                    .text = accountDao.companyName
            val spendLimitView = view.findViewById<View>(R.id.text_company_spend_limit_view)!!
            // The spend limit row is hidden for the PIN payment method and shown for any other
            // value, including null.
            spendLimitView.visibility = if (accountDao.companyPaymentMethod == PaymentMethod.PIN) View.GONE else View.VISIBLE

        } else if (accountDao.isB2BSUB) {
            companyB2BSubView.visibility = View.VISIBLE
            // The company name text is the fallback: once the logo image finishes loading, the
            // listener hides the name and shows the logo. The placeholder callback does nothing.
            val logoView = view.findViewById<AsyncImageView>(R.id.img_company_logo)!!.apply {
                setImageUrl(accountDao.companyLogoURL)

                setImageLoadedListener(object : AsyncImageView.ImageLoadedListener {
                    override fun onPlaceHolder() {}
                    override fun onImageLoaded() {
                        view.findViewById<View>(R.id.text_b2bsub_company_name)!!.visibility = View.GONE
                        visibility = View.VISIBLE
                    }
                })
            }

            // An empty company name hides the whole sub-view, including a logo that loads later,
            // because the logo sits inside it.
            if (accountDao.companyName == "") {
                companyB2BSubView.visibility = View.GONE
            } else {
                view.findViewById<TextView>(R.id.text_b2bsub_company_name)!!.text = accountDao.companyName
            }
            companyB2BView.visibility = View.GONE
        } else  {
            companyB2BSubView.visibility = View.GONE
            companyB2BView.visibility = View.GONE
        }
    }

    /**
     * Bridges the screen view model and its carousel view model: carousel selections become
     * navigation and tracking, and the list data and loading flag are forwarded into the carousel.
     */
    private fun initCarousel() {
        val listCarouselViewModel = viewModel.listCarouselViewModel

        listCarouselViewModel.events.observe(viewLifecycleOwner, Observer { event ->
            when (event) {
                is ListCarouselViewModel.Event.OnItemSelected -> {
                    // A null result for the selected position is ignored, so nothing is tracked
                    // and no navigation happens.
                    val socialList = viewModel.getSocialList(event.position)
                    if (socialList != null) {
                        // Tracking uses a 1-based position, e.g. the first carousel item (position
                        // 0) is reported as 1.
                        myJumboTrackingHelper.trackListClick(NewMyJumboFragment.TRACKING_DATA, socialList, event.position + 1)

                        // Favorites lists open the dedicated favorites screen; every other list
                        // type opens the generic list detail with the selected list.
                        if (socialList.type == ListType.FAVORITES) {
                            navigation.navigateToFavorites(findNavController())
                        } else {
                            navigation.navigateToListDetail(findNavController(), socialList)
                        }
                    }
                }
                else -> {}
            }
        })

        viewModel.carouselList.observe(viewLifecycleOwner, Observer { list ->
            listCarouselViewModel.insertCarouselList(list)
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer { loading ->
            listCarouselViewModel.loading.value = loading
        })
    }

    /**
     * Refreshes configuration, lists, homepage and spending limit on every resume, so returning
     * from another screen shows current data.
     */
    override fun onResume() {
        super.onResume()

        jumboConfigurationDao.notifyConfigurationChange()
        viewModel.retrieveLists()
        viewModel.retrieveHomepage()

        updateSpendingLimit()
    }

    /**
     * Only runs for logged-in B2B accounts. restartLoader drops any running loader with the same
     * id and starts a new one. Its onStartLoading launches a coroutine in the fragment's
     * lifecycleScope that awaits getUserProfile and maps a CallResult success or failure onto the
     * loader callback. Failures are wrapped in a CafException of type SERVER.
     */
    private fun updateSpendingLimit() {
        if (accountDao.isLoggedIn && accountDao.isB2B) {
            LoaderManager.getInstance(this).restartLoader(
                LOADER_GET_USER_PROFILE,
                null,
                object : JumboBaseLoaderResultHandler<UserProfile>() {
                    override fun onCreateBaseLoader(): JumboBaseLoader<UserProfile> {
                        return object : JumboBaseLoader<UserProfile>(activity) {
                            override fun onStartLoading(loaderCallback: ThreadingManager.CafTaskResultHandler<UserProfile>) {
                                this@MyJumboLoggedInFragment.lifecycleScope.launch {
                                    when (val result = accountDao.getUserProfile()) {
                                        is CallResult.Success -> loaderCallback.onTaskSuccess(result.value)
                                        is CallResult.Failure -> loaderCallback.onTaskFailed(
                                            CafException(IceException.IceExceptionType.SERVER, result.exception)
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // On failure the loader is only destroyed; the spend limit views keep whatever
                    // state they had.
                    override fun onLoaderTaskFailed(e: CafException) {
                        LoaderManager.getInstance(this@MyJumboLoggedInFragment).destroyLoader(LOADER_GET_USER_PROFILE)
                    }

                    // Destroying the loader first means the next updateSpendingLimit starts a
                    // fresh request instead of reusing this result.
                    override fun onLoaderTaskSuccess(userProfile: UserProfile) {
                        LoaderManager.getInstance(this@MyJumboLoggedInFragment)
                                .destroyLoader(LOADER_GET_USER_PROFILE)

                        // The limit is shown only for a B2B profile with a non-null payment;
                        // otherwise the whole spend limit container is hidden.
                        if (userProfile.type == UserType.B2B && userProfile.payment != null) {
                            val spendLimitLabel = getString(R.string.myJumbo_label_spendingLimit)
                            // The result is asynchronous and may arrive after the view is
                            // destroyed; in that case it is recorded to Crashlytics and dropped
                            // instead of crashing in requireView.
                            if (view != null) {
                                requireView().findViewById<View>(R.id.text_company_spend_limit)!!.visibility = View.VISIBLE
                            } else {
                                FirebaseCrashlytics.getInstance().recordException(NullPointerException("getView() was null"))
                                return
                            }
                            val spendLimit = userProfile.spendLimit

                            // A null or empty limit shows the "not available" text. Any other
                            // value is parsed with toLong, which throws NumberFormatException for
                            // non-numeric text, and is then formatted through Price without a
                            // currency symbol.
                            if (spendLimit != null && spendLimit.isNotEmpty()) {
                                val price = spendLimit.toLong()
                                val spendLimitString = Price("EUR", price).formattedStringWithoutCurrencySymbol
                                val completeLabel = "$spendLimitLabel $spendLimitString"
                                // The label before the amount is styled normal and the amount
                                // bold. Example: label "L" and amount "12" give "L 12",
                                // spendLimitStart 2, normal part "L " and bold part "12". indexOf
                                // takes the first match, so this split assumes the amount text
                                // does not also occur inside the label.
                                val spendLimitStart = completeLabel.indexOf(spendLimitString)

                                val styleSpannableStringBuilder = StyleSpannableStringBuilder()
                                styleSpannableStringBuilder.append(
                                    completeLabel.substring(0, spendLimitStart),
                                    R.style.select_pickup_point_activity_search_header_text_normal
                                )
                                styleSpannableStringBuilder.append(
                                    completeLabel.substring(
                                        spendLimitStart,
                                        spendLimitStart + spendLimitString.length
                                    ),
                                    R.style.select_pickup_point_activity_search_header_text_bold
                                )
                                (requireView().findViewById<View>(R.id.text_company_spend_limit) as TextView)
                                    .text = styleSpannableStringBuilder.buildSpannable(context)
                            } else {
                                // The fallback text is set as plain text, with no bold styling.
                                val spendLimitNA = getString(R.string.myJumbo_label_spendingLimitNA)
                                val completeLabel = "$spendLimitLabel $spendLimitNA"

                                (requireView().findViewById<View>(R.id.text_company_spend_limit) as TextView)
                                    .text = completeLabel
                            }
                        } else {
                            if (view != null) {
                                requireView().findViewById<View>(R.id.text_company_spend_limit_view)!!.visibility = View.GONE
                            } else {
                                FirebaseCrashlytics.getInstance().recordException(NullPointerException("getView() was null"))
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * A count above 0 is shown as text; 0 or a negative count hides the badge. Without a view it
     * records a Crashlytics exception instead of throwing, since inbox callbacks can arrive while
     * no view exists.
     */
    private fun displayInboxBadge(unreadCount: Int) {
        if (this.view != null) {
            val badgeText = requireView().findViewById<TextView>(R.id.myjumbo_unread_inbox_notification)!!
            if(unreadCount > 0) {
                badgeText.text = unreadCount.toString()
                badgeText.visibility = View.VISIBLE
            } else {
                badgeText.visibility = View.GONE
            }
        } else {
            FirebaseCrashlytics.getInstance().recordException(NullPointerException("getView() was null"))
        }
    }

    /**
     * Registration happens here and removal in onDestroy, so these callbacks also fire before
     * onCreateView and after the view is gone. getHomeStore is launched in the fragment's
     * lifecycleScope and its result is not used here.
     */
    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        accountDao.addListener(this)
        lifecycleScope.launch { accountDao.getHomeStore() }
        jumboConfigurationDao.addListener(this)
        jumboInboxDao.addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        accountDao.removeListener(this)
        jumboConfigurationDao.removeListener(this)
        jumboInboxDao.removeObserver(this)
    }

    override fun onHomeStoreChanged(store: Store) { /* Not Needed Here */ }

    override fun onLoggedIn() {
        // Passes the current view, which is null when no view exists; initViews then does nothing.
        initViews(this.view)
    }

    override fun onLoggedOut() { /* Not Needed Here */ }

    /**
     * Public entry point that rebuilds the company and entry views after the profile changes; it
     * does nothing without a view.
     */
    fun onProfileEdited() {
        initViews(this.view)
    }

    /**
     * Refreshes every configuration-driven element: the communication badges and the
     * no-shipping-fee banner.
     */
    override fun onJumboConfigurationChanged(isRetrievedFromWeb: Boolean) {
        commViewsConfigurator.setWatEtenWeBadge(this@MyJumboLoggedInFragment)
        commViewsConfigurator.setNewsBadge(this@MyJumboLoggedInFragment)
        setNoShippingFeeBanner()
        commViewsConfigurator.setSeasonalBadge(this@MyJumboLoggedInFragment)
        commViewsConfigurator.setActionsBadge(this@MyJumboLoggedInFragment)
    }

    /**
     * Sets the banner visible or gone from the configuration flag. Without a view it silently does
     * nothing, unlike displayInboxBadge, which records the case.
     */
    private fun setNoShippingFeeBanner() {
        if (this.view != null) {
            val bannerView = requireView().findViewById<View>(R.id.button_no_shipping_fee)!!
            val isNoShippingFeeBannerEnabled = jumboConfigurationDao.configuration.isNoShippingFeeBannerEnabled()
            bannerView.visibility = if (isNoShippingFeeBannerEnabled) View.VISIBLE else View.GONE
        }
    }

    override fun onInboxUnreadCountChanged(unreadNotificationCount: Int) {
        displayInboxBadge(unreadNotificationCount)
    }

    /**
     * Reports the order count to analytics: a null result counts as 0, and a result with null
     * order data also gives 0 through the Optional. For example, three orders in data report 3. It
     * then derives the screen state from the same result.
     */
    override fun onOrderResult(orderResult: OrderResult?) {
        if (orderResult == null) {
            myJumboStateAnalytics.setTotalOrder(0, requireContext())
        } else {
            val total = Optional.ofNullable(orderResult.orders.data)
                .map { orders -> orders.size }
                .orElse(0)
            myJumboStateAnalytics.setTotalOrder(total, requireContext())
        }
        setPageState(orderResult)
    }

    /**
     * Maps each delivery communication state to an analytics screen state. Planned today and
     * planned tomorrow share the timeslot message, and UNKNOWN or any unlisted value falls back to
     * undetermined.
     */
    override fun onDeliveryCommunicationState(deliveryCommunicationState: DeliveryCommunicationState) {
        when (deliveryCommunicationState) {
            DeliveryCommunicationState.EARLY -> {
                myJumboStateAnalytics.setScreenState(DeliveryState.MESSAGE_DELIVERY_TOO_EARLY)
            }
            DeliveryCommunicationState.ON_TIME -> {
                myJumboStateAnalytics.setScreenState(DeliveryState.MESSAGE_DELIVERY_ON_TIME)
            }
            DeliveryCommunicationState.LATE -> {
                myJumboStateAnalytics.setScreenState(DeliveryState.MESSAGE_DELIVERY_TOO_LATE)
            }
            DeliveryCommunicationState.OUT_OF_SLOT -> {
                myJumboStateAnalytics.setScreenState(DeliveryState.MESSAGE_DELIVERY_OUT_OF_SLOT)
            }
            DeliveryCommunicationState.PLANNED_TOMORROW,
            DeliveryCommunicationState.PLANNED_TODAY -> {
                myJumboStateAnalytics.setScreenState(DeliveryState.MESSAGE_DELIVERY_TIMESLOT)
            }
            DeliveryCommunicationState.UNKNOWN -> {
                myJumboStateAnalytics.setScreenState(DeliveryState.MESSAGE_DELIVERY_UNDETERMINED)
            }
            else -> myJumboStateAnalytics.setScreenState(DeliveryState.MESSAGE_DELIVERY_UNDETERMINED)
        }
    }

    /**
     * Takes the first order in the list as the recent order. A null result, null orders or an
     * empty list give START_ORDERING. A delivery order with shipping info is left alone. For any
     * other order, the status selects the state: completed maps to QUICK_ORDER, cancelled goes
     * back to START_ORDERING, and unlisted statuses set nothing.
     */
    private fun setPageState(orderResult: OrderResult?) {
        var orders: List<Order>? = null
        if (orderResult?.orders != null) {
            orders = orderResult.orders.data
        }

        val recentOrder: Order? =
            if (orderResult != null && orders != null && orders.isNotEmpty()) {
                orders[0]
            } else {
                null
            }

        when {
            recentOrder == null -> {
                myJumboStateAnalytics.setScreenState(DeliveryState.START_ORDERING)
            }
            Order.OrderType.DELIVERY == recentOrder.type && recentOrder.shipping != null -> {
                // Delivery orders with shipping info leave the screen state unchanged
            }
            else -> {
                when (recentOrder.status) {
                    Order.OrderStatus.OPEN -> {
                        myJumboStateAnalytics.setScreenState(DeliveryState.OPEN_ORDER)
                    }
                    Order.OrderStatus.PROCESSING -> {
                        myJumboStateAnalytics.setScreenState(DeliveryState.ORDER_IN_PROGRESS)
                    }
                    Order.OrderStatus.READY_TO_DELIVER,
                    Order.OrderStatus.READY_TO_PICKUP -> {
                        myJumboStateAnalytics.setScreenState(DeliveryState.ORDER_READY)
                    }
                    Order.OrderStatus.COMPLETED -> {
                        myJumboStateAnalytics.setScreenState(DeliveryState.QUICK_ORDER)
                    }
                    Order.OrderStatus.CANCELLED -> {
                        myJumboStateAnalytics.setScreenState(DeliveryState.START_ORDERING)
                    }
                    else -> {}
                }
            }
        }
    }
}
