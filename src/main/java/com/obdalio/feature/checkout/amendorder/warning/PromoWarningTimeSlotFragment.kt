/*
 * Inflates the promo time-slot warning layout and binds the activity-shared WarningViewModel to it
 * as the viewModel variable. Unlike the other warning fragments, it registers no observer and
 * relies on data binding alone.
 */
package com.obdalio.feature.checkout.amendorder.warning

import com.obdalio.base.core.BaseFragment
import com.obdalio.feature.checkout.BR
import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.databinding.FragmentPromoWarningTimeSlotBinding

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PromoWarningTimeSlotFragment : BaseFragment<WarningViewModel, FragmentPromoWarningTimeSlotBinding>() {

    override val viewModel: WarningViewModel by sharedViewModel()

    override val bindingVariable get() = BR.viewModel

    override val layoutId get() = R.layout.fragment_promo_warning_time_slot

}
