/*
 * Builds the profile screen for a regular B2B user. newInstance stores the UserProfile in the
 * fragment's arguments under EXTRA_USER_PROFILE. replaceChildrenFragments then places seven
 * section fragments into the containers of the b2b_regular_profile layout: credentials, company,
 * contact, invoice, delivery and payment info, and home store. Each section is created from the
 * same profile and passed through addToChildren with children.fragments before being handed to the
 * transaction.
 */
package com.obdalio.myjumbo.profile.my

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.obdalio.base.core.leakprevention.addToChildren
import com.obdalio.myjumbo.R
import com.obdalio.services.account.user.UserProfile
import kotlin.jvm.JvmStatic

class B2BViewProfileFragment : UserInfoFragment() {
    override val layoutId: Int
        get() = R.layout.b2b_regular_profile

    /**
     * The replace calls only queue operations on the caller's transaction; nothing here commits
     * it. Each tag mirrors its container's name so a later findFragmentByTag can locate a section.
     * Because replace clears the container first, running this again yields one fragment per
     * container, not duplicates. Every id used here must exist in the layout given by layoutId.
     */
    override fun replaceChildrenFragments(userProfile: UserProfile, fragmentTransaction: FragmentTransaction) {
        fragmentTransaction.replace(
            R.id.b2b_credentials_container, CredentialsViewProfileFragment.newInstance(userProfile).addToChildren(
                children.fragments
            ), "credentials_container"
        )

        fragmentTransaction.replace(
            R.id.b2b_company_info_container, CompanyInfoViewProfileFragment.newInstance(userProfile).addToChildren(
                children.fragments
            ), "company_info_container"
        )
        fragmentTransaction.replace(
            R.id.b2b_contact_info_container, ContactInfoViewProfileFragment.newInstance(userProfile).addToChildren(
                children.fragments
            ), "contact_info_container"
        )
        fragmentTransaction.replace(
            R.id.b2b_invoice_info_container, InvoiceInfoViewProfileFragment.newInstance(userProfile).addToChildren(
                children.fragments
            ), "invoice_info_container"
        )
        fragmentTransaction.replace(
            R.id.b2b_delivery_info_container, DeliveryInfoViewProfileFragment.newInstance(userProfile).addToChildren(
                children.fragments
            ), "delivery_info_container"
        )
        fragmentTransaction.replace(
            R.id.b2b_payment_info_container, PaymentInfoViewProfileFragment.newInstance(userProfile).addToChildren(
                children.fragments
            ), "payment_info_container"
        )
        fragmentTransaction.replace(
            R.id.b2b_home_store_container, HomeStoreViewProfileFragment.newInstance(userProfile).addToChildren(
                children.fragments
            ), "home_store_container"
        )
    }

    companion object {

        const val EXTRA_USER_PROFILE: String = "extra_user_profile"

        /**
         * Arguments survive fragment recreation, which constructor parameters would not. The
         * profile must therefore be Parcelable to fit in the bundle.
         */
        @JvmStatic
        fun newInstance(userProfile: UserProfile) : B2BViewProfileFragment {
            val b2BViewProfileFragment = B2BViewProfileFragment()

            val bundle = Bundle().apply {
                putParcelable(EXTRA_USER_PROFILE, userProfile)
            }

            b2BViewProfileFragment.arguments = bundle

            return  b2BViewProfileFragment
        }
    }
}
