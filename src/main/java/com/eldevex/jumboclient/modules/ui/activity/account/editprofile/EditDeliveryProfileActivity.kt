/*
 * Edits the delivery information of a B2B profile. The profile arrives in the PROFILE intent extra
 * and is shown in EditB2BDeliveryAddressFragment. When the fragment validates an address, it is
 * written into the held profile and saved through the base class's saveUserProfile, which then
 * calls profileSaved or profileError. The alternative-address button opens
 * EditProfileDeliveryAddressInputActivity for a result; a returned profile replaces the held one
 * and the fragment is rebuilt from it. On a successful save, the updated profile goes back to the
 * caller as RESULT_OK under the same extra key.
 */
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
import com.eldevex.jumboclient.modules.ui.fragment.account.EditB2BDeliveryAddressFragment
import com.obdalio.legacy.ui.R
import com.obdalio.services.account.user.UserProfile

/**
 * Key for the profile in both the incoming intent and the result intent;
 * EditProfileDeliveryAddressInputActivity uses the same literal, so profiles pass between the two
 * screens.
 */
private const val PROFILE = "PROFILE"

// profile fragment names
private const val DELIVERY_ADDRESS_FRAGMENT = "delivery_address_fragment"

/**
 * Request code passed when starting the alternative delivery address screen.
 */
private const val REQUEST_CHANGE_ADDRESS_INPUT = 702

/**
 * Edit the delivery information of the profile
 */
class EditDeliveryProfileActivity : BaseEditSaveUserProfileActivity(), EditB2BDeliveryAddressFragment.B2bDeliveryAdressListener {
	
	/**
	 * Working copy of the profile; stays null when the intent carried none, and then
	 * onDeliveryAddressValidated saves nothing.
	 */
	private var userProfile: UserProfile? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		title = getString(com.obdalio.libraries.l10n.R.string.myProfile_header_editDeliveryInformation)
		setContentView(R.layout.edit_delivery_info_activity)
		
		// Returns null when newIntent was given a null profile.
		userProfile = IntentCompat.getParcelableExtra(intent, PROFILE, UserProfile::class.java)
		val fm = supportFragmentManager
		
		val deliveryAddressFragment = EditB2BDeliveryAddressFragment.newInstance(userProfile)

		// The four animations are enter, exit, pop-enter and pop-exit; the tag lets the fragment
		// be found by name later.
		fm.beginTransaction()
			.setCustomAnimations(com.obdalio.libraries.resources.R.anim.slide_in_right, com.obdalio.libraries.resources.R.anim.slide_out_left, com.obdalio.libraries.resources.R.anim.slide_in_left, com.obdalio.libraries.resources.R.anim.slide_out_right)
			.replace(R.id.fragment_container, deliveryAddressFragment, DELIVERY_ADDRESS_FRAGMENT)
			.commitAllowingStateLoss()
		// Runs the commit at once, so the fragment is attached before onCreate returns.
		fm.executePendingTransactions()
	}

	/**
	 * Callback from the BaseEditSaveUserProfileActivity that informs, that profile has been saved successfully
	 *
	 * @param userProfile the updated profile
	 */
	override fun profileSaved(userProfile: UserProfile) {
		// The result carries the saved profile back to the caller, with the loading dialog
		// dismissed and a toast shown before the activity closes.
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
		// Closes the loading dialog that onDeliveryAddressValidated opened before saving.
		dismissLoadingDialog()

		val infoDialogFragment = JumboErrorDialogOkFragment.newInstance(
			ErrorInfo(
				this@EditDeliveryProfileActivity, exception
			)
		) { dialog, _ -> dialog.dismiss() }

		// The dialog closes only through its OK handler, which dismisses it; the activity stays
		// open, so the user can submit again.
		infoDialogFragment.isCancelable = false
		// commitAllowingStateLoss lets the dialog be added even if this callback arrives after
		// state was saved.
		supportFragmentManager.beginTransaction().add(infoDialogFragment, "errordialog").commitAllowingStateLoss()
	}

	override fun onDeliveryAddressValidated(addressDelivery: UserProfile.Delivery) {
		// Changes the held profile before saving, so it keeps the new address even if the save
		// fails.
		userProfile?.delivery = addressDelivery
		// The loading dialog opened here is closed in either profileSaved or profileError.
		userProfile?.let { profile ->
			showLoadingDialog()
			saveUserProfile(profile)
		}
	}

	override fun onAlternativeDeliveryAddressButtonSelected() {
		// Passes the current profile on; the other screen returns it with its delivery address
		// replaced.
		val intent = EditProfileDeliveryAddressInputActivity.getIntentToStartActivity(this, userProfile)
		startActivityForResult(intent, REQUEST_CHANGE_ADDRESS_INPUT)
	}

	public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only RESULT_OK changes state; if data is null the held profile becomes null. The
		// fragment is then rebuilt so it shows the returned address.
		if (Activity.RESULT_OK == resultCode) {
			userProfile = data?.getParcelableExtra(PROFILE)
			val fm = supportFragmentManager
			
			val deliveryAddressFragment = EditB2BDeliveryAddressFragment.newInstance(userProfile)
			
			fm.beginTransaction()
				.setCustomAnimations(com.obdalio.libraries.resources.R.anim.slide_in_right, com.obdalio.libraries.resources.R.anim.slide_out_left, com.obdalio.libraries.resources.R.anim.slide_in_left, com.obdalio.libraries.resources.R.anim.slide_out_right)
				.replace(R.id.fragment_container, deliveryAddressFragment, DELIVERY_ADDRESS_FRAGMENT)
				.commitAllowingStateLoss()
			fm.executePendingTransactions()
		}
	}

	companion object {
		
		/**
		 * Provides a new intent with given profile
		 *
		 * @param context the current context used to create the new intent
		 * @param profile the user profile
		 * @return the intent
		 */
		fun newIntent(context: Context, profile: UserProfile?): Intent {
			// The profile may be null; onCreate then holds no profile.
			val intent = Intent(context, EditDeliveryProfileActivity::class.java)
			intent.putExtra(PROFILE, profile)
			return intent
		}
	}
}
