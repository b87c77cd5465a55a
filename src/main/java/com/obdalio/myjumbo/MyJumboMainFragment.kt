/*
 * Hosts the My Jumbo screen by choosing which child fragment fills navigation_root_fragment and
 * keeping the top bar and alert bar in step with account and configuration changes. The fragment
 * listens to the account DAO from onCreateView and to the configuration DAO from onAttach, and
 * stops listening to both in onDestroy. Login and logout callbacks rerun initFragment,
 * displayAlertBar and setupUserTopBar. A logged-out child's login/register action opens a login
 * menu activity, and its result code picks the login, B2C or B2B registration flow. A profiling
 * popup is checked once per fragment instance, when several preference flags and account
 * conditions agree.
 */
package com.obdalio.myjumbo

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.eldevex.jumboclient.modules.domain.dao.pushnotifications.PushNotificationPreferencesDao
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.account.domain.dao.listener.AccountDaoListener
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.configuration.dao.JumboConfigurationDao
import com.obdalio.configuration.dao.listener.JumboConfigurationListener
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.myjumbo.databinding.FragmentMyjumboMainBinding
import com.obdalio.myjumbo.new_screen.NewMyJumboFragment
import com.obdalio.remoteconfig.FeatureToggleRepository
import com.obdalio.services.store.Store
import com.obdalio.services.account.user.UserProfile

import org.koin.android.ext.android.inject

