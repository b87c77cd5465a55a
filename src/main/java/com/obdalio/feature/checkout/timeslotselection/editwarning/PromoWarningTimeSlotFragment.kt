/*
 * Shows a dialog that cannot be dismissed by the user and that finishes only through its continue
 * button. That click sends the OnUpdateOrderTimeslotWarningCompleted event to the activity-shared
 * CheckoutViewModel. The fragment's own EmptyViewModel carries no state.
 */
package com.obdalio.feature.checkout.timeslotselection.editwarning

import android.os.Bundle
import android.view.View
import com.obdalio.base.core.BaseDialogFragment
import com.obdalio.base.core.EmptyViewModel
import com.obdalio.feature.checkout.BR
import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.databinding.FragmentPromoWarningTimeSlotBinding
import com.obdalio.feature.checkout.ui.CheckoutViewModel
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import org.koin.androidx.viewmodel.ext.android.sharedStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PromoWarningTimeSlotFragment :
    BaseDialogFragment<EmptyViewModel, FragmentPromoWarningTimeSlotBinding>() {
    override val viewModel: EmptyViewModel by viewModel()

    override val bindingVariable get() = BR.viewModel
    override val layoutId get() = R.layout.fragment_promo_warning_time_slot
    override fun getTheme() = R.style.Theme_Kompas_DayNight_Dialog_Translucent_Dark

    /**
     * Koin's sharedStateViewModel resolves the CheckoutViewModel from the hosting activity rather
     * than this fragment, so the event reaches the activity's checkout instance.
     */
    private val checkoutViewModel: CheckoutViewModel by sharedStateViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside taps cannot close the dialog, so the continue click is the only
        // way forward.
        isCancelable = false

        binding.btContinue.setOnClickListener {
            checkoutViewModel.moveToStateWithEvent(CheckoutEvent.OnUpdateOrderTimeslotWarningCompleted)
        }
    }
}
