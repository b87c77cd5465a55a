/*
 * Shows the user's contact address together with a button to change it. onViewCreated reads the
 * UserProfile that newInstance stored in the arguments and formats its address into the text view.
 * When formatting yields an empty string, a not-provided string is shown instead. The change
 * button navigates to the address editor with AddressType.PROFILE and the same profile.
 */
package com.obdalio.myjumbo.profile.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.profile.address.AddressType
import com.obdalio.myjumbo.util.toFormattedString
import com.obdalio.services.account.user.UserProfile

class ContactAddressViewProfileFragment: Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.contact_address_view_profile_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws IllegalStateException when no bundle was set. requireNotNull
        // throws IllegalArgumentException with this message when the key is absent. The fragment
        // must therefore be created through newInstance.
        val userProfile: UserProfile = requireNotNull(requireArguments().getParcelable(EXTRA_USER_PROFILE)) {
            "Missing argument: $EXTRA_USER_PROFILE"
        }

        // The listener captures the profile read at view creation, so the editor receives that
        // snapshot. The action is generated from the MyProfileFragment navigation graph, so
        // navigation is resolved against that graph's current destination.
        view.findViewById<View>(R.id.profile_change_contact_address)!!.setOnClickListener {
            findNavController().navigate(
                MyProfileFragmentDirections.actionMyProfileFragmentToEditAddressFragment(
                    AddressType.PROFILE,
                    userProfile
                )
            )
        }

        view.findViewById<TextView>(R.id.text_address)!!.let {
            var text = userProfile.address.toFormattedString()
            // An address that formats to an empty string counts as missing and is replaced by the
            // not-provided text.
            if (text.isEmpty()) {
                text = getString(R.string.profile_not_provided)
            }

            it.text = text
        }
    }

    companion object {

        const val EXTRA_USER_PROFILE: String = "extra_user_profile"

        fun newInstance(userProfile: UserProfile) : ContactAddressViewProfileFragment {
            val fragment = ContactAddressViewProfileFragment()

            val bundle = Bundle().apply {
                putParcelable(EXTRA_USER_PROFILE, userProfile)
            }

            fragment.arguments = bundle

            return  fragment
        }
    }
}
