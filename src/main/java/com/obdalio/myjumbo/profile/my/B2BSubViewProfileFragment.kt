/*
 * Builds the profile screen for a B2B sub-user. newInstance stores the UserProfile in the
 * fragment's arguments, and replaceChildrenFragments fills four containers of the
 * b2b_sub_user_profile layout with credentials, contact info, delivery address and home store
 * fragments. Every child is built from the same profile and passed through addToChildren with
 * children.fragments before the transaction receives it.
 */
package com.obdalio.myjumbo.profile.my

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.obdalio.base.core.leakprevention.addToChildren
import com.obdalio.myjumbo.R
import com.obdalio.services.account.user.UserProfile
import kotlin.jvm.JvmStatic

class B2BSubViewProfileFragment : UserInfoFragment() {
    override val layoutId: Int
        get() = R.layout.b2b_sub_user_profile

    /**
     * Each replace swaps out whatever fragment already sits in that container and tags the new
     * one, so calling this again replaces the sections rather than stacking them. The container
     * ids must exist in the layout named by layoutId. This method calls no commit; it only queues
     * operations on the given transaction.
     */
    override fun replaceChildrenFragments(userProfile: UserProfile, fragmentTransaction: FragmentTransaction) {
        fragmentTransaction.replace(
            R.id.b2bsub_credentials_container, CredentialsViewProfileFragment.newInstance(userProfile).addToChildren(
                children.fragments
            ), "credentials_container"
        )
        fragmentTransaction.replace(
            R.id.b2bsub_contact_info_container, ContactInfoB2BSubUserViewProfile.newInstance(userProfile).addToChildren(
                children.fragments
            ), "contact_info_container"
        )
        fragmentTransaction.replace(
            R.id.b2bsub_delivery_address_container, DeliveryInfoViewProfileFragment.newInstance(userProfile).addToChildren(
                children.fragments
            ), "delivery_info_container"
        )
        fragmentTransaction.replace(
            R.id.b2bsub_home_store_container, HomeStoreViewProfileFragment.newInstance(userProfile).addToChildren(
                children.fragments
            ), "home_store_container"
        )
    }

    companion object {

        const val EXTRA_USER_PROFILE: String = "extra_user_profile"

        /**
         * The profile goes into arguments instead of a constructor parameter because Android
         * recreates fragments through the no-argument constructor and restores only their
         * arguments.
         */
        @JvmStatic
        fun newInstance(userProfile: UserProfile) : B2BSubViewProfileFragment {
            val b2BViewProfileFragment = B2BSubViewProfileFragment()

            val bundle = Bundle().apply {
                putParcelable(EXTRA_USER_PROFILE, userProfile)
            }

            b2BViewProfileFragment.arguments = bundle

            return  b2BViewProfileFragment
        }
    }
}
