/*
 * Hosts one fragment that reports a picked or skipped home store back through the listener
 * interface. A picked store is saved by the account repository in a coroutine while a progress
 * dialog is shown. Success dismisses the dialog, shows a toast, clears the onboarding flag,
 * navigates home and finishes; a failure wraps the exception and shows an error dialog. Skipping
 * sets the same flag plus a skipped marker, with no network call. The dialog field is shared by
 * the show and dismiss helpers.
 */
package com.eldevex.jumboclient.modules.ui.activity.myjumbo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.eldevex.framework.caf.error.ErrorCode
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.eldevex.jumboclient.application.LegacyConstants
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog
import com.eldevex.jumboclient.modules.ui.fragment.myjumbo.SelectHomeStoreFragment
import com.obdalio.base.core.Text
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.legacy.ui.LegacyUINavigation
import com.obdalio.legacy.ui.R
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.store.Store
import com.obdalio.uicomponent.views.showConfirmToast
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Tag used both to add the fragment and to look it up again when the activity is recreated.
 */
private const val MY_JUMBO_SELECT_HOME_STORE_FRAGMENT_TAG = "myjumbo_select_home_store_fragment"

/**
 * Lets the user pick or skip a home store during onboarding
 */
class SelectHomeStoreActivity : AbstractActivity(), SelectHomeStoreFragment.HomeStoreSelectedListener {

    private val navigation: LegacyUINavigation by inject()
    private val jumboSharedPreferences: JumboSharedPreferences by inject()
    private val accountRepository: AccountRepository by inject()
    private val remoteLogger: RemoteLogger by inject()

    /**
     * Holds the most recent progress dialog; null until the first selection, and replaced on each
     * call to showLoadingDialog.
     */
    private var dialog: CafProgressDialog? = null

    companion object {
        /**
         * Builds a plain explicit intent with no extras; callers add nothing else.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, SelectHomeStoreActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.myjumbo_select_home_store_activity)
        // After a configuration change the fragment manager restores the fragment on its own, so
        // looking it up by tag first keeps a second copy out of the container.
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag(MY_JUMBO_SELECT_HOME_STORE_FRAGMENT_TAG)
        if (fragment == null) {
            supportFragmentManager.beginTransaction().add(
                    R.id.my_jumbo_select_home_store_fragment_container,
                    SelectHomeStoreFragment(), MY_JUMBO_SELECT_HOME_STORE_FRAGMENT_TAG
            ).commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the background logs the screen event again.
        analytics.trackEvent(
                "my jumbo",
                null,
                "skip login",
                "start_app"
        ) {
            putString("screen_name", "login en registratie opties")
            putString("screen_subtype", "onboarding")
        }
    }

    override fun onHomeStoreSelected(store: Store?) {
        showLoadingDialog()
        if (store != null) {
            // lifecycleScope cancels the save when the activity is destroyed, so the result
            // handlers below never run on a destroyed activity.
            lifecycleScope.launch {
                when (val result = accountRepository.saveHomeStore(store)) {
                    is CallResult.Success -> {
                        // A success counts only when the saved value is non-null.
                        if (result.value != null) {
                            onLoaderTaskSuccess()
                            remoteLogger.logInfo("ONBOARDING_STORE_SELECT_SUCCESS")
                        }
                    }
                    is CallResult.Failure -> {
                        result.exception?.apply {
                            // Every failure is wrapped as a SERVER-type exception, whatever its
                            // cause; a null message is logged as an empty string.
                            onLoaderTaskFailed(CafException(IceException.IceExceptionType.SERVER, this))
                            remoteLogger.logError("ONBOARDING_STORE_SELECT_ERROR",
                                    this, mapOf("message" to (message ?: "")))
                        }
                    }
                }
            }
        }
    }

    private fun onLoaderTaskSuccess() {
        dismissLoadingDialog()
        showConfirmationToast()
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        // Clearing this flag keeps onboarding from being shown again on later launches.
        jumboSharedPreferences.shouldShowOnboarding = false
        this.navigation.navigateHome(baseContext)
        finish()
    }

    private fun onLoaderTaskFailed(e: CafException) {
        dismissLoadingDialog()
        showErrorException(e)
    }

    override fun onHomeStoreSelectionSkipped() {
        setResult(Activity.RESULT_OK)
        jumboSharedPreferences.shouldShowOnboarding = false
        // Records that the user declined a store, as distinct from having saved one.
        jumboSharedPreferences.skippedHomeStore = true
        this.navigation.navigateHome(baseContext)
        finish()
    }

    private fun showLoadingDialog() {
        this.dialog = CafProgressDialog(this)
        // Cancelable, so the user can close the dialog with back while the save keeps running.
        dialog?.setCancelable(true)
        dialog?.show()
    }

    private fun dismissLoadingDialog() {
        // Checks that the dialog exists and is still showing before dismissing it.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    private fun showConfirmationToast() {
        showConfirmToast(
                Text.of(com.obdalio.libraries.l10n.R.string.myJumbo_label_confirmHomeStoreNotification)
        )
    }

    private fun showErrorException(e: CafException) {
        val activity = this
        val fragment = JumboErrorDialogOkFragment.newInstance(ErrorInfo(this, e)) { dialogInterface, jumboErrorInfo ->
            val resultError = jumboErrorInfo.resultError
            // An INVALID_ORDER_CUTOFF error closes the screen with UPDATE_ORDER_FAILED_RESULT_CODE.
            // Other errors only dismiss the dialog, so the user stays here.
            if (resultError != null && ErrorCode.fromString(resultError.code) == ErrorCode.INVALID_ORDER_CUTOFF) {
                activity.setResult(LegacyConstants.UPDATE_ORDER_FAILED_RESULT_CODE)
                activity.finish()
            }
            dialogInterface.dismiss()
        }
        // Not cancelable, so the dialog closes only through its button, which runs the callback
        // above.
        fragment.isCancelable = false
        // commitAllowingStateLoss lets the dialog be added even when the failure arrives after the
        // activity state was saved, where commit would throw.
        supportFragmentManager.beginTransaction().add(fragment, "errordialog").commitAllowingStateLoss()
    }
}
