package com.eldevex.jumboclient.modules.ui.activity.myjumbo

import androidx.lifecycle.lifecycleScope

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.Text
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.user.UserProfile
import com.obdalio.uicomponent.views.showConfirmToast

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

/**
 * Superclass that encapsulate the logic for storing the new user information
 * Contains abstract methods with the logic for when the profile has been updated or could not be updated
 * Has variables and functions for management of the dialog
 */
abstract class BaseEditSaveUserProfileActivity : BaseToolbarActivity() {

    private var dialog: CafProgressDialog? = null
    private val accountDao: AccountDao by inject()

    /**
     * Saves the new profile information through the account DAO
     */
    protected fun saveUserProfile(editedUserProfile: UserProfile) {
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed, and then
        // neither callback runs.
        lifecycleScope.launch {
            val result = accountDao.updateUserProfile(editedUserProfile)
            // A Success with a null value calls neither profileSaved nor profileError.
            if (result is CallResult.Success) {
                result.value?.let {
                    profileSaved(it)
                }
            }
            // A Failure with a null exception is also dropped silently.
            if (result is CallResult.Failure) {
                result.exception?.let {
                    // Every failure is reported as a SERVER type, whatever the cause.
                    profileError(CafException(IceException.IceExceptionType.SERVER, it))
                }
            }
        }
    }

    /**
     * Shows a Toast telling the user that changes have been made
     */
    protected open fun showConfirmationToast() {
        showConfirmToast(
            Text.of(com.obdalio.libraries.l10n.R.string.myJumbo_toast_profileChanged)
        )
    }

    /**
     * Shows a CAF loading Dialog
     */
    protected fun showLoadingDialog() {
        // Each call creates a new dialog and keeps only the latest in the field. The dialog can be
        // cancelled by the user.
        this.dialog = CafProgressDialog(this)
        dialog!!.setCancelable(true)
        dialog!!.show()
    }

    /**
     * Dismisses the CAF loading Dialog
     */
    protected fun dismissLoadingDialog() {
        // Does nothing if no dialog was created or it is already hidden. saveUserProfile never
        // dismisses the dialog, so subclasses must call this.
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
    }

    /**
     * Abstract method, this will only be called if the server returned with an error when updating the profile
     */
    protected abstract fun profileError(exception: CafException)

    /**
     * Abstract method, this will only be called if the server returned successfully when updating the profile
     */
    protected abstract fun profileSaved(userProfile: UserProfile)
}
