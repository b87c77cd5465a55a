package com.obdalio.feature.checkout.amendorder.warning

import com.obdalio.base.core.BaseFragment
import com.obdalio.feature.checkout.BR
import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.databinding.FragmentPromoWarningTimeSlotBinding

import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * No observer here. The layout reads its data through the viewModel binding variable on the shared
 * WarningViewModel.
 */
class PromoWarningTimeSlotFragment : BaseFragment<WarningViewModel, FragmentPromoWarningTimeSlotBinding>() {

    private val viewModel: WarningViewModel by sharedViewModel()

    override fun getBindingVariable() = BR.viewModel

    override fun getLayoutId() = R.layout.fragment_promo_warning_time_slot

    override fun getViewModel() = viewModel
}
