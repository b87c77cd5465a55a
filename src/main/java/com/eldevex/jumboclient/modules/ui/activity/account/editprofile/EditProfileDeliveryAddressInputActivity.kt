/*
 * Lets a B2B user enter an alternative delivery address. It reads the profile from the PROFILE
 * extra and shows AccountManualAddressFragment filled with the current delivery address. When the
 * fragment reports a looked-up address, the address is written into the profile's delivery data
 * and the profile is returned to the caller as RESULT_OK.
 */
package com.eldevex.jumboclient.modules.ui.activity.account.editprofile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountManualAddressFragment
import com.obdalio.libraries.l10n.R
import com.obdalio.services.account.user.Address
import com.obdalio.services.account.user.UserProfile
import kotlin.jvm.JvmStatic

/**
 * Same key as in EditDeliveryProfileActivity, so that screen's onActivityResult finds the returned
 * profile.
 */
private const val PROFILE = "PROFILE"

// profile fragment names
private const val ALTERNATIVE_DELIVERY_FRAGMENT = "alternative_delivery_fragment"

/**
 * Alternative delivery address input for a B2B user
 */
class EditProfileDeliveryAddressInputActivity : BaseToolbarActivity(), AccountManualAddressFragment.AddressListener {
	
	/**
	 * Null when the intent carried no profile.
	 */
	private var userProfile: UserProfile? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		title = getString(R.string.myProfile_header_editDeliveryAddress)
		setContentView(com.obdalio.legacy.ui.R.layout.edit_delivery_info_activity)
		userProfile = IntentCompat.getParcelableExtra(intent, PROFILE, UserProfile::class.java)
		// Only on first creation; on recreation the fragment manager restores the fragment.
		if (savedInstanceState == null) {
			supportFragmentManager.beginTransaction().setCustomAnimations(com.obdalio.libraries.resources.R.anim.slide_in_right,
				com.obdalio.libraries.resources.R.anim.slide_out_left, com.obdalio.libraries.resources.R.anim.slide_in_left, com.obdalio.libraries.resources.R.anim.slide_out_right).replace(
				com.obdalio.legacy.ui.R.id.fragment_container,
				AccountManualAddressFragment.newInstance(userProfile?.delivery?.address, true, false,
					getString(R.string.myJumbo_button_saveEditedProfile)),
				ALTERNATIVE_DELIVERY_FRAGMENT).commitAllowingStateLoss()
			supportFragmentManager.executePendingTransactions()
		}
	}

	/**
	 * If the profile or its delivery is null, no address is set, yet RESULT_OK is still returned
	 * with that profile.
	 */
	override fun onLookupAddressSelected(address: Address) {
		userProfile?.delivery?.address = address
		val data = Intent()
		data.putExtra(PROFILE, userProfile)
		// The caller replaces its profile with this one and rebuilds its address fragment.
		setResult(Activity.RESULT_OK, data)
		finish()
	}

	/**
	 * Called, when a valid address via the manual address layout has been entered
	 */
	override fun onCompleteAddressSelected(address: Address) {
	}

	companion object {
		@JvmStatic
        fun getIntentToStartActivity(context: Context, profile: UserProfile?): Intent {
			val intent = Intent(context, EditProfileDeliveryAddressInputActivity::class.java)
			intent.putExtra(PROFILE, profile)
			return intent
		}
	}
}
