/*
 * Shows a list of four disclaimer entries under a toolbar. Tapping an entry navigates through the
 * navigation graph to a content screen, passing it a screen title and a content type string.
 * onCreateView inflates the list layout. onViewCreated then wires the toolbar, fills an
 * AboutAdapter from createDisclaimersItems and attaches the click handler. The toolbar shows the
 * basket count from an injected ShoppingBasket, and its basket button opens the basket through
 * ServiceNavigation.
 */
package com.obdalio.more.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.obdalio.more.R
import com.obdalio.more.ServiceNavigation
import com.obdalio.services.basket.ShoppingBasket
import com.obdalio.uicomponent.views.enableBackButton
import com.obdalio.uicomponent.views.updateBasketCount
import org.koin.android.ext.android.inject

class DisclaimersFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_about_item_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout must contain R.id.toolbar; the !! assertions below throw if this lookup
        // returns null.
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar!!.setTitle(R.string.service_screenTitle_disclaimers)
        toolbar!!.enableBackButton { requireActivity().onBackPressed() }

        // Koin's inject() is lazy, so the basket is resolved on its first use on the next line.
        val shoppingBasket : ShoppingBasket by inject()
        // Observing with viewLifecycleOwner ties the basket-count updates to this view's lifecycle
        // rather than the fragment's.
        shoppingBasket.getNumberOfItemsInBasketListener().observe(viewLifecycleOwner, Observer { toolbar!!.updateBasketCount(it) })
        val basketButton = toolbar!!.menu.findItem(R.id.menu_app_bar_basket)
        // The basket menu item must have an action view. ServiceNavigation is injected inside the
        // listener, so it is only resolved when the button is tapped.
        basketButton.actionView!!.setOnClickListener {
            val serviceNavigation : ServiceNavigation by inject()
            serviceNavigation.navigateToBasket(requireContext())
        }

        val adapter = AboutAdapter(activity)
        adapter.add(createDisclaimersItems())

        val listView = view.findViewById<ListView>(R.id.list)
        // ListView positions count header views, so the header count is subtracted to get the
        // adapter index. With one header, a tap at position 1 reads adapter item 0.
        listView!!.setOnItemClickListener { _, _, position, _ ->
            val item = adapter.getItem(position - listView!!.headerViewsCount)
            // An item may start an activity, run onNavigate, or both, in that order, before
            // analytics are tracked. The items built in this fragment pass no intent, only
            // onNavigate.
            item.intent?.let { startActivity(it) }
            item.onNavigate?.invoke()
            item.trackAnalytics()
        }
        listView!!.adapter = adapter
    }

    /**
     * List order sets the display order and so the index the click handler resolves.
     */
    private fun createDisclaimersItems() : List<AboutItem>
            = listOf(
            createPriceDisclaimer(),
            createPromotionsDisclaimer(),
            createNixInfo(),
            createNoShippingFeeInfo(),
    )

    /**
     * The title is read when the item is built. The screen title and content type are read only
     * when onNavigate runs on a tap. The other three entries follow the same pattern with
     * different string resources.
     */
    private fun createPriceDisclaimer() : AboutItem
            = AboutItem(iconId = R.drawable.core_chevron_right, title = getString(R.string.service_label_priceDisclaimer),
            onNavigate = {
                val activityTitle = getString(R.string.service_screenTitle_priceDisclaimer)
                val contentType = getString(R.string.content_type_price_disclaimer)
                val action = DisclaimersFragmentDirections.actionDisclaimersFragmentToContentInfoFragment(activityTitle, contentType)
                findNavController().navigate(action)
            }
    )

    private fun createPromotionsDisclaimer() : AboutItem
            = AboutItem(iconId = R.drawable.core_chevron_right, title = getString(R.string.service_label_promotionDisclaimer),
            onNavigate = {
                val activityTitle = getString(R.string.service_screenTitle_promotionDisclaimer)
                val contentType = getString(R.string.content_type_promotion_disclaimer)
                val action = DisclaimersFragmentDirections.actionDisclaimersFragmentToContentInfoFragment(activityTitle, contentType)
                findNavController().navigate(action)
            }
    )

    private fun createNixInfo() : AboutItem
            = AboutItem(iconId = R.drawable.core_chevron_right, title = getString(R.string.service_label_aboutNix),
            onNavigate = {
                val activityTitle = getString(R.string.service_screenTitle_aboutNix)
                val contentType = getString(R.string.content_type_nixinfo)
                val action = DisclaimersFragmentDirections.actionDisclaimersFragmentToContentInfoFragment(activityTitle, contentType)
                findNavController().navigate(action)
            }
    )

    private fun createNoShippingFeeInfo() : AboutItem
            = AboutItem(iconId = R.drawable.core_chevron_right, title = getString(R.string.service_label_noShippingFeeDisclaimer),
            onNavigate = {
                val activityTitle = getString(R.string.service_screenTitle_noShippingFeeDisclaimer)
                val contentType = getString(R.string.content_type_shippingfeeinfo)
                val action = DisclaimersFragmentDirections.actionDisclaimersFragmentToContentInfoFragment(activityTitle, contentType)
                findNavController().navigate(action)
            }
    )

}
