/*
 * Shows a translucent loading dialog that starts age validation of the basket and then reacts to
 * events from the age checker view model shared across the navigation graph. Depending on the
 * event, it opens the validation screen, closes after reporting that the basket is not restricted,
 * or shows an error dialog that reports cancellation before closing.
 */
package com.obdalio.agechecker

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.obdalio.agechecker.AgeCheckerViewModel.AgeCheckerEvent
import com.obdalio.base.core.BaseDialogFragment
import com.obdalio.base.core.EmptyViewModel
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding
import com.obdalio.uicomponent.error.showErrorDialog

import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AgeCheckerFragment : BaseDialogFragment<EmptyViewModel, LoadingLayoutBinding>() {

    private val args: AgeCheckerFragmentArgs by navArgs()

    // Shared with the other screens of the age checker navigation graph
    private val ageCheckerViewModel: AgeCheckerViewModel by koinNavGraphViewModel(R.id.nav_age_checker)

    /**
     * The base class needs a view model, so an empty one is used here and all the work goes
     * through the shared one.
     */
    override val viewModel: EmptyViewModel by viewModel()

    override val bindingVariable: Int
        get() = BR.viewModel

    override val layoutId: Int
        get() = R.layout.loading_layout

    override fun getTheme(): Int {
        return R.style.Theme_Kompas_DayNight_Dialog_Translucent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate, so the validation is not started again when only the view is
        // recreated.
        ageCheckerViewModel.startUserValidation(args.validateBasket, args.fulfillmentType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle, so the observer is removed when the view is destroyed.
        ageCheckerViewModel.getAgeCheckerEvent().observe(viewLifecycleOwner) {
            when (it) {
                AgeCheckerEvent.NavigateToValidation -> {
                    findNavController().navigate(AgeCheckerFragmentDirections.goToValidation())
                }
                AgeCheckerEvent.NotRestricted -> {
                    ageCheckerViewModel.notifyNotRestricted()
                    findNavController().navigateUp()
                }
                // Cancelled and Completed events need no action from this dialog.
                AgeCheckerEvent.Cancelled -> Unit
                AgeCheckerEvent.Completed -> Unit
                is AgeCheckerEvent.Error -> {
                    requireActivity().showErrorDialog {
                        // Runs from the error dialog's callback, which reports a cancellation with
                        // no product list and then closes.
                        ageCheckerViewModel.notifyCancelled(null)
                        findNavController().navigateUp()
                    }
                }
            }
        }
        // Back presses and outside touches can't dismiss the dialog, so it closes only through the
        // event handling above.
        setCancelable(false)
    }
}
