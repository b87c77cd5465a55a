/*
 * Displays the user's email from a UserProfile passed in the arguments. Tapping the
 * change-password row navigates to the change-password screen and passes along only that email.
 * newInstance stores the profile under EXTRA_USER_PROFILE, and onViewCreated reads it back.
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
import com.obdalio.services.account.user.UserProfile

class CredentialsViewProfileFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.credentials_view_profile_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unlike the other profile fragments here, a missing Bundle or profile returns early
        // instead of throwing. That leaves the email blank and the change-password row without a
        // click listener.
        val userProfile = arguments?.getParcelable<UserProfile>(CredentialsViewProfileFragment.EXTRA_USER_PROFILE) ?:
            return

        val emailTextView: TextView = view.findViewById<TextView>(R.id.text_email)!!

        view.findViewById<View>(R.id.profile_change_password)!!.setOnClickListener {
            findNavController().navigate(
                MyProfileFragmentDirections.actionMyProfileToChangePassword(userProfile.email))
        }

        emailTextView.text = userProfile.email

    }


    companion object {
        const val EXTRA_USER_PROFILE = "extra_user_profile"
        @JvmStatic
        fun newInstance(userProfile: UserProfile?) =
            CredentialsViewProfileFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_USER_PROFILE, userProfile)
                }
            }

    }
}
