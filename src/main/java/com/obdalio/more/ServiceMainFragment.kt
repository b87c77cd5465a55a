/*
 * Shows voice, store finder and service buttons plus a toolbar basket badge, routing clicks
 * through a Koin-provided navigation helper or the nav graph. When the fragment is opened with the
 * section argument "service", it moves on to the service screen without a tap. Service navigation
 * chooses between two destinations using a feature toggle.
 */
package com.obdalio.more

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.observe
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdalio.base.extensions.withNavController
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.services.basket.ShoppingBasket
import com.obdalio.uicomponent.views.updateBasketCount
import org.koin.android.ext.android.getKoin

class ServiceMainFragment : Fragment() {
    /**
     * The dependencies are resolved lazily, on first use, not when the fragment is constructed.
     */
    private val navigation: ServiceNavigation by lazy { getKoin().get() }
    private val analytics: FirebaseAnalyticsHelper by lazy { getKoin().get() }
    private val featureToggleRepository: FeatureToggleRepository by lazy { getKoin().get() }
    private val args: ServiceMainFragmentArgs by navArgs()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null argument or a key that fromKey does not recognise leaves the fragment on its own
        // screen; only SERVICE triggers the jump.
        args.section?.let {
            val section = Section.fromKey(it)

            if (section == Section.SERVICE)
                // With a zero delay, navigation is posted to run after the current message, so it
                // happens once onCreate has returned, not during fragment creation.
                Handler().postDelayed({
                    navigateToServiceSection()
                }, 0L)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_service_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this screen tracks it again.
        requireActivity().let { analytics.trackScreen(it, "more", "more", "more") }

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)

        val shoppingBasket: ShoppingBasket = getKoin().get()
        // Tying the observer to the view lifecycle stops badge updates once the view is destroyed
        // and avoids stacking observers when it is recreated.
        shoppingBasket.getNumberOfItemsInBasketListener().observe(viewLifecycleOwner) { numberOfItemsInBasket ->
            toolbar!!.updateBasketCount(numberOfItemsInBasket)
        }

        // Relies on the layout's toolbar having a basket menu item with an action view; the !!
        // throws if either is missing.
        toolbar!!.menu.findItem(R.id.menu_app_bar_basket).actionView!!.setOnClickListener {
            navigation.navigateToBasket(requireContext())
        }

        view.findViewById<View>(R.id.btn_voice)!!
            .setOnClickListener { navigation.navigateToVoice(requireContext()) }

        view.findViewById<LinearLayout>(R.id.btn_storefinder)!!.setOnClickListener {
            findNavController().navigate(ServiceMainFragmentDirections.actionServiceMainFragmentToStoreFinderFragment())
        }

        view.findViewById<LinearLayout>(R.id.btn_service)!!.setOnClickListener {
            navigateToServiceSection()
        }
    }

    private fun navigateToServiceSection() {
        // The toggle is read on each call, so a toggle change affects the next navigation.
        val direction =
            if (featureToggleRepository.isServiceAemEnabled) ServiceMainFragmentDirections.actionServiceMainFragmentToCustomerServiceAemFragment() else ServiceMainFragmentDirections.actionServiceMainFragmentToCustomerServiceFragment()
        withNavController {
            this.navigate(direction)
        }
    }
}
