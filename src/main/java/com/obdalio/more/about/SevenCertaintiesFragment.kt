/*
 * Shows a fixed layout of seven certainty entries under a toolbar. The toolbar gets the same
 * basket count and basket button wiring as the disclaimers screen, but no title is set here. Each
 * entry's click calls navigateToCertainty with its Certainty constant. That method sends the
 * constant's ordinal to the certainty content screen through SevenCertaintiesFragmentDirections.
 */
package com.obdalio.more.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class SevenCertaintiesFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_seven_certainties, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout must provide R.id.toolbar and, further down, all seven item ids; each !!
        // throws if its lookup returns null.
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar!!.enableBackButton { requireActivity().onBackPressed() }

        val shoppingBasket : ShoppingBasket by inject()
        shoppingBasket.getNumberOfItemsInBasketListener().observe(viewLifecycleOwner, Observer { toolbar!!.updateBasketCount(it) })
        val basketButton = toolbar!!.menu.findItem(R.id.menu_app_bar_basket)
        basketButton.actionView!!.setOnClickListener {
            val serviceNavigation : ServiceNavigation by inject()
            serviceNavigation.navigateToBasket(requireContext())
        }

        // Each view id is paired with the constant of the same number, so the nth entry opens the
        // nth certainty.
        view.findViewById<View>(R.id.item_certainty_1)!!.setOnClickListener { navigateToCertainty(Certainty.CERTAINTY_1) }
        view.findViewById<View>(R.id.item_certainty_2)!!.setOnClickListener { navigateToCertainty(Certainty.CERTAINTY_2) }
        view.findViewById<View>(R.id.item_certainty_3)!!.setOnClickListener { navigateToCertainty(Certainty.CERTAINTY_3) }
        view.findViewById<View>(R.id.item_certainty_4)!!.setOnClickListener { navigateToCertainty(Certainty.CERTAINTY_4) }
        view.findViewById<View>(R.id.item_certainty_5)!!.setOnClickListener { navigateToCertainty(Certainty.CERTAINTY_5) }
        view.findViewById<View>(R.id.item_certainty_6)!!.setOnClickListener { navigateToCertainty(Certainty.CERTAINTY_6) }
        view.findViewById<View>(R.id.item_certainty_7)!!.setOnClickListener { navigateToCertainty(Certainty.CERTAINTY_7) }
    }

    private fun navigateToCertainty(certainty: Certainty) {
        // Only the ordinal is passed, so the index sent depends on the declaration order of
        // Certainty's constants; reordering them changes which content a tap opens.
        val action = SevenCertaintiesFragmentDirections.actionSevenCertaintiesFragmentToCertaintyContentFragment(certainty.ordinal)
        // findNavController requires this fragment to be hosted by a NavHostFragment.
        findNavController().navigate(action)
    }

}
