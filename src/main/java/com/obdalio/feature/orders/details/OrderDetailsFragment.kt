/*
 * Shows one order. onViewCreated sets up the toolbar, the chat button and the copy icon, attaches
 * the list adapter, and then calls loadOrderDetails. Each itemList update replaces the adapter's
 * list. A tap on an expandable section toggles it through onClicked, then inserts or removes that
 * section's child rows directly below it and reports the new state. GoBack events navigate up.
 * Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
 */
package com.obdalio.feature.orders.details

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.navigation.fragment.navArgs
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.NavigatorFragment
import com.obdalio.feature.orders.BR
import com.obdalio.feature.orders.R
import com.obdalio.feature.orders.databinding.FragmentOrderDetailsBinding
import com.obdalio.feature.orders.details.sections.OrderDetailsExpandableViewModel
import com.obdalio.feature.orders.utils.shareOrderNumber
import com.obdalio.uicompose.buttons.ChatButton
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicomponent.lister.ListItemListAdapter
import com.obdalio.uicomponent.views.enableBackButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * One order (nav_order_details): its sections, an expandable section opening in place, and the
 * order number copied from its header.
 */
class OrderDetailsFragment : NavigatorFragment<OrderDetailsViewModel, FragmentOrderDetailsBinding>() {

    private val args: OrderDetailsFragmentArgs by navArgs()

    override val bindingVariable: Int = BR.viewModel

    override val layoutId: Int = R.layout.fragment_order_details

    /**
     * A missing orderId reaches the view model as an empty string rather than null.
     */
    override val viewModel: OrderDetailsViewModel by viewModel { parametersOf(args.orderId.orEmpty()) }

    /**
     * Created once per fragment instance and attached again to the RecyclerView on each
     * onViewCreated.
     */
    private val adapter = ListItemListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(com.obdalio.libraries.l10n.R.string.orders_details_title)
        binding.toolbar.enableBackButton { navController.navigateUp() }
        binding.cvChat.setContent { KompasTheme { ChatButton(onClick = viewModel::navigateToChatSupport) } }
        // Shares the order number as it is at tap time, or an empty string if none has been loaded
        // yet.
        binding.ivCopy.setOnClickListener { shareOrderNumber(requireContext(), viewModel.orderNumber.value.orEmpty()) }
        binding.detailsRecyclerView.adapter = adapter
        viewModel.loadOrderDetails()

        // a new list, not reset's diff: the sections of a new load count as the same rows with the same contents, so every row is bound anew
        viewModel.itemList.observe(viewLifecycleOwner) { adapter.viewModelList = ObservableArrayList<ListItemViewModel>().apply { addAll(it) } }
        adapter.onItemSelected.observe(viewLifecycleOwner) { position ->
            val section = adapter.getViewModel(position) as? OrderDetailsExpandableViewModel ?: return@observe
            section.onClicked()
            // The state is read after onClicked, so true means this tap has just collapsed the
            // section. Children always occupy the rows right after the header: for a section at
            // position 3 with two children, rows 4 and 5 are inserted or removed.
            if (section.isSectionCollapsed.value == true) {
                adapter.removeItems(section.expandableSectionItems, position + 1)
            } else {
                adapter.addItems(section.expandableSectionItems, position + 1)
            }
            // Tracking runs after the toggle, so it sees the new collapsed state.
            viewModel.trackCollapsableStateChange(section)
        }
        viewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                // GoBack is the only event handled here.
                OrderDetailsViewModel.Event.GoBack -> navController.navigateUp()
            }
        }
    }
}
