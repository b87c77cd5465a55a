/*
 * Changes the account password through AccountDao in a coroutine tied to the view lifecycle. Views
 * are looked up directly, and the new-password validator enables or disables the save button
 * through a listener. A save click forces validation first and only then calls changePassword. A
 * progress dialog is shown before the request and dismissed on success, on failure and in
 * onDestroyView. Success pops the screen. A wrong current password is flagged on its field, and
 * any other failure raises an error dialog.
 */
package com.obdalio.myjumbo.profile

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboPasswordEditText
import com.eldevex.jumboclient.application.util.ActivityUtil
import com.eldevex.jumboclient.application.util.validators.InputsPasswordValidator
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.account.domain.data.ChangePasswordInfo
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.analytics.LoginTrackingHelper
import com.obdalio.network.client.error.ErrorCode
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Changes the password of the logged-in account: the current password, and a new one that must
 * pass the password rules. "Forgot password" leads to the lost password screen.
 */
class ChangePasswordFragment : Fragment() {

    private val accountDao: AccountDao by inject()
    private val loginTrackingHelper: LoginTrackingHelper by inject()
    private val analytics: FirebaseAnalyticsTracker by inject()

    /**
     * Null until the first save, so every dismissal goes through a null check.
     */
    private var dialog: CafProgressDialog? = null
    /**
     * Both layouts are assigned in onViewCreated, and changePassword reads them later, so it must
     * not run before the view exists.
     */
    private lateinit var oldPasswordLayout: JumboPasswordEditText
    private lateinit var newPasswordLayout: JumboPasswordEditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.change_password_fragment, container, false)

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        // The !! makes a missing view fail immediately instead of at first use.
        val saveButton = root.findViewById<View>(R.id.password_change_save)!!
        oldPasswordLayout = root.findViewById<JumboPasswordEditText>(R.id.oldPasswordLayout)!!
        newPasswordLayout = root.findViewById<JumboPasswordEditText>(R.id.newPasswordLayout)!!
        // Only the new password shows rule feedback; the current password is not validated locally.
        oldPasswordLayout.setPasswordRulesVisibility(false)
        // InputsPasswordValidator drives both the rule feedback and the listener below.
        newPasswordLayout.setValidator(InputsPasswordValidator())
        // The save button's enabled state follows the new-password validator result.
        newPasswordLayout.setValidPasswordListener(object : JumboPasswordEditText.ValidPasswordListener {
            override fun onValidated() {
                saveButton.isEnabled = true
            }

            override fun onInvalidated() {
                saveButton.isEnabled = false
            }
        })
        saveButton.setOnClickListener {
            // Validation is forced on click so the rules show even for a field never edited.
            newPasswordLayout.setRulesFeedback()
            newPasswordLayout.setValidation()
            // An invalid password sends nothing, and the rule feedback shown above stays on
            // screen.
            if (newPasswordLayout.isValid()) {
                changePassword()
            }
        }

        // Tapping the wrong-current-password message hides it.
        oldPasswordLayout.currentPasswordError.setOnClickListener { it.visibility = View.GONE }
        // A tap on the background hides the keyboard and clears focus from both fields.
        root.setOnClickListener {
            ActivityUtil.hideSoftKeyboard(it)
            oldPasswordLayout.clearFocus()
            newPasswordLayout.clearFocus()
        }

        val forgotPassword = getString(R.string.loginRegistration_label_forgotPassword)
        val spannableString = SpannableString(forgotPassword)
        // The span covers the whole label, from 0 to its length, so the entire text is underlined.
        spannableString.setSpan(UnderlineSpan(), 0, forgotPassword.length, 0)
        root.findViewById<TypefaceTextView>(R.id.forgot_password_txt)!!.apply {
            text = spannableString
            setFontStyle(getString(R.string.font_style_bold))
            movementMethod = LinkMovementMethod.getInstance()
            setOnClickListener {
                // The string passed here is the tracking label for this entry point.
                loginTrackingHelper.trackForgotPassword("wijzig je wachtwoord")
                // Passes this screen's email argument on to the lost password screen, or null if
                // none was given.
                findNavController().navigate(
                    ChangePasswordFragmentDirections.actionChangePasswordToLostPassword(arguments?.getString(ARG_EMAIL))
                )
            }
        }
        oldPasswordLayout.requestFocus()
    }

    private fun changePassword() {
        showLoadingDialog()
        // Both passwords are trimmed, so leading and trailing spaces are never sent.
        val changePasswordInfo = ChangePasswordInfo(
            oldPasswordLayout.passwordTextInputEditText.text.toString().trim(),
            newPasswordLayout.passwordTextInputEditText.text.toString().trim()
        )
        // Runs in the view lifecycle scope, so the work is cancelled once the view is destroyed
        // and never touches views that are gone.
        viewLifecycleOwner.lifecycleScope.launch {
            // The when covers both CallResult cases, so every outcome dismisses the progress
            // dialog.
            when (val result = accountDao.changePassword(changePasswordInfo)) {
                is CallResult.Success -> {
                    analytics.trackEvent(
                        eventCategory = getString(R.string.loginRegistration_category_loginRegistration),
                        eventAction = getString(R.string.loginRegistration_action_changePasswordSuccess)
                    )
                    dismissLoadingDialog()
                    findNavController().popBackStack()
                }
                is CallResult.Failure -> {
                    dismissLoadingDialog()
                    // A wrong current password is shown on its field; any other failure opens a
                    // non-cancelable error dialog.
                    if ((result.exception as? NetworkException)?.code == ErrorCode.INVALID_CURRENT_PASSWORD) {
                        // Only this error code reaches the field. Any other code, or an exception
                        // that is not a NetworkException, takes the dialog path.
                        oldPasswordLayout.setIncorrectCurrentPasswordError(true)
                    } else {
                        val errorDialog = JumboErrorDialogOkFragment.newInstance(
                            ErrorInfo(requireActivity(), CafException(IceException.IceExceptionType.SERVER, result.exception))
                        ) { dialog, _ -> dialog.dismiss() }
                        errorDialog.isCancelable = false
                        // commitAllowingStateLoss avoids an exception when the result arrives
                        // after the state has been saved.
                        parentFragmentManager.beginTransaction().add(errorDialog, "errordialog").commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The dialog is dismissed before super so it does not outlive the view that started it.
        dismissLoadingDialog()
        super.onDestroyView()
    }

    private fun showLoadingDialog() {
        dialog = CafProgressDialog(requireContext()).apply {
            // The user can cancel the dialog, but that does not cancel the request. The result is
            // still handled when it arrives.
            setCancelable(true)
            show()
        }
    }

    private fun dismissLoadingDialog() {
        // The isShowing check lets this run more than once, for example after a result and again
        // in onDestroyView.
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    companion object {
        /**
         * Uses the same key as LostPasswordFragment, which reads it to prefill its field.
         */
        private const val ARG_EMAIL = "email"
    }
}
