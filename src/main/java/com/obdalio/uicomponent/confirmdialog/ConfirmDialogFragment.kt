/*
 * Shows a confirm dialog whose title, message and button text come from the config navigation
 * argument. The config is passed to Koin as the view model's constructor parameter, and
 * BR.viewModel is reported as the binding variable for the custom dialog layout. When the view
 * model emits Confirm, the dialog dismisses itself.
 */
package com.obdalio.uicomponent.confirmdialog

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.obdalio.base.core.BaseDialogFragment
import com.obdalio.uicomponent.BR
import com.obdalio.uicomponent.databinding.FragmentCustomDialogBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ConfirmDialogFragment : BaseDialogFragment<ConfirmDialogViewModel, FragmentCustomDialogBinding>() {

    /**
     * args is declared below, but both delegates are lazy, so the config is read only when the
     * view model is first used.
     */
    override val viewModel: ConfirmDialogViewModel by viewModel { parametersOf(args.config) }

    override fun getTheme(): Int =
        com.obdalio.libraries.resources.R.style.Theme_Kompas_DayNight_Dialog_Translucent_Dark

    override val bindingVariable: Int
        get() = BR.viewModel

    override val layoutId: Int
        get() = com.obdalio.uicomponent.R.layout.fragment_custom_dialog

    private val args: ConfirmDialogFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                ConfirmDialogViewModel.ConfirmDialogEvents.Confirm -> dismiss()
            }
        }
        // Back presses and outside taps no longer cancel the dialog; the Confirm event path above
        // dismisses it.
        isCancelable = false
    }
}
