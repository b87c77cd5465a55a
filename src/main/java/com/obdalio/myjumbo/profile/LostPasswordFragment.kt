/*
 * Sends a password reset request for an email address through AccountDao, using view binding for
 * its views. A submit click validates the field and only passes on a valid address. The request
 * runs in the view lifecycle scope with a cancelable progress dialog around it. Success dismisses
 * that dialog, shows PasswordResetDialogFragment and then tracks the event. Failure shows an
 * OK-only error dialog. Both dialogs are added under tags, and a tag that is already present
 * prevents a second copy.
 */
package com.obdalio.myjumbo.profile

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog
import com.eldevex.jumboclient.application.util.ActivityUtil
import com.eldevex.jumboclient.application.util.validators.StateEmailValidator
import com.eldevex.jumboclient.modules.domain.data.account.ResetPasswordInfo
import com.eldevex.jumboclient.modules.utils.ScreenUtil
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.analytics.LoginTrackingHelper
import com.obdalio.myjumbo.databinding.FragmentLostPasswordBinding
import com.obdalio.network.core.CallResult
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Requests a password reset for an email address, prefilled from the "email" argument when given.
 */
class LostPasswordFragment : Fragment() {

    private val accountDao: AccountDao by inject()
    private val loginTrackingHelper: LoginTrackingHelper by inject()
    private val analytics: FirebaseAnalyticsTracker by inject()

    /**
     * Assigned in onCreateView, and onViewCreated relies on that order.
     */
    private lateinit var binding: FragmentLostPasswordBinding
    private var dialog: CafProgressDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLostPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationIcon(com.obdalio.libraries.resources.R.drawable.ic_back_button)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        val emailEditText = binding.lostPasswordEdittext
        // StateEmailValidator determines the isValid value checked on submit.
        emailEditText.setStateValidator(StateEmailValidator(requireContext()))
        binding.lostPasswordSubmit.setOnClickListener {
            // Blank input is marked invalid directly; only a valid address is tracked and sent.
            if (emailEditText.getText().toString().trim().isEmpty()) {
                emailEditText.setInvalidated()
                emailEditText.clearFocus()
            } else if (!emailEditText.isValid) {
                emailEditText.clearFocus()
            } else {
                loginTrackingHelper.trackResetPassword()
                resetPassword(emailEditText.getText().toString())
            }
        }

        view.setOnClickListener {
            emailEditText.clearFocus()
            ActivityUtil.hideSoftKeyboard(it)
        }
        // The argument is applied after the validator is set, so a prefilled address goes through
        // the same validator.
        arguments?.getString(ARG_EMAIL)?.let { emailEditText.setText(it) }
    }

    override fun onDestroyView() {
        dismissLoadingDialog()
        super.onDestroyView()
    }

    private fun resetPassword(email: String) {
        showLoadingDialog()
        // Runs in the view lifecycle scope, so leaving the screen cancels the request before its
        // result is handled.
        viewLifecycleOwner.lifecycleScope.launch {
            when (val result = accountDao.resetPassword(ResetPasswordInfo(email))) {
                is CallResult.Success -> {
                    // The confirmation dialog is shown before the success event is tracked.
                    onResetPasswordSuccess()
                    analytics.trackEvent(
                        eventCategory = getString(R.string.loginRegistration_category_loginRegistration),
                        eventAction = getString(R.string.loginRegistration_action_forgotPasswordSuccess)
                    )
                }
                is CallResult.Failure -> onResetPasswordFailed(
                    CafException(IceException.IceExceptionType.SERVER, result.exception)
                )
            }
        }
    }

    private fun showLoadingDialog() {
        dialog = CafProgressDialog(requireContext()).apply {
            setCancelable(true)
            show()
        }
    }

    private fun dismissLoadingDialog() {
        // The isShowing check makes repeated calls harmless, since both a result and onDestroyView
        // dismiss the dialog.
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    private fun onResetPasswordSuccess() {
        // For example, two quick submits start two requests. The second success finds the tag
        // already present and adds nothing.
        dismissLoadingDialog()
        // Added only when no confirmation is showing yet.
        if (parentFragmentManager.findFragmentByTag(TAG_PASSWORD_RESET) == null) {
            parentFragmentManager.beginTransaction()
                .add(PasswordResetDialogFragment(), TAG_PASSWORD_RESET)
                .commitAllowingStateLoss()
        }
    }

    private fun onResetPasswordFailed(exception: CafException) {
        dismissLoadingDialog()
        // The error dialog is built before the tag check, so it is created even when it will not
        // be added.
        val errorDialog = JumboErrorDialogOkFragment.newInstance(ErrorInfo(requireActivity(), exception)) { dialog, _ ->
            dialog.dismiss()
        }
        // Prevents stacking a second error dialog.
        if (parentFragmentManager.findFragmentByTag(TAG_ERROR_DIALOG) == null) {
            parentFragmentManager.beginTransaction().add(errorDialog, TAG_ERROR_DIALOG).commitAllowingStateLoss()
        }
    }

    /**
     * Confirms that the reset was sent; its OK button leaves the screen.
     */
    class PasswordResetDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val messageTextView = TextView(requireActivity()).apply {
                setText(R.string.loginRegistration_label_forgotPasswordSent)
                // Converts 10 dp to pixels and applies that padding on all four sides.
                val padding = ScreenUtil.convertDipToPixels(requireActivity(), 10)
                setPadding(padding, padding, padding, padding)
                gravity = Gravity.CENTER
            }
            return AlertDialog.Builder(requireActivity())
                .setTitle(getString(R.string.loginRegistration_header_forgotPasswordSent))
                .setView(messageTextView)
                .setPositiveButton(R.string.core_button_ok) { _, _ ->
                    findNavController().popBackStack()
                }
                .create()
        }
    }

    companion object {
        private const val ARG_EMAIL = "email"
        /**
         * Both tags identify dialogs added to the parent fragment manager and are checked before
         * adding another dialog.
         */
        private const val TAG_PASSWORD_RESET = "passwordreset"
        private const val TAG_ERROR_DIALOG = "errordialog"
    }
}
