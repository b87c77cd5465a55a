package com.eldevex.jumboclient.modules.ui.activity.account.editprofile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.BaseEditSaveUserProfileActivity
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountRegistrationInvoiceFragment
import com.obdalio.legacy.ui.R
import com.obdalio.services.account.user.UserProfile
import kotlin.jvm.JvmStatic

/**
 * The same key is used for the incoming profile, the result of this screen, and the result read
 * from EditProfileInvoiceAddressInputActivity.
 */
private const val PROFILE = "PROFILE"

// profile fragment names
private const val EDIT_INVOICE_FRAGMENT = "edit_invoice_fragment"

/**
 * Request code for the invoice address input screen. It differs from the 702 used by
 * EditDeliveryProfileActivity.
 */
private const val REQUEST_CHANGE_ADDRESS_INPUT = 701

/**
 * An [android.app.Activity] that uses [AccountRegistrationInvoiceFragment]
 * for editing the invoice information of a profile.
 */
class EditInvoiceProfileActivity
	: BaseEditSaveUserProfileActivity(), AccountRegistrationInvoiceFragment.InvoiceValidationListener {
	
	private var userProfile: UserProfile? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		title = getString(com.obdalio.libraries.l10n.R.string.myProfile_header_editInvoiceInformation)
		setContentView(R.layout.edit_invoice_info_activity)

		userProfile = IntentCompat.getParcelableExtra(intent, PROFILE, UserProfile::class.java)
		// Runs on every creation, including after recreation. The fragment is prefilled from the
		// profile's invoice email, address and invoice. This uses commit(), not
		// commitAllowingStateLoss(), and executePendingTransactions then attaches it at once.
		supportFragmentManager.beginTransaction().replace(R.id.fragment_container,
			AccountRegistrationInvoiceFragment.newInstance(userProfile?.invoice?.email, userProfile?.invoice?.address, userProfile?.invoice, resources.getString(com.obdalio.libraries.l10n.R.string.myJumbo_button_saveEditedProfile)), EDIT_INVOICE_FRAGMENT).commit()
		supportFragmentManager.executePendingTransactions()
	}

	/**
	 * Callback from the BaseEditSaveUserProfileActivity that informs, that profile has been saved successfully
	 *
	 * @param userProfile the updated profile
	 */
	override fun profileSaved(userProfile: UserProfile) {
		val data = Intent()
		data.putExtra(PROFILE, userProfile)
		dismissLoadingDialog()
		showConfirmationToast()
		setResult(Activity.RESULT_OK, data)
		finish()
	}

	/**
	 * Callback from the BaseEditSaveUserProfileActivity that informs, that an error happened during
	 * retrieval or saving of the profile
	 *
	 * @param exception the exception
	 */
	override fun profileError(exception: CafException) {
		dismissLoadingDialog()

		val infoDialogFragment = JumboErrorDialogOkFragment.newInstance(
			ErrorInfo(
				this@EditInvoiceProfileActivity, exception
			)
		) { dialog, _ -> dialog.dismiss() }

		infoDialogFragment.isCancelable = false
		supportFragmentManager.beginTransaction().add(infoDialogFragment, "errordialog").commitAllowingStateLoss()
	}

	override fun onInvoiceValidated(invoice: UserProfile.Invoice) {
		// With no profile, the new invoice data is dropped and nothing is saved.
		userProfile?.invoice = invoice
		userProfile?.let { saveUserProfile(it) }
	}

	public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (Activity.RESULT_OK == resultCode) {
			// The returned profile replaces the current one. With no data or no extra it becomes
			// null, and the rebuilt fragment then starts empty.
			userProfile = data?.getParcelableExtra(PROFILE)
			supportFragmentManager.beginTransaction().replace(R.id.fragment_container,
				AccountRegistrationInvoiceFragment.newInstance(userProfile?.invoice?.email, userProfile?.invoice?.address, userProfile?.invoice, resources.getString(com.obdalio.libraries.l10n.R.string.myJumbo_button_saveEditedProfile)), EDIT_INVOICE_FRAGMENT).commit()
			supportFragmentManager.executePendingTransactions()
		}
	}

	override fun onAlternativeAddress() {
        val intent: Intent = EditProfileInvoiceAddressInputActivity.getIntentToStartActivity(this, userProfile)
        startActivityForResult(intent, REQUEST_CHANGE_ADDRESS_INPUT)
    }

	companion object {
		
		/**
		 * Provides a new intent with given profile
		 *
		 * @param context the current context used to create the new intent
		 * @param profile the user profile
		 * @return the intent
		 */
		@JvmStatic
        fun newIntent(context: Context?, profile: UserProfile?): Intent {
			val intent = Intent(context, EditInvoiceProfileActivity::class.java)
			intent.putExtra(PROFILE, profile)
			return intent
		}
	}
}
