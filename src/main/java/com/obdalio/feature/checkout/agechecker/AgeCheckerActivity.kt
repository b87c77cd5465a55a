/*
 * Hosts the age-check flow in one activity whose screens are fragments in a navigation host, with
 * AgeCheckerViewModel deciding each step. onCreate binds the layout to the view model, then
 * observes two streams. basketValidateResult decides whether to move on, finish with RESULT_OK or
 * RESULT_CANCELED, or show an error dialog. navigateEvent is turned into navigation directions.
 * Validation is started last, after both observers are attached, using the ValidateBasketResult
 * from the launch intent.
 */
package com.obdalio.feature.checkout.agechecker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.databinding.ActivityAgeCheckerBinding
import com.obdalio.network.model.ValidateBasketResult
import com.obdalio.uicomponent.error.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class AgeCheckerActivity : AppCompatActivity() {

	private lateinit var binding: ActivityAgeCheckerBinding
	internal val ageCheckerViewModel: AgeCheckerViewModel by viewModel()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = DataBindingUtil.setContentView(this, R.layout.activity_age_checker)
		// Setting the lifecycle owner lets LiveData expressions in the layout update the views.
		binding.lifecycleOwner = this
		binding.viewModel = ageCheckerViewModel

		// Lays the content out behind the system bars so the screens can draw full screen.
		window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

		val navController = findNavController(R.id.nav_host_age_checker)

		ageCheckerViewModel.basketValidateResult.observe(this, Observer {
			when {
				// Both cases need another screen, so the view model picks which fragment comes
				// next.
				it == AgeCheckerViewModel.BasketValidateResult.DateOfBirthRequested
						|| it is AgeCheckerViewModel.BasketValidateResult.HasRestrictedProducts -> {
					ageCheckerViewModel.selectNavigationPath()
				}
				it == AgeCheckerViewModel.BasketValidateResult.Completed
						|| it == AgeCheckerViewModel.BasketValidateResult.NotRestricted -> {
					setResult(RESULT_OK)
					finish()
					// Passing zero for both animations closes the activity without a transition.
					overridePendingTransition(0, 0)
				}
				it == AgeCheckerViewModel.BasketValidateResult.Cancelled -> {
					setResult(RESULT_CANCELED)
					finish()
				}
				it is AgeCheckerViewModel.BasketValidateResult.Error -> {
					// Dismissing the dialog reports the cancellation to the view model before
					// closing. No result code is set, so the caller gets the activity default,
					// RESULT_CANCELED.
					showErrorDialog {
						ageCheckerViewModel.notifyCancelledAfterError()
						finish()
					}
				}
			}
		})

		ageCheckerViewModel.navigateEvent.observe(this, Observer {
			// Each event picks the generated directions of the fragment the user is on. For
			// example, a removal reached from date-of-birth selection uses
			// DateOfBirthSelectionFragmentDirections.
			val directions: NavDirections = when (it) {
				AgeCheckerViewModel.NavigateEvent.NavigateToDateOfBirthSelection -> AgeCheckerFragmentDirections.goToDateOfBirthSelection()
				is AgeCheckerViewModel.NavigateEvent.NavigateToRemovalOfProducts -> AgeCheckerFragmentDirections.goToRestrictedProductRemoval(it.restrictedProducts)
				is AgeCheckerViewModel.NavigateEvent.NavigateToRemovalOfProductsFromDateOfBirthSelection -> DateOfBirthSelectionFragmentDirections.goToRestrictedProductRemoval(it.restrictedProducts)
				AgeCheckerViewModel.NavigateEvent.NavigateToDateOfBirthSelectionFromRemovalOfProducts -> RestrictedProductRemovalFragmentDirections.goToDateOfBirthSelection()
			}
			navController.navigate(directions)
		})

		// The extra is null when newIntent was given a null result.
		ageCheckerViewModel.startUserValidation(intent.getParcelableExtra(VALIDATE_BASKET_RESULT))
	}

	override fun onDestroy() {
		super.onDestroy()
		ageCheckerViewModel.navigateEvent.removeObservers(this)
	}

	override fun onBackPressed() {
		//Disable backpress
	}

	companion object {
		private const val VALIDATE_BASKET_RESULT = "validateBasketResult"

		/**
		 * Builds the launch intent. A null result is stored as a null extra and read back as null
		 * in onCreate.
		 */
		fun newIntent(context: Context, validateBasketResult: ValidateBasketResult?): Intent =
			Intent(context, AgeCheckerActivity::class.java)
				.putExtra(VALIDATE_BASKET_RESULT, validateBasketResult)
	}
}
