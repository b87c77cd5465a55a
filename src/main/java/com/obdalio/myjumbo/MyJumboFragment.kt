/*
 * Hosts a screen that shows the view model's cells in a RecyclerView and reacts to the view
 * model's events. The view model is started in onCreate, and its cell list and events are then
 * observed for the view's lifetime. A logged-in user who has not yet seen it gets a one-time
 * snackbar leading to the order alarm screen. The fragment also sets and clears the ads cache's
 * context across resume, pause and view destruction.
 */
package com.obdalio.myjumbo

import android.os.Bundle
import android.view.View
import com.obdalio.ads.AdsCache
import com.obdalio.ads.BannerItemViewModel
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigatorFragment
import com.obdalio.base.extensions.observeNonNull
import com.obdalio.base.firebase.ScreenTrackingData
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.myjumbo.analytics.MyJumboScreenTrackingHelper
import com.obdalio.myjumbo.databinding.FragmentMyJumboBinding
import com.obdalio.uicomponent.lister.ListItemListAdapter
import com.obdalio.uicomponent.views.showIndefiniteSnackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.obdalio.libraries.l10n.R as L10n

class MyJumboFragment : NavigatorFragment<MyJumboViewModel, FragmentMyJumboBinding>() {
    override val bindingVariable = BR.viewModel
    override val layoutId = R.layout.fragment_my_jumbo
    override val viewModel: MyJumboViewModel by viewModel()
    private val sharedPreferences: JumboSharedPreferences by inject()
    private val adsCache: AdsCache by inject()

    private val adapter = ListItemListAdapter()
    private val myJumboScreenTrackingHelper: MyJumboScreenTrackingHelper by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs once per fragment instance, so the view model is not started again when
        // only the view is recreated from the back stack.
        viewModel.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        myJumboScreenTrackingHelper.trackScreen()

        binding.rvRoot.adapter = adapter

        // Each emitted cell list sets the ads cache context again and replaces the adapter
        // contents with a copy of the list.
        viewModel.cells.observeNonNull(viewLifecycleOwner) {
            adsCache.context = context
            adapter.reset(it.toList())
        }
        viewModel.events.observeNonNull(viewLifecycleOwner) {
            // Only RefreshListAndScrollToTop is handled; every other event is ignored.
            when (it) {
                is MyJumboViewModel.Event.RefreshListAndScrollToTop -> {
                    adapter.reset(it.cells.toList())
                    binding.rvRoot.smoothScrollToPosition(0)
                }
                else -> {}
            }
        }

        // This is checked once, when the view is created, so a null login value counts as logged
        // out. Either button click or dismissal sets the flag, so the snackbar appears at most
        // once.
        if (viewModel.isUserLoggedIn.value == true && !sharedPreferences.hasSeenSnackbarPromoteOrderAlarm) {

            val promoteOrderAlarmTitle = resources.getString(L10n.string.order_alarm_promote_title)
            val promoteOrderAlarmDescription = resources.getString(L10n.string.order_alarm_promote_desc)
            val promoteOrderAlarmButtonText = resources.getString(L10n.string.order_alarm_promote_button)

            view.showIndefiniteSnackbar(
                    title = promoteOrderAlarmTitle,
                    description = promoteOrderAlarmDescription,
                    positiveButtonText = promoteOrderAlarmButtonText,
                    onPositiveButtonClick = {
                        sharedPreferences.hasSeenSnackbarPromoteOrderAlarm = true
                        handleNavigation(NavigationCommand.To(MyJumboFragmentDirections.actionMyJumboToOrderAlarmFragment()))
                    },
                    onDismiss = { sharedPreferences.hasSeenSnackbarPromoteOrderAlarm = true }
            )
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.onResume()
        // The context is given on resume and cleared on pause, so the cache only holds it while
        // the fragment is resumed.
        adsCache.context = context
    }

    override fun onPause() {
        adsCache.context = null
        super.onPause()
    }

    override fun onDestroyView() {
        // The cache is cleared before the base class tears the view down.
        adsCache.clearCache()
        super.onDestroyView()
    }

    private fun forAllAds(action: (BannerItemViewModel) -> Unit) {
        // Runs the action on each cell that is a BannerItemViewModel, and does nothing when the
        // cell list has no value yet.
        viewModel.cells.value?.mapNotNull { it as? BannerItemViewModel }?.onEach(action)

    }

    companion object {
        val TRACKING_DATA = ScreenTrackingData("mijn jumbo", "my jumbo", "my jumbo")
    }
}
