/*
 * Shows the My Jumbo screen for signed-out users: a lists carousel, communication tiles with
 * badges, onboarding links, a store picker, a no-shipping-fee banner and a login/register button.
 * The view model is asked for lists and the homepage in onCreate. Its LiveData then drives the
 * binding, the loading indicator, the carousel and navigation events while the view exists. The
 * fragment registers with the configuration DAO from onAttach to onDestroy. Each configuration
 * change, including the one requested in onResume, refreshes the badges, the banner and the search
 * tag, and web-retrieved changes also refresh the analytics quick links. Login itself is handed to
 * a host-supplied MyJumboLoggedOutListener.
 */
package com.obdalio.myjumbo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.obdalio.configuration.dao.JumboConfigurationDao
import com.obdalio.configuration.dao.listener.JumboConfigurationListener
import com.obdalio.myjumbo.MyJumboViewModel.Event
import com.obdalio.myjumbo.analytics.LoginTrackingHelper
import com.obdalio.myjumbo.analytics.MyJumboStateTrackingHelper
import com.obdalio.myjumbo.analytics.MyJumboStateTrackingHelper.DeliveryState
import com.obdalio.myjumbo.analytics.MyJumboTrackingHelper
import com.obdalio.myjumbo.databinding.FragmentMyjumboLoggedOutBinding
import com.obdalio.myjumbo.new_screen.NewMyJumboFragment
import com.obdalio.myjumbo.onboarding.OnboardingViewsConfigurator
import com.obdalio.myjumbo.onboarding.OneHundredYearsAnnouncementBottomSheetCreator
import com.obdalio.onetrust.OneTrust
import com.obdalio.onetrust.OneTrustInitialiseObserverAdapter
import com.obdalio.uicomponent.views.listcarousel.ListCarouselViewModel
import org.koin.android.ext.android.inject

class MyJumboLoggedOutFragment : Fragment(), JumboConfigurationListener {

    private val commViewsConfigurator = CommunicationViewsConfigurator()
    private val navigation: MyJumboNavigation by inject()
    private val viewModel: MyJumboViewModel by inject()

    private val loginTrackingHelper: LoginTrackingHelper by inject()
    private val jumboConfigurationDao: JumboConfigurationDao by inject()
    private val myJumboTrackingHelper: MyJumboTrackingHelper by inject()
    private val oneTrust: OneTrust by inject()
    /**
     * Created in onCreate because it needs a context and the fragment's layoutInflater, which are
     * not available at construction.
     */
    private lateinit var oneHundredYearsAnnouncementBottomSheetCreator: OneHundredYearsAnnouncementBottomSheetCreator
    /**
     * Assigned only in initiateFirebase during onViewCreated, so code that can run earlier must
     * check isInitialized first.
     */
    private lateinit var myJumboStateAnalytics: MyJumboStateTrackingHelper
    /**
     * Stays null until the host calls setMyJumboLoggedOutListener, and while it is null the login
     * button does nothing.
     */
    private var myJumboLoggedOutListener: MyJumboLoggedOutListener? = null
    /**
     * Written to the saved-state bundle under FIRST_ORDER_BUNDLE, and reassigned from the online
     * configuration on view creation and on every configuration change.
     */
    private var notYetOrderedSearchTag: String? = null
    private lateinit var onboardingViewsConfigurator: OnboardingViewsConfigurator

    // Falls back to the login message without cookies when OneTrust fails to initialise
    private val oneTrustStateListener by lazy {
        object : OneTrustInitialiseObserverAdapter() {
            override fun onInitialiseFailed() {
                binding.tvLoginMessage.text = getString(R.string.myJumbo_label_createAccountLogin_text_without_cookie)
            }
        }
    }

