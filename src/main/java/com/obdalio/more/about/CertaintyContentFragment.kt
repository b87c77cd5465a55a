/*
 * Displays one certainty's text, image and toolbar title, chosen by an integer index passed as a
 * navigation argument. The view is inflated first; then onViewCreated wires the toolbar's back and
 * basket controls and fills in the content. The basket count and basket navigation come from the
 * root Koin scope, so this screen shares them with other screens. The toolbar is looked up once
 * and reused for the back button, the basket badge and the title.
 */
package com.obdalio.more.about

import android.view.LayoutInflater
import android.view.ViewGroup
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.observe
import androidx.navigation.fragment.navArgs
import com.obdalio.more.R
import com.obdalio.more.ServiceNavigation
import com.obdalio.services.basket.ShoppingBasket
import com.obdalio.uicomponent.views.enableBackButton
import com.obdalio.uicomponent.views.updateBasketCount
import org.koin.android.ext.android.getKoin

class CertaintyContentFragment : Fragment() {
    /**
     * Parsed lazily from the fragment's arguments through CertaintyContentFragmentArgs.fromBundle
     * on first access, which here is the certainty lookup in onViewCreated.
     */
    private val args by navArgs<CertaintyContentFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_certainty_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        // Back is routed through the activity's onBackPressed, so it behaves like the system back
        // button.
        toolbar!!.enableBackButton {
            requireActivity().onBackPressed()
        }

        // Observing with viewLifecycleOwner ties the subscription to the view, so the observer is
        // dropped when the view is destroyed and no stale toolbar is updated.
        getKoin().scopeRegistry.rootScope.get<ShoppingBasket>().getNumberOfItemsInBasketListener().observe(
            viewLifecycleOwner
        ) { numberOfItems ->
            toolbar!!.updateBasketCount(numberOfItems)
        }

        val basket = toolbar!!.menu.findItem(R.id.menu_app_bar_basket)
        // ServiceNavigation is resolved on each click rather than once when the view is created.
        basket.actionView!!.setOnClickListener {
            val serviceNav = getKoin().scopeRegistry.rootScope.get<ServiceNavigation>()
            serviceNav.navigateToBasket(requireContext())
        }

        // The index is used as an ordinal into Certainty.values(): an index of 0 picks the first
        // declared constant. An index outside the array's range throws
        // ArrayIndexOutOfBoundsException.
        val certainty = Certainty.values()[args.bundleCertainty]

        val certaintyText: String
        val certaintyDrawable: Int
        // Each named case sets the body text, the image and the toolbar title together, so adding
        // a certainty means extending all three.
        when (certainty) {
            Certainty.CERTAINTY_1 -> {
                certaintyText = getString(R.string.service_cell_certainty1)
                certaintyDrawable = R.drawable.service_image_1certainty
                toolbar!!.setTitle(R.string.service_screenTitle_certainty1)
            }
            Certainty.CERTAINTY_2 -> {
                certaintyText = getString(R.string.service_cell_certainty2)
                certaintyDrawable = R.drawable.service_image_2certainty
                toolbar!!.setTitle(R.string.service_screenTitle_certainty2)
            }
            Certainty.CERTAINTY_3 -> {
                certaintyText = getString(R.string.service_cell_certainty3)
                certaintyDrawable = R.drawable.service_image_3certainty
                toolbar!!.setTitle(R.string.service_screenTitle_certainty3)
            }
            Certainty.CERTAINTY_4 -> {
                certaintyText = getString(R.string.service_cell_certainty4)
                certaintyDrawable = R.drawable.service_image_4certainty
                toolbar!!.setTitle(R.string.service_screenTitle_certainty4)
            }
            Certainty.CERTAINTY_5 -> {
                certaintyText = getString(R.string.service_cell_certainty5)
                certaintyDrawable = R.drawable.service_image_5certainty
                toolbar!!.setTitle(R.string.service_screenTitle_certainty5)
            }
            Certainty.CERTAINTY_6 -> {
                certaintyText = getString(R.string.service_cell_certainty6)
                certaintyDrawable = R.drawable.service_image_6certainty
                toolbar!!.setTitle(R.string.service_screenTitle_certainty6)
            }
            Certainty.CERTAINTY_7 -> {
                certaintyText = getString(R.string.service_cell_certainty7)
                certaintyDrawable = R.drawable.service_image_7certainty
                toolbar!!.setTitle(R.string.service_screenTitle_certainty7)
            }
            else -> {
                certaintyText = ""
                certaintyDrawable = -1
            }
        }

        view.findViewById<TextView>(R.id.certainty_body)!!.text = certaintyText
        view.findViewById<ImageView>(R.id.certainty_image)!!.setImageResource(certaintyDrawable)
    }
}
