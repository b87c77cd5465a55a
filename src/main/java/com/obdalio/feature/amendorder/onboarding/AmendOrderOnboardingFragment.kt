/*
 * Onboarding screen for amend-order mode. It shows a localized title and logs an impression each
 * time it resumes. The close icon and the next button take the same exit: mark the onboarding as
 * seen in preferences, then let the injected start handler navigate on. While resumed it installs
 * an empty back-press handler, and onPause removes it.
 */
package com.obdalio.feature.amendorder.onboarding

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.obdalio.base.core.BaseFragment
import com.obdalio.base.core.EmptyViewModel
import com.obdalio.base.core.Text
import com.obdalio.base.extensions.orEmpty
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.feature.amendorder.BR
import com.obdalio.feature.amendorder.databinding.FragmentAmendOrderOnboardingBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AmendOrderOnboardingFragment : BaseFragment<EmptyViewModel, FragmentAmendOrderOnboardingBinding>() {
    private val emptyViewModel by viewModel<EmptyViewModel>()
    private val sharedPreferences: JumboSharedPreferences by inject()
    private val amendOrderModeStartHandler: OnboardingAmendOrderModeStartHandler by inject()
    private val trackingHelper: AmendOrderOnboardingTracking by inject()

    /**
     * Hands the Koin-provided EmptyViewModel to the base class, which binds it to the layout
     * variable below.
     */
    override val viewModel: EmptyViewModel get() = emptyViewModel
    override val bindingVariable: Int get() = BR.viewModel
    override val layoutId: Int get() = com.obdalio.feature.amendorder.R.layout.fragment_amend_order_onboarding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title = Text.of(com.obdalio.libraries.l10n.R.string.amend_order_mode_onboarding_title)
        binding.ivClose.setOnClickListener { updatePreferencesAndNavigateToAmendOrder() }
        binding.btnNext.setOnClickListener { updatePreferencesAndNavigateToAmendOrder() }
    }

    override fun onResume() {
        super.onResume()
        // The title is resolved from the binding's Text through resources, and a null title
        // becomes an empty string. Because this runs on every resume, returning to the screen logs
        // another impression.
        trackingHelper.trackOnboarding(binding.title?.getValue(resources).orEmpty().toString(), binding.tvDescription.text.toString())
        requireActivity().setOnBackPressed { }
    }

    override fun onPause() {
        super.onPause()
        removeCurrentOnBackPressedCallback()
    }

    private fun updatePreferencesAndNavigateToAmendOrder() {
        // The seen flag is written before navigation is handed off.
        sharedPreferences.hasSeenAmendOrderOnboarding = true
        amendOrderModeStartHandler.navigateToAmendOrderModeAfterOnboarding(findNavController())
    }
}
