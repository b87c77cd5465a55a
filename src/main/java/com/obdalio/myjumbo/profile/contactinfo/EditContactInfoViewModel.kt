/*
 * Saves an edited user profile through AccountDao and turns the outcome into UI actions carried
 * out on the hosting fragment. updateProfile records an analytics event and then runs the save
 * under a loader. On Success, profileSaved records the gender user property, shows a confirmation
 * toast and triggers a back press. On Failure, the exception is wrapped as a server-type
 * CafException and shown in an error dialog that cannot be cancelled.
 */
package com.obdalio.myjumbo.profile.contactinfo

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.core.Text
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.basketlegacy.analytics.FirebaseUserProperty
import com.obdalio.libraries.l10n.R
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.user.UserProfile
import com.obdalio.uicomponent.views.showConfirmToast
import java.lang.ref.WeakReference

class EditContactInfoViewModel (
    private val accountDao: AccountDao,
    private val analytics: FirebaseAnalyticsHelper
    ) : CoroutineBaseViewModel(), NavigationCommander {

    /**
     * The navigate blocks in profileSaved and profileError receive a fragment, and that fragment
     * is where the toast, back press and dialog take effect.
     */
    override val navigationCommands = LiveEvent<NavigationCommand>()

    fun updateProfile(userProfile: UserProfile) {
        analytics.trackEvent("my jumbo", "mijn profiel", "wijzig contactgegevens")
        launchWithLoader {
            val result = accountDao.updateUserProfile(userProfile)
            // A result that is neither Success nor Failure leaves both values null, so no UI
            // action follows.
            val savedProfile = if (result is CallResult.Success) result.value else null
            savedProfile?.let {
                profileSaved(it)
            }
            val exception = if (result is CallResult.Failure) result.exception else null
            exception?.let {
                // Every failure is reported with type SERVER, whatever the underlying exception
                // is.
                profileError(CafException(IceException.IceExceptionType.SERVER, it))
            }
        }
    }

    private fun profileSaved(userProfile: UserProfile) {
        analytics.trackUserProperty(FirebaseUserProperty.GENDER, userProfile.gender.toString())
        navigate {
            it.showConfirmToast(
                Text.of(R.string.myJumbo_toast_profileChanged)
            )
            // This closes the edit screen after the toast through the activity's back dispatcher.
            // If the fragment has no activity, the safe calls make this step do nothing.
            WeakReference(it.activity).get()?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun profileError(exception: CafException) {
        navigate { fragment ->
            val fragmentManager = fragment.parentFragmentManager
            val errorDialog = JumboErrorDialogOkFragment.newInstance(
                ErrorInfo(fragment.requireContext(), exception)
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            // Because the dialog cannot be cancelled, the OK button, whose callback dismisses it,
            // is the only way to close it.
            errorDialog.isCancelable = false
            // commitAllowingStateLoss lets the dialog be added even after the fragment's state has
            // been saved, though the dialog may then be missing after a restore.
            fragmentManager.beginTransaction().add(errorDialog, "errordialog")
                .commitAllowingStateLoss()
        }
    }
}
