/*
 * Lets the user edit the invoice address of a profile handed over by intent, and returns the
 * updated profile as the activity result. getIntentToStartActivity stores the profile under the
 * PROFILE extra. onCreate reads it back and, on first creation, shows an
 * AccountManualAddressFragment prefilled with the current invoice address. When the fragment
 * reports a looked-up address, it is written into the held profile, which is sent back with
 * RESULT_OK before the activity finishes.
 */
package com.eldevex.jumboclient.modules.ui.activity.account.editprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountManualAddressFragment
import com.obdalio.libraries.l10n.R
import com.obdalio.services.account.user.Address
import com.obdalio.services.account.user.UserProfile

private const val ALTERNATIVE_INVOICE_FRAGMENT = "alternative_invoice_fragment"
private const val PROFILE = "PROFILE"

class EditProfileInvoiceAddressInputActivity : BaseToolbarActivity(), AccountManualAddressFragment.AddressListener {

    /**
     * Stays null when the intent carried no profile, in which case the fragment starts without an
     * address and the result extra is null.
     */
    private var userProfile: UserProfile? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = getString(R.string.myProfile_header_editInvoiceAddress)

        setContentView(com.obdalio.legacy.ui.R.layout.edit_invoice_info_activity)

        userProfile = IntentCompat.getParcelableExtra(intent, PROFILE, UserProfile::class.java)

        // On recreation the fragment manager restores the tagged fragment itself, so it is only
        // added here once and entered data survives rotation.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                            com.obdalio.libraries.resources.R.anim.slide_in_right,
                            com.obdalio.libraries.resources.R.anim.slide_out_left,
                            com.obdalio.libraries.resources.R.anim.slide_in_left,
                            com.obdalio.libraries.resources.R.anim.slide_out_right
                    )
                    .replace(
                            com.obdalio.legacy.ui.R.id.fragment_container,
                            AccountManualAddressFragment.newInstance(userProfile?.invoice?.address, true, true, getString(R.string.myJumbo_button_saveEditedProfile)),
                            ALTERNATIVE_INVOICE_FRAGMENT
                    )
                    .commitAllowingStateLoss()
            // Runs the commit immediately so the fragment is attached before onCreate returns.
            supportFragmentManager.executePendingTransactions()

        }
    }

    override fun onLookupAddressSelected(address: Address) {
        // The profile is changed in place. If the profile or its invoice is null the address is
        // silently dropped, yet RESULT_OK is still returned.
        userProfile?.invoice?.address = address
        val resultIntent = Intent()
        resultIntent.putExtra(PROFILE, userProfile)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onCompleteAddressSelected(address: Address) {
    }

    companion object {

        /**
         * The extra key must match the one read in onCreate, or the activity starts with no
         * profile.
         */
        fun getIntentToStartActivity(context: Context?, profile: UserProfile?): Intent {
            return Intent(context, EditProfileInvoiceAddressInputActivity::class.java).apply {
                putExtra(PROFILE, profile)
            }
        }

    }
}
