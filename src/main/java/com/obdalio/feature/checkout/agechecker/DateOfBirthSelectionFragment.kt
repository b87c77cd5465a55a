/*
 * Lets the user pick a date of birth and sends it on to be saved. Each change in the picker is
 * stored in pickedDate and validated by this screen's view model. The confirm button reports the
 * age in years for tracking and passes the date as epoch milliseconds to updateUserData. On
 * success the result goes to the activity-shared AgeCheckerViewModel, on failure it opens an error
 * dialog, and closing the screen cancels through that same shared model.
 */
package com.obdalio.feature.checkout.agechecker

import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import com.obdalio.base.core.BaseFragment
import com.obdalio.base.utils.DateUtil
import com.obdalio.feature.checkout.BR
import com.obdalio.feature.checkout.CheckoutTrackingHelper
import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.agechecker.DateOfBirthSelectionViewModel.DateOfBirthResult
import com.obdalio.feature.checkout.databinding.FragmentDateOfBirthSelectionBinding
import com.obdalio.uicomponent.error.showErrorDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.time.LocalDate

class DateOfBirthSelectionFragment : BaseFragment<DateOfBirthSelectionViewModel, FragmentDateOfBirthSelectionBinding>() {
    override val viewModel by viewModel<DateOfBirthSelectionViewModel>()
    /**
     * Scoped to the activity, so other fragments in the flow see the same instance.
     */
    private val ageCheckerViewModel by sharedViewModel<AgeCheckerViewModel>()
    private val trackingHelper by inject<CheckoutTrackingHelper>()
    private val today by inject<LocalDate>()

    /**
     * Stays null until the picker's change listener has run, so tapping the confirm button before
     * then does nothing.
     */
    private var pickedDate: LocalDate? = null

    override val bindingVariable get() = BR.viewModel
    override val layoutId get() = R.layout.fragment_date_of_birth_selection

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener {
            trackingHelper.trackCloseButtonClick(CheckoutTrackingHelper.ScreenName.DATE_OF_BIRTH_SELECTION)
            ageCheckerViewModel.notifyCancelledProcess()
        }
        binding.btAgeCheckerBirthdayCta.setOnClickListener {
            pickedDate?.let { date ->
                trackingHelper.trackDateOfBirthEditConfirmation(
                    DateUtil.getUserAgeInYears(today, date)
                )
                viewModel.updateUserData(
                    DateUtil.getEpochMilliFromLocalDate(date)
                )
            }
        }

        val datePicker: DatePicker = binding.datePicker
        datePicker.maxDate = DateUtil.getMaxDateForCurrentYear()
        // The picker counts months from zero, while LocalDate counts from one. So March is passed
        // in as 2, and the 2 the listener receives becomes 3 again.
        datePicker.init(today.year, today.monthValue - 1, today.dayOfMonth) { _, year, monthOfYear, dayOfMonth ->
            pickedDate = LocalDate.of(year, monthOfYear + 1, dayOfMonth)

            viewModel.validateDateInput(year, monthOfYear + 1, dayOfMonth)
        }

        // Bound to the view lifecycle, so a recreated view does not add a second observer.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            when (result) {
                DateOfBirthResult.Updated -> ageCheckerViewModel.notifyDateOfBirthUpdated()
                is DateOfBirthResult.Error -> requireActivity().showErrorDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        trackingHelper.trackScreen(
            requireActivity(),
            CheckoutTrackingHelper.ScreenName.DATE_OF_BIRTH_SELECTION
        )
    }
}