    private lateinit var binding: FragmentMyjumboLoggedOutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance, so showBottomSheet in onViewCreated reuses it each
        // time the view is recreated.
        oneHundredYearsAnnouncementBottomSheetCreator = OneHundredYearsAnnouncementBottomSheetCreator(requireContext(), layoutInflater)
        // Loading starts before any view exists, so the view's observers see whatever the view
        // model has produced by the time they subscribe.
        viewModel.retrieveLists()
        viewModel.retrieveHomepage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        onboardingViewsConfigurator = OnboardingViewsConfigurator(this)
        binding = FragmentMyjumboLoggedOutBinding.inflate(inflater, container, false)
        // Ties the binding's LiveData expressions to the view lifecycle so they stop updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each !! throws if the inflated layout lacks the id, so these ids must stay in the
        // layout.
        val newsCommunicationView = view.findViewById<View>(R.id.button_news_communication)!!
        val seasonalView = view.findViewById<View>(R.id.button_seasonal_communication)!!
        val actionsView = view.findViewById<View>(R.id.button_actions)!!
        val watetenweView = view.findViewById<View>(R.id.button_watetenwe)!!

        // Uses the same destination and the same "mijn jumbo" source as the
        // NavigateToReserveTimeSlot event below.
        binding.btReserveTimeSlot.setOnClickListener { navigation.navigateToReserveTimeslot(requireActivity(), null, "mijn jumbo") }

        oneHundredYearsAnnouncementBottomSheetCreator.showBottomSheet()
        viewModel.events.observe(
            viewLifecycleOwner,
            Observer { event ->
                when (event) {
                    Event.NavigateToReserveTimeSlot -> navigation.navigateToReserveTimeslot(requireActivity(), null, "mijn jumbo")
                    Event.NavigateToSearch -> navigation.navigateToSearch(findNavController(), true, false)
                    Event.NavigateToBarcodeScanner -> navigation.navigateToBarcodeScanner(findNavController())
                    is Event.InspirationHeaderClicked -> navigation.launchDeeplink(requireContext(), event.deeplinkUrl)
                    else -> {}
                }
            }
        )

        initCarousel()

        initiateFirebase()
        if (savedInstanceState != null)
            notYetOrderedSearchTag = savedInstanceState.getString(FIRST_ORDER_BUNDLE)
        // Tracking and the login callback happen only when a listener is set, and a click with no
        // listener does nothing.
        binding.btnLoginRegister.setOnClickListener { view ->
            myJumboLoggedOutListener?.let {
                loginTrackingHelper.trackRegisterOrLoginPopup()
                it.onLoginRegister()
            }
        }

