/*
 * First step of the swipe explanation: inflates its layout and sends the next button to the second
 * step through the generated navigation action.
 */
package com.obdalio.onboarding.swipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obdalio.onboarding.databinding.FragmentSwipeOnboardingFirstBinding

class SwipeOnboardingFirstFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSwipeOnboardingFirstBinding.inflate(inflater, container, false).apply {
            // Inflated with attachToRoot false because the fragment manager attaches the returned
            // root itself.
            nextButton.setOnClickListener { findNavController().navigate(SwipeOnboardingFirstFragmentDirections.actionProceedToSecond()) }
        }.root
}
