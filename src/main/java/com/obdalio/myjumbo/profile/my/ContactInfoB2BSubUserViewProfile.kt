/*
 * Shows a B2B sub-user's contact details: a heading with salutation, name and birthday, then the
 * phone number, then the branch name. onViewCreated takes the UserProfile from the arguments set
 * by newInstance, fills the heading through nameBirthdayFormatter and then sets the other text
 * views.
 */
package com.obdalio.myjumbo.profile.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.util.toFormattedString
import com.obdalio.services.account.user.UserProfile

class ContactInfoB2BSubUserViewProfile : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.contact_info_b2b_sub_view_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws IllegalStateException if no arguments were set, or IllegalArgumentException if
        // the profile key is missing.
        val userProfile: UserProfile = requireNotNull(
            requireArguments().getParcelable(
                EXTRA_USER_PROFILE
            )
        ) {
            "Missing argument: " + EXTRA_USER_PROFILE
        }

        view.findViewById<TextView>(R.id.text_firstname_sub)!!.text =
            nameBirthdayFormatter(
                userProfile
            )

        view.findViewById<TextView>(R.id.text_phone_number_sub)!!.let { text ->
            var phone = userProfile.phoneNumber.toFormattedString()
            // An empty formatted phone number shows the not-provided string rather than a blank
            // field.
            if (phone.isEmpty()) {
                phone = getString(R.string.profile_not_provided)
            }
            text.text = phone
        }

        // With a null or empty branch the method returns early, so the branch view keeps whatever
        // text the layout gives it.
        if (userProfile.branch.isNullOrEmpty()) return

        view.findViewById<TextView>(R.id.text_branch_name_sub)!!.text =
            userProfile.branch
    }

    companion object {

        const val EXTRA_USER_PROFILE: String = "extra_user_profile"

        /**
         * Declared to return the base Fragment type, unlike the sibling factories, which return
         * their own class.
         */
        fun newInstance(userProfile: UserProfile): Fragment {
            val profile = ContactInfoB2BSubUserViewProfile()

            val bundle = Bundle().apply {
                putParcelable(EXTRA_USER_PROFILE, userProfile)
            }

            profile.arguments = bundle

            return profile
        }
    }

    /**
     * Example: a FEMALE profile with first name Anna, suffix van and last name Dijk gives the mrs
     * label, a space, then "Anna van Dijk". Any gender other than MALE or FEMALE adds no
     * salutation.
     */
    private fun nameBirthdayFormatter(profile: UserProfile): String {
        return StringBuilder().apply {
            when (profile.gender) {
                UserProfile.Gender.MALE -> {
                    append(resources.getString(R.string.myProfile_label_mr))
                    append(' ')
                }

                UserProfile.Gender.FEMALE -> {
                    append(resources.getString(R.string.myProfile_label_mrs))
                    append(' ')
                }

                else -> {  }
            }

            append(profile.firstName)

            if (!profile.suffix.isNullOrEmpty()) {
                append(' ')
                append(profile.suffix)
            }

            if(profile.lastName.isNotEmpty()) {
                append(' ')
                append(profile.lastName)
            }

            // A null birthday adds nothing. Otherwise it goes on its own line in its string form,
            // which makes the TextView show two lines.
            profile.birthday?.let {
                append('\n')
                append(it)
            }
        }.toString()
    }

}
