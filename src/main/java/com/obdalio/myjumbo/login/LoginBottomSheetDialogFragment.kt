/*
 * Hosts the login bottom sheet: it reads the navigation arguments, builds the view model with the
 * showManageCookies flag, and binds that view model into the sheet's layout.
 */
package com.obdalio.myjumbo.login

import androidx.navigation.fragment.navArgs

import com.obdalio.base.core.NavigatorBottomSheetDialogFragment
import com.obdalio.myjumbo.BR
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.databinding.BottomSheetLoginBinding

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LoginBottomSheetDialogFragment : NavigatorBottomSheetDialogFragment<LoginBottomSheetDialogViewModel, BottomSheetLoginBinding>() {

    private val args: LoginBottomSheetDialogFragmentArgs by navArgs()

    /**
     * The args are read lazily, so the flag is taken from the fragment's arguments only when the
     * view model is first requested.
     */
    override val viewModel: LoginBottomSheetDialogViewModel by viewModel { parametersOf(args.showManageCookies) }
    override val bindingVariable = BR.viewModel
    override val layoutId: Int = R.layout.bottom_sheet_login
}
