/*
 * Shows a user's name-and-birthday line and phone number from a UserProfile passed in the
 * arguments, plus a button that opens the contact info editor with that same profile. newInstance
 * packs the profile into the arguments Bundle under EXTRA_USER_PROFILE. onCreateView inflates the
 * view binding, and onViewCreated reads the profile back and fills the views. So the fragment must
 * be built through newInstance, or be given that key some other way.
 */
package com.obdalio.myjumbo.profile.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obdalio.base.core.leakprevention.FragmentLifecycleAwareValue
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.databinding.ContactInfoViewProfileFragmentBinding
import com.obdalio.myjumbo.util.toFormattedString
import com.obdalio.myjumbo.util.toNameBirthdayFormat
import com.obdalio.services.account.user.UserProfile

class ContactInfoViewProfileFragment : Fragment() {

    /**
     * Assigned in onCreateView and only read afterwards, in onViewCreated, so that order of
     * callbacks must be kept.
     */
    private var binding: ContactInfoViewProfileFragmentBinding by FragmentLifecycleAwareValue()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContactInfoViewProfileFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails fast: requireArguments throws if no Bundle was set, and requireNotNull throws with
        // the key in its message if the profile is absent.
        val userProfile =
            requireNotNull(requireArguments().getParcelable<UserProfile>(EXTRA_USER_PROFILE)) {
                "Missing argument: $EXTRA_USER_PROFILE"
            }

        binding.profileChangeContactInfo.setOnClickListener {
            // The lambda captures the profile read above, so the editor receives the same object
            // that is displayed.
            findNavController().navigate(
                MyProfileFragmentDirections.actionMyProfileToEditContactInfo(
                    userProfile
                )
            )
        }

        binding.textFirstname.text = userProfile.toNameBirthdayFormat()
        val phoneNumber = userProfile.phoneNumber.toFormattedString()
        // An empty formatted number is replaced by the not-provided text instead of leaving the
        // field blank.
        binding.textPhoneNumber.text =
            phoneNumber.ifEmpty { getString(R.string.profile_not_provided) }
    }

    companion object {
        const val EXTRA_USER_PROFILE = "extra_user_profile"

        @JvmStatic
        fun newInstance(userProfile: UserProfile): Fragment {
            return ContactInfoViewProfileFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_USER_PROFILE, userProfile)
                }
            }
        }
    }
}
