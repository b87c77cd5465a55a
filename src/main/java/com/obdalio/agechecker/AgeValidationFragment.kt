/*
 * Shows the age check as a translucent dialog whose Compose content sends continue and close
 * actions to this screen's view model, then reacts to the events it emits. Each outcome is passed
 * to a view model shared across the age checker navigation graph, so other screens there learn the
 * result. An under-age result moves on to restricted product removal instead of closing.
 */
package com.obdalio.agechecker

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.obdalio.agechecker.databinding.FragmentAgeCheckerValidationBinding
import com.obdalio.agechecker.ui.AgeCheckerDialog
import com.obdalio.base.core.BaseDialogFragment
import com.obdalio.base.extensions.safeNavigate
import com.obdalio.uicompose.theme.KompasTheme
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AgeValidationFragment : BaseDialogFragment<AgeValidationViewModel, FragmentAgeCheckerValidationBinding>() {
	
	// Shared with the rest of the age checker navigation graph
	private val ageCheckerViewModel: AgeCheckerViewModel by koinNavGraphViewModel(R.id.nav_age_checker)
	
	override val layoutId = R.layout.fragment_age_checker_validation
	override val bindingVariable: Int = BR.viewModel
	override val viewModel: AgeValidationViewModel by viewModel()
	
	override fun getTheme(): Int = R.style.Theme_Kompas_DayNight_Dialog_Translucent_Dark_FadeInAnimate
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.container.setContent {
			KompasTheme {
				AgeCheckerDialog(
					ageCheckerViewModel = getViewModel<AgeValidationViewModel>(),
					onContinue = { viewModel.onContinue() },
					onClose = { viewModel.onCancelClicked() }
				)
			}
		}
		
		viewModel.event.observe(viewLifecycleOwner) {
			when (it) {
				// The shared view model is notified before the dialog is popped, so graph
				// listeners get the result while this screen still exists.
				AgeCheckerValidation.OverAge -> {
					ageCheckerViewModel.notifyNotRestricted()
					findNavController().navigateUp()
				}
				// Nothing is reported to the shared view model here; the flow stays inside the
				// graph for the removal step.
				AgeCheckerValidation.UnderAge ->
					findNavController().safeNavigate(AgeValidationFragmentDirections.goToRestrictedProductRemoval())
				
				// None counts as a cancellation for the shared graph state.
				AgeCheckerValidation.None -> {
					ageCheckerViewModel.notifyCancelled()
					findNavController().navigateUp()
				}
			}
		}
	}
	
	/**
	 * Tracking runs on every resume, so returning to the dialog is counted again.
	 */
	override fun onResume() {
		super.onResume()
		viewModel.trackScreen()
	}
}
