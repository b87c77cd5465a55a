/*
 * Shows the order thank-you screen, bound to an OrderAftersalesViewModel scoped to the host
 * activity, and logs a checkout screen view on each resume.
 */
package com.eldevex.jumboclient.mvvm.order.aftersales.thankyou

import android.os.Bundle
import android.view.View

import com.eldevex.jumboclient.mvvm.order.aftersales.OrderAftersalesViewModel
import com.obdalio.base.core.BaseFragment
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.feature.checkout.BR
import com.obdalio.legacy.ui.R
import com.obdalio.legacy.ui.databinding.FragmentThankyouBinding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ThankYouFragment : BaseFragment<OrderAftersalesViewModel, FragmentThankyouBinding>() {

    override val viewModel: OrderAftersalesViewModel by sharedViewModel()
    
    override val bindingVariable: Int get() = BR.viewModel

    override val layoutId: Int get() = R.layout.fragment_thankyou

    val analytics : FirebaseAnalyticsHelper by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turns on options-menu callbacks, although this class overrides none of its own.
        setHasOptionsMenu(true)
    }

    /**
     * The cast throws ClassCastException if the injected helper is not a FirebaseAnalyticsTracker.
     */
    override fun onResume() {
        super.onResume()
        (analytics as FirebaseAnalyticsTracker).trackScreen(requireActivity(),"checkout","thank you for your order", "thankyou")
    }


}
