/*
 * Shows a dialog that cannot be dismissed, listing the restricted products held by the age-checker
 * view model shared across the nav_age_checker graph. The dialog's continue and close clicks go to
 * the local view model, which turns them into events. Those events either tell the shared model
 * about a cancellation and leave, open validation, or ask the shared model to remove the
 * restricted products. The dialog also closes itself when the shared model reports the age check
 * completed or cancelled.
 */
package com.obdalio.agechecker

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.obdalio.agechecker.AgeCheckerViewModel.AgeCheckerEvent
import com.obdalio.agechecker.RestrictedProductRemovalViewModel.Events
import com.obdalio.agechecker.databinding.FragmentRestrictedProductRemovalBinding
import com.obdalio.agechecker.ui.RemoveRestrictedProductsDialog
import com.obdalio.base.core.BaseDialogFragment
import com.obdalio.base.extensions.safeNavigate
import com.obdalio.uicompose.theme.KompasTheme
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RestrictedProductRemovalFragment : BaseDialogFragment<RestrictedProductRemovalViewModel, FragmentRestrictedProductRemovalBinding>() {

    /**
     * Scoped to the nav_age_checker graph, so this dialog works on the same instance as the other
     * destinations in that graph.
     */
    private val ageCheckerViewModel: AgeCheckerViewModel by koinNavGraphViewModel(R.id.nav_age_checker)

    /**
     * The product list is read from the shared model only once, when this view model is first
     * created, and passed in as its parameter.
     */
    override val viewModel: RestrictedProductRemovalViewModel by viewModel {
        parametersOf(ageCheckerViewModel.getRestrictedProducts())
    }

    override val bindingVariable: Int = BR.viewModel
    override val layoutId: Int = R.layout.fragment_restricted_product_removal
    override fun getTheme(): Int = R.style.Theme_Kompas_DayNight_Dialog_Translucent_Dark_FadeInAnimate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.container.setContent {
            KompasTheme {
                RemoveRestrictedProductsDialog(
                    restrictedProducts = viewModel.restrictedProducts,
                    onContinue = { viewModel.onContinueButtonClicked() },
                    onClose = { viewModel.onCancelClicked() }
                )
            }
        }

        // Shared-flow events other than Completed and Cancelled are ignored here.
        ageCheckerViewModel.getAgeCheckerEvent().observe(viewLifecycleOwner) { event ->
            if (event == AgeCheckerEvent.Completed || event == AgeCheckerEvent.Cancelled) {
                findNavController().navigateUp()
            }
        }

        viewModel.events.observe(viewLifecycleOwner) { events ->
            when (events) {
                is Events.Cancelled -> {
                    // The shared model is notified before navigating up, so the cancellation is
                    // recorded even though this dialog leaves the back stack.
                    ageCheckerViewModel.notifyCancelled()
                    findNavController().navigateUp()
                }
                is Events.Revalidation -> {
                    findNavController().safeNavigate(RestrictedProductRemovalFragmentDirections.goToValidation())
                }
                is Events.RemoveRestrictedProducts -> {
                    ageCheckerViewModel.removeRestrictedProducts()
                }
            }
        }

        // Back presses and outside taps do nothing, so the dialog closes only through the event
        // paths above.
        isCancelable = false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from validation tracks the screen again.
        viewModel.trackScreen()
    }
}