class MyJumboMainFragment : Fragment(), AccountDaoListener,
    JumboConfigurationListener {

    companion object {
        private const val LOGGED_IN_FRAGMENT_TAG = "logged_in_myjumbo_fragment"
        private const val LOGGED_OUT_FRAGMENT_TAG = "logged_out_myjumbo_fragment"

        /**
         * Request code for the login menu activity; onActivityResult handles only this code.
         */
        private const val LOGIN_MENU_ACTIVITY_REQUEST = 100

        /**
         * Result codes the login menu activity can return; onActivityResult maps each to one
         * navigation target, and any other code only clears loginMenuIsVisible.
         */
        private const val LOGIN_RESULT = 600
        private const val REGISTER_B2C_RESULT = 601
        private const val REGISTER_B2B_RESULT = 602

        /**
         * Used both as the name of a preferences file and as the boolean key inside it.
         */
        private const val SHOULD_SHOW_PROFILING_POPUP_IN_MY_JUMBO =
            "SHOULD_SHOW_PROFILING_POPUP_IN_MY_JUMBO"
        private const val PROFILING_SHARED_PREFS = "PROFILING_SHARED_PREFS"
        private const val PROFILING_SHOWING_BOOL = "PROFILING_SHOWING_BOOL"
        private const val PROFILING_TRIGGERED_CHOICE = "PROFILING_TRIGGERED_CHOICE"

        private const val NEW_MY_JUMBO_FRAGMENT_TAG = "new_myjumbo_fragment"
    }

    private val analytics: FirebaseAnalyticsTracker by inject()
    private val navigation: MyJumboNavigation by inject()
    private val accountDao: AccountDao by inject()
    private val jumboSharedPreferences: JumboSharedPreferences by inject()
    private val pushNotificationPreferencesDao: PushNotificationPreferencesDao by inject()
    private val jumboConfigurationDao: JumboConfigurationDao by inject()
    private val featureToggleRepository: FeatureToggleRepository by inject()

    private lateinit var binding: FragmentMyjumboMainBinding
    private val viewModel: MyJumboViewModel by inject()
    /**
     * Keeps a second tap from opening another login menu while one is open; only onActivityResult
     * for LOGIN_MENU_ACTIVITY_REQUEST sets it back to false.
     */
    private var loginMenuIsVisible: Boolean = false

    private lateinit var profilingPopupSharedPreferences: SharedPreferences
    private lateinit var profilingFlowCompleted: SharedPreferences
    private lateinit var profilingTriggeredChoice: SharedPreferences
    /**
     * Lives on the instance rather than in preferences, so view recreation within the same
     * fragment does not repeat the profiling check.
     */
    private var profilingPopupAlreadyShown: Boolean = false

    // region LifeCycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        accountDao.addListener(this)

        // Three separate preference files, each read later with its own key: the popup-open flag,
        // the flow-completed flag and the triggered-choice string.
        profilingPopupSharedPreferences = requireContext().getSharedPreferences(PROFILING_SHARED_PREFS, Context.MODE_PRIVATE)
        profilingFlowCompleted = requireContext().getSharedPreferences("PROFILING_FLOW_COMPLETED", Context.MODE_PRIVATE)
        profilingTriggeredChoice = requireContext().getSharedPreferences(PROFILING_TRIGGERED_CHOICE, Context.MODE_PRIVATE)

        //Check shared pref for "trigger profiling popup in my jumbo" and for not having seen the popup in this session (false)
        val profilingPopupShouldBeShown = requireContext().getSharedPreferences(
            SHOULD_SHOW_PROFILING_POPUP_IN_MY_JUMBO, Context.MODE_PRIVATE).getBoolean(
            SHOULD_SHOW_PROFILING_POPUP_IN_MY_JUMBO, false)

        // All four must hold: the trigger flag is set, this instance has not checked yet, the user
        // is logged in and is not a B2BSUB user; the flag is set before the call, so a failure
        // inside still counts as shown.
        if (profilingPopupShouldBeShown && !profilingPopupAlreadyShown && accountDao.isLoggedIn && accountDao.userType != UserProfile.UserType.B2BSUB) {
            //Check and show
            profilingPopupAlreadyShown = true
            shouldShowProfilingPopup()
        }

        // Child fragments are placed before this fragment's own binding is inflated.
        initFragment()

        binding = FragmentMyjumboMainBinding.inflate(inflater, container, false)
        // Gives the layout's data binding the injected view model.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.trackScreen(requireActivity(), "my jumbo", "mijn jumbo", "my jumbo")

        // The push permission prompt is only offered to logged-in users.
        if (pushNotificationPreferencesDao.shouldDisplayPermissionQuestion() && accountDao.isLoggedIn) {
            navigation.navigateToPushPermission(requireContext())
        }

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)

        // Tied to viewLifecycleOwner so the observer is dropped with the view; events other than
        // the two listed are ignored here.
        viewModel.events.observe(viewLifecycleOwner, Observer { event ->
            when (event) {
                MyJumboViewModel.Event.NavigateToSearch -> {
                    navigation.navigateToSearch(requireActivity(), showBarcodeScanner = true, onlyAddVagueTerms = false)
                }
                MyJumboViewModel.Event.NavigateToBarcodeScanner -> {
                    navigation.navigateToBarcodeScanner(requireContext())
                }
                else -> {}
            }
        })

        setupUserTopBar()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with the removal in onDestroy.
        jumboConfigurationDao.addListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            LOGIN_MENU_ACTIVITY_REQUEST -> {
                when (resultCode) {
                    LOGIN_RESULT -> navigation.navigateToLoginOnBoarding(requireContext())
                    REGISTER_B2C_RESULT -> navigation.navigateToB2CRegistration(requireContext())
                    REGISTER_B2B_RESULT -> navigation.navigateToB2BRegistration(requireContext())
                }
                // Cleared whatever the result code, including a cancel, so the menu can be opened
                // again.
                loginMenuIsVisible = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        accountDao.removeListener(this)
        jumboConfigurationDao.removeListener(this)
    }
    // endregion

    // region features
    private fun setupUserTopBar() {
        // Does nothing when the view does not exist yet, e.g. if an account callback arrives
        // before onCreateView; each lookup is null-checked so a layout missing an id is skipped.
        view?.apply {
            val ivUserProfile = findViewById<View>(R.id.iv_user_profile)
            if (ivUserProfile != null) {
                ivUserProfile.setOnClickListener {
                    navigation.navigateToMyProfile(findNavController())
                }
                ivUserProfile.visibility = if (accountDao.isLoggedIn) View.VISIBLE else View.GONE
            }
            val ivJumboLogo = findViewById<ImageView>(R.id.iv_jumbo_logo)
            if (ivJumboLogo != null)
                ivJumboLogo.visibility = if (accountDao.isLoggedIn) View.GONE else View.VISIBLE
            val tvTitle = findViewById<TextView>(R.id.tv_logged_in_user_title)
            if (tvTitle != null) {
                // Logged in gives the greeting string formatted with the first name; logged out
                // clears the text and hides the title.
                tvTitle.text = if (accountDao.isLoggedIn) String.format(
                    getString(R.string.myJumbo_label_greeting_user),
                    accountDao.userFirstName) else ""
                tvTitle.visibility = if (accountDao.isLoggedIn) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Three cases: with the toggle on, NewMyJumboFragment replaces the container; otherwise a
     * logged-in user gets a fresh MyJumboLoggedInFragment each call, and a logged-out user gets
     * the existing tagged MyJumboLoggedOutFragment or a new one. The fragment for the other state
     * is removed when found by tag.
     */
    private fun initFragment() {
        var transaction = childFragmentManager.beginTransaction()

        if (featureToggleRepository.isNewMyJumboEnabled()) {
            transaction.replace(
                R.id.navigation_root_fragment,
                NewMyJumboFragment.newInstance(),
                NEW_MY_JUMBO_FRAGMENT_TAG,
            )
        } else {
            val loggedOutFragment = childFragmentManager.findFragmentByTag(
                LOGGED_OUT_FRAGMENT_TAG,
            ) as MyJumboLoggedOutFragment?

            if (accountDao.isLoggedIn) {
                transaction.replace(
                    R.id.navigation_root_fragment,
                    MyJumboLoggedInFragment(),
                    LOGGED_IN_FRAGMENT_TAG,
                )
                loggedOutFragment?.apply { transaction.remove(this) }
            } else {
                (loggedOutFragment ?: MyJumboLoggedOutFragment()).apply {
                    // The listener is set again on every call, including on a reused fragment, so
                    // login/register always reaches this instance.
                    setMyJumboLoggedOutListener(object : MyJumboLoggedOutFragment.MyJumboLoggedOutListener {
                        override fun onLoginRegister() {
                            showLoginActionSheet()
                        }
                    })
                    transaction.replace(
                        R.id.navigation_root_fragment,
                        this,
                        LOGGED_OUT_FRAGMENT_TAG,
                    )
                }

                val loggedInFragment = childFragmentManager.findFragmentByTag(LOGGED_IN_FRAGMENT_TAG)
                loggedInFragment?.apply { transaction = transaction.remove(this) }
            }
        }

        // Allowing state loss lets this run from DAO callbacks after state is saved; executing
        // pending transactions applies the swap right away.
        transaction.commitAllowingStateLoss()
        childFragmentManager.executePendingTransactions()
    }

    /**
     * Returns at once while a menu launched here has not yet reported back.
     */
    fun showLoginActionSheet() {
        if (loginMenuIsVisible) return
        loginMenuIsVisible = true
        startActivityForResult(
            navigation.getLoginMenuIntent(
                requireActivity(),
                "my jumbo",
                "my jumbo"
            ),
            LOGIN_MENU_ACTIVITY_REQUEST
        )
    }


    // endregion

    // region overrides
    override fun onResume() {
        super.onResume()
        if (accountDao.isLoggedIn) {
            pushNotificationPreferencesDao.getPushNotificationsPermissionStatus(null)
        }
    }

    /**
     * Navigates only when the user is logged in, the flow is not marked complete, the popup-open
     * flag is true and the account does not already allow profiling.
     */
    private fun shouldShowProfilingPopup() {
        if (!accountDao.isLoggedIn) return

        if (!profilingFlowCompleted.getBoolean("FLOW_COMPLETED", false)) {

            //Get Shared Prefs for popup opening
            val profilingPopupShouldOpen = profilingPopupSharedPreferences.getBoolean(PROFILING_SHOWING_BOOL, false)

            if (!profilingPopupShouldOpen || accountDao.allowProfiling) return

            // "mijn jumbo" is used when no choice is stored; the elvis only handles a stored null.
            val triggeredProfilingChoice = profilingTriggeredChoice.getString(PROFILING_TRIGGERED_CHOICE, "mijn jumbo") ?: ""
            navigation.navigateToProfilingPopup(requireActivity(), triggeredProfilingChoice)
        }
    }

    // Account Dao

    override fun onLoggedIn() {
        // Rebuilds the child fragment, alert bar and top bar for the logged-in state.
        initFragment()
        displayAlertBar()
        setupUserTopBar()
    }

    override fun onLoggedOut() {
        initFragment()
        displayAlertBar()
        setupUserTopBar()

        //Reset profiling shared pref
        profilingFlowCompleted.edit().putBoolean("FLOW_COMPLETED", false).apply()
    }

    fun onProfileEdited() {
    }

    override fun onHomeStoreChanged(store: Store) {
    }
    // endregion

    // region JumboConfiguration Implementation
    override fun onJumboConfigurationChanged(isRetrievedFromWeb: Boolean) {
        displayAlertBar()
    }
    // endregion

    // region Alert bar
    private fun displayAlertBar() {
        // the alert bar is not displayed when the new myjumbo is enabled
        if (featureToggleRepository.isNewMyJumboEnabled()) return

        val config = jumboConfigurationDao.configuration

        val alert =
            config.onlineConfiguration.alertMessages?.myJumbo ?: return

        if (!jumboSharedPreferences.hasClosedMyJumboAlertBar && view != null && requireView().findViewById<View>(R.id.alert_bar_wrapper) != null) {
            val wrapper =
                requireView().findViewById<View>(R.id.alert_bar_wrapper)!!
            (wrapper.findViewById<View>(R.id.alert_bar_header) as TextView).text =
                alert.title
            val body =
                wrapper.findViewById<View>(R.id.alert_bar_body) as TextView
            body.movementMethod = LinkMovementMethod.getInstance()
            if (alert.readMoreLink != null && alert.readMoreLink != "") {
                // The space splits body and label; with body "Hello" (5) and label "Read more" (9)
                // the text is "Hello Read more" and the span covers 6 to 15, so only the label is
                // clickable.
                val bodyWithSpace = alert.body + " "
                val spannableString = SpannableString(bodyWithSpace + (alert.readMoreLabel ?: ""))
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        // Only underlining is changed; the rest of the link styling is left to the
                        // default draw state.
                        ds.isUnderlineText = true
                    }

                    override fun onClick(widget: View) {
                        // Opens readMoreLink with any app that handles ACTION_VIEW for that URI.
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(alert.readMoreLink)
                            )
                        )
                    }
                }
                spannableString.setSpan(
                    clickableSpan,
                    bodyWithSpace.length,
                    bodyWithSpace.length + (alert.readMoreLabel?.length
                        ?: 0), 0
                )
                body.text = spannableString
                body.movementMethod = LinkMovementMethod.getInstance()
            } else {
                // Without a non-empty link the body is shown as plain text and no label is added.
                body.text = alert.body
            }
            wrapper.findViewById<View>(R.id.alert_bar_close_btn)!!
                .setOnClickListener {
                    // Saved in preferences, so the check above keeps the bar hidden on later calls
                    // and screens.
                    jumboSharedPreferences.hasClosedMyJumboAlertBar = true
                    wrapper.visibility = View.GONE
                }
            // The wrapper is made visible only after its content and close handler are set.
            wrapper.visibility = View.VISIBLE
        }
    }
    // endregion
}