        commViewsConfigurator.setupNews(newsCommunicationView, this)
        commViewsConfigurator.setupWatEtenWe(watetenweView, this)
        commViewsConfigurator.setupSeasonal(seasonalView, this)
        commViewsConfigurator.setupActions(actionsView, this)
        onboardingViewsConfigurator.setupOnboardingLinks()
        view.findViewById<View>(R.id.button_location)!!.setOnClickListener { navigation.navigateToChangeHomeStore(requireContext()) }
        // Reads the current online configuration value, and onJumboConfigurationChanged refreshes
        // it later.
        notYetOrderedSearchTag = jumboConfigurationDao.configuration.onlineConfiguration.notYetOrderedSearchTag
        view.findViewById<View>(R.id.button_no_shipping_fee)!!.setOnClickListener {
            navigation.navigateToNoShippingFee(requireActivity())
        }
        setNoShippingFeeBanner()
        binding.btShowAllLists.setOnClickListener {
            myJumboStateAnalytics.trackCarouselViewAllListButtonClickEvent()
            navigation.navigateToListsOverview(findNavController())
        }
        val loadingIndicator = view.findViewById<View>(R.id.loading_indicator)!!
        // Second observer of the same loading LiveData, and initCarousel adds another that
        // forwards it to the carousel.
        viewModel.loading.observe(viewLifecycleOwner, Observer { isLoading ->
            loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
        })
        oneTrust.observeState(oneTrustStateListener)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered here and removed in onDestroy, so configuration callbacks can arrive while no
        // view exists.
        jumboConfigurationDao.addListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(FIRST_ORDER_BUNDLE, notYetOrderedSearchTag)
    }

    override fun onDestroy() {
        super.onDestroy()
        oneTrust.removeStateObserver(oneTrustStateListener)
        jumboConfigurationDao.removeListener(this)
    }

    private fun initiateFirebase() {
        // Must run before the show-all-lists click handler, since it uses myJumboStateAnalytics,
        // which is only assigned here.
        myJumboStateAnalytics = MyJumboStateTrackingHelper(viewLifecycleOwner)
        myJumboStateAnalytics.setScreenState(DeliveryState.LOGGED_OUT)
        loginTrackingHelper.screenType = "my jumbo"
        loginTrackingHelper.screenSubType = "my jumbo"
    }

    private fun initCarousel() {
        val carouselViewModel = viewModel.listCarouselViewModel
        carouselViewModel.events.observe(
            viewLifecycleOwner,
            Observer { event ->
                when (event) {
                    is ListCarouselViewModel.Event.OnItemSelected -> {
                        val position = event.position

                        val socialList = viewModel.getSocialList(position)
                        if (socialList != null) {
                            // The carousel's position is zero-based while tracking gets a
                            // one-based value, so the first list, position 0, is tracked as 1. A
                            // null social list skips both tracking and navigation.
                            myJumboTrackingHelper.trackListClick(NewMyJumboFragment.TRACKING_DATA, socialList, position + 1)
                            navigation.navigateToListDetail(findNavController(), socialList)
                        }
                    }
                    else -> {}
                }
            }
        )

        // Each emitted list is passed whole to the carousel view model.
        viewModel.carouselList.observe(viewLifecycleOwner, Observer { carouselList ->
            carouselViewModel.insertCarouselList(carouselList)
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer { isLoading ->
            carouselViewModel.loading.value = isLoading
        })
    }

    /**
     * Implemented by the host so the fragment itself never starts the login or registration flow.
     */
    interface MyJumboLoggedOutListener {
        fun onLoginRegister()
    }

    fun setMyJumboLoggedOutListener(myJumboListener: MyJumboLoggedOutListener) {
        myJumboLoggedOutListener = myJumboListener
    }

    companion object {
        /**
         * Bundle key shared by onSaveInstanceState and the restore in onViewCreated.
         */
        private const val FIRST_ORDER_BUNDLE = "FIRST_ORDER_BUNDLE"
    }

    private fun setNoShippingFeeBanner() {
        // Guards against callbacks from the configuration listener arriving before onCreateView or
        // after the view is destroyed, when requireView would throw.
        view?.let {
            val noShippingFeeBanner = requireView().findViewById<View>(R.id.button_no_shipping_fee)!!
            val showBanner = jumboConfigurationDao.configuration.isNoShippingFeeBannerEnabled()
            noShippingFeeBanner.visibility = if (showBanner) View.VISIBLE else View.GONE
        }
    }

    override fun onJumboConfigurationChanged(isRetrievedFromWeb: Boolean) {
        // Only configurations fetched from the web refresh the quick links. The isInitialized
        // check covers changes that arrive before onViewCreated has created the analytics helper.
        if (isRetrievedFromWeb && ::myJumboStateAnalytics.isInitialized) {
            myJumboStateAnalytics.setQuickLinks(requireContext(), false)
        }
        commViewsConfigurator.setWatEtenWeBadge(this)
        commViewsConfigurator.setNewsBadge(this)
        setNoShippingFeeBanner()
        commViewsConfigurator.setSeasonalBadge(this)
        commViewsConfigurator.setActionsBadge(this)
        notYetOrderedSearchTag = jumboConfigurationDao.configuration.onlineConfiguration.notYetOrderedSearchTag
    }

    override fun onResume() {
        super.onResume()
        // Requests a configuration-change notification on each resume. Because this fragment is a
        // registered listener, onJumboConfigurationChanged can run again and refresh the badges
        // and the banner.
        jumboConfigurationDao.notifyConfigurationChange()
    }
}
