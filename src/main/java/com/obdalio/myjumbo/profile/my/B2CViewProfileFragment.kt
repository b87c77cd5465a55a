/*
 * Builds the profile screen for a B2C user. newInstance puts the UserProfile into the arguments
 * bundle. replaceChildrenFragments then fills the b2c_user_profile layout with credentials,
 * contact info, contact address and home store fragments. All of them are made from the same
 * profile, and each is passed through addToChildren with children.fragments.
 */
package com.obdalio.myjumbo.profile.my

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.obdalio.base.core.leakprevention.addToChildren
import com.obdalio.myjumbo.R
import com.obdalio.services.account.user.UserProfile
import kotlin.jvm.JvmStatic

class B2CViewProfileFragment : UserInfoFragment() {
    override val layoutId: Int
        get() = R.layout.b2c_user_profile

    /**
     * Unlike the B2B screens, this variant uses ContactAddressViewProfileFragment, which carries a
     * button for editing the address. It shows no company, invoice or payment sections. The
     * transaction is only filled here; this method never commits it.
     */
    override fun replaceChildrenFragments(userProfile: UserProfile, fragmentTransaction: FragmentTransaction) {
        fragmentTransaction.replace(
            R.id.b2c_credentials_container, CredentialsViewProfileFragment.newInstance(userProfile).addToChildren(
                children.fragments
            ), "credentials_container"
        )
        fragmentTransaction.replace(
            R.id.b2c_contact_info_container, ContactInfoViewProfileFragment.newInstance(userProfile).addToChildren(
                children.fragments
            ), "contact_info_container"
        )
        fragmentTransaction.replace(
            R.id.b2c_contact_address_container, ContactAddressViewProfileFragment.newInstance(userProfile).addToChildren(
                children.fragments
            ), "contact_address_container"
        )
        fragmentTransaction.replace(
            R.id.b2c_home_store_container, HomeStoreViewProfileFragment.newInstance(userProfile).addToChildren(
                children.fragments
            ), "home_store_container"
        )
    }

    companion object {

        /**
         * Same key string the child fragments read, so every bundle built in these screens holds
         * the profile under one name.
         */
        const val EXTRA_USER_PROFILE: String = "extra_user_profile"

        @JvmStatic
        fun newInstance(userProfile: UserProfile) : B2CViewProfileFragment {
            val b2CViewProfileFragment = B2CViewProfileFragment()

            val bundle = Bundle().apply {
                putParcelable(EXTRA_USER_PROFILE, userProfile)
            }

            b2CViewProfileFragment.arguments = bundle

            return  b2CViewProfileFragment
        }
    }
}
