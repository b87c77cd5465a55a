/*
 * Shows the products of an order as a selectable grid and hands the chosen ones to
 * OrderAftersalesViewModel, which is shared with the host activity. onCreateView builds the
 * binding and an adapter over the view model's orderProductIconList, and wires the add button to
 * the adapter's current selection. Adapter click events keep the button enabled only while
 * something is selected. onViewCreated reports the screen to the view model and retitles the
 * action bar. The close menu item finishes the whole activity.
 */
package com.eldevex.jumboclient.mvvm.order.aftersales.addtolist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.eldevex.jumboclient.mvvm.order.aftersales.OrderAftersalesViewModel
import com.eldevex.jumboclient.mvvm.view.adapter.SelectableRecyclerViewAdapter
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.legacy.ui.R
import com.obdalio.legacy.ui.databinding.FragmentAddToListBinding
import com.obdalio.uicomponent.layout.GridAutofitLayoutManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddToListFragment : Fragment() {
    //Injectables
    val viewModel by sharedViewModel<OrderAftersalesViewModel>()
    /**
     * Both uses cast this to FirebaseAnalyticsTracker, so the bound instance must also implement
     * that type or the cast throws.
     */
    val analytics: FirebaseAnalyticsHelper by inject()

    //Binding
    lateinit var binding: FragmentAddToListBinding

    /**
     * Assigned in onCreateView before the click listener and the event observer read its
     * selectedItems.
     */
    private lateinit var recyclerViewAdapter: SelectableRecyclerViewAdapter<DisplayableProductIcon>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this, onCreateOptionsMenu is never called and the close item stays hidden.
        setHasOptionsMenu(true)

        // ViewBinding
        binding = FragmentAddToListBinding.inflate(inflater, container, false)
        binding.vm = viewModel

        // RecyclerView
        binding.rvProducts.layoutManager =
            GridAutofitLayoutManager(requireContext(), MINIMUM_COLUMN_WIDTH)
        // Its items come straight from viewModel.orderProductIconList, so the grid shows whatever
        // that list holds when the view is created.
        recyclerViewAdapter = SelectableRecyclerViewAdapter(
            requireContext(),
            R.layout.item_selectable_product_icon,
            viewModel.orderProductIconList
        )
        binding.rvProducts.adapter = recyclerViewAdapter
        // Tells the RecyclerView that changes to its items don't change its own size, so it can
        // skip relayout.
        binding.rvProducts.setHasFixedSize(true)

        binding.btAddProductsToList.setOnClickListener {
            // Sends the clicked view and a snapshot of the items selected at the moment of the
            // click.
            viewModel.onAddProductsToList(it, recyclerViewAdapter.selectedItems)
        }

        //Enable add button when selecting minimum 1 product
        recyclerViewAdapter.eventObservable.observe(viewLifecycleOwner, { event ->
            event?.let {
                // Only ON_CLICK recomputes the state, so selecting one product enables the button
                // and deselecting it disables it again, while other events leave it unchanged.
                when (it) {
                    SelectableRecyclerViewAdapter.Event.ON_CLICK -> {
                        binding.btAddProductsToList.isEnabled =
                            recyclerViewAdapter.selectedItems.isNotEmpty()
                    }
                    else -> Unit
                }
            }
        })
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (analytics as FirebaseAnalyticsTracker).trackScreen(
            requireActivity(),
            "aftersales",
            "add to list",
            "lists"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time the view is recreated, not just once per fragment instance.
        viewModel.addToListShown()

        (activity as? AppCompatActivity)?.supportActionBar?.let {
            // No up arrow here, so the close menu item is the exit this fragment handles.
            it.setDisplayHomeAsUpEnabled(false)
            it.title = getString(R.string.orders_text_addToList_pageTitle)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // This fragment inflates no menu itself, so the item exists only if the host already added
        // it; a null result is skipped.
        val menuItem = menu.findItem(R.id.menu_close)
        menuItem?.let {
            it.isVisible = true
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Closing ends the whole activity rather than popping back to an earlier fragment.
        return if (item.itemId == R.id.menu_close) {
            (analytics as FirebaseAnalyticsTracker).trackEvent("after sales", "add to list", "exit list click")
            requireActivity().finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Minimum column width given to GridAutofitLayoutManager.
         */
        private const val MINIMUM_COLUMN_WIDTH = 101
    }
}
