/*
 * Last step: its button ends the whole activity instead of navigating, so no step stays open
 * behind it.
 */
package com.obdalio.onboarding.swipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obdalio.onboarding.databinding.FragmentSwipeOnboardingThirdBinding

class SwipeOnboardingThirdFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSwipeOnboardingThirdBinding.inflate(inflater, container, false).apply {
            // requireActivity throws if the fragment is no longer attached when the click arrives.
            nextButton.setOnClickListener { requireActivity().finish() }
        }.root
}
