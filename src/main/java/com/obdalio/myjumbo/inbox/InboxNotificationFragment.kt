/*
 * Shows the inbox list and connects a qualifier-injected list adapter with the inbox view model in
 * both directions. The view model publishes the items, an empty flag, a notification-button flag
 * and one-off events, and the fragment turns each into adapter or view changes. Swipe and tap
 * positions from the adapter go back to the view model, so both sides must index the same list.
 * The overflow sheet gets the same view model instance as the fragment, so actions taken in the
 * sheet change the state this screen observes.
 */
package com.obdalio.myjumbo.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obdalio.base.core.BaseFragment
import com.obdalio.configuration.preferences.goToNotificationSettings
import com.obdalio.myjumbo.BR
import com.obdalio.myjumbo.INBOX_NOTIFICATION_LIST_ADAPTER
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.analytics.MyJumboTrackingHelper
import com.obdalio.myjumbo.databinding.InboxNotificationBottomSheetBinding
import com.obdalio.myjumbo.databinding.InboxNotificationFragmentBinding
import com.obdalio.notification.NotificationNavigation
import com.obdalio.uicomponent.lister.SimpleListAdapter
import com.obdalio.uicomponent.lister.swipe.BindingTouchHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.obdalio.libraries.l10n.R as LR

/**
 * The notification inbox: newest message first, tap to open a message, swipe left to delete it.
 * The toolbar's overflow opens a sheet to mark every message as read or to remove them all.
 */
class InboxNotificationFragment : BaseFragment<InboxNotificationViewModel, InboxNotificationFragmentBinding>() {

    override val viewModel: InboxNotificationViewModel by viewModel()
    override val bindingVariable: Int = BR.viewModel
    override val layoutId: Int = R.layout.inbox_notification_fragment

    private val adapter: SimpleListAdapter<InboxItemViewModel> by inject(INBOX_NOTIFICATION_LIST_ADAPTER)
    private val notificationNavigation: NotificationNavigation by inject()
    private val trackingHelper: MyJumboTrackingHelper by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so the screen is tracked again whenever the view is
        // recreated.
        trackingHelper.trackInboxNotificationScreen(requireActivity())

        binding.toolbar.apply {
            setTitle(LR.string.myJumbo_cell_inbox)
            setNavigationIcon(com.obdalio.libraries.resources.R.drawable.ic_back_button)
            setNavigationOnClickListener { findNavController().popBackStack() }
            inflateMenu(R.menu.menu_inbox)
            // Only the overflow item is consumed. Any other id returns false and is left to
            // default handling.
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.menu_app_bar_overflow) {
                    showOptionsBottomSheet()
                    true
                } else {
                    false
                }
            }
        }

        binding.rvMessages.adapter = adapter
        // Attaches the swipe gesture handling that feeds adapter.onSwipeLeft.
        BindingTouchHelper.createAndBind(binding.rvMessages)
        // Positions index the list the view model last published, which is the adapter's list.
        compositeDisposable.add(adapter.onSwipeLeft.subscribe { position -> viewModel.onDeleteItem(position) })
        // Tap positions come through LiveData tied to the view lifecycle, while swipes come
        // through an Rx stream held in compositeDisposable.
        adapter.onItemSelected.observe(viewLifecycleOwner) { position -> viewModel.onItemSelected(position) }

        // Every publication replaces the adapter's whole list through reset.
        viewModel.inboxListItems.observe(viewLifecycleOwner) { items -> adapter.reset(items) }
        // The list and the empty-state layout always take opposite visibility, so only one of them
        // is shown.
        viewModel.showEmptyListItemScreen.observe(viewLifecycleOwner) { isEmpty ->
            binding.layoutEmptyState.setIsVisible(isEmpty)
            binding.rvMessages.isVisible = !isEmpty
        }
        // This flag only toggles the settings button in the empty state. The button's click is set
        // separately below.
        viewModel.isNotificationsButtonEnabled().observe(viewLifecycleOwner) { isEnabled ->
            binding.layoutEmptyState.setIsNotificationButtonVisible(isEnabled)
        }
        binding.layoutEmptyState.btSettingsNotification.setOnClickListener {
            requireContext().goToNotificationSettings()
        }

        // Both event types are handled, so each event results in either a redraw or a navigation.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                // Items are marked in place, so the rows are redrawn to drop their unread style.
                InboxNotificationViewModel.Event.OnMarkedAllAsRead -> adapter.notifyDataSetChanged()
                is InboxNotificationViewModel.Event.OnNavigateToInboxDetail ->
                    notificationNavigation.navigateToJumboNotificationDetails(requireContext(), event.item)
            }
        }
    }

    private fun showOptionsBottomSheet() {
        val dialog = BottomSheetDialog(requireContext())
        val sheetBinding = InboxNotificationBottomSheetBinding.inflate(LayoutInflater.from(requireContext()))
        // The dialog and the view model are set as binding variables before the content view is
        // attached, so the sheet layout can reach both of them.
        sheetBinding.setDialog(dialog)
        sheetBinding.setViewModel(viewModel)
        dialog.setContentView(sheetBinding.root)
        dialog.show()
    }
}
