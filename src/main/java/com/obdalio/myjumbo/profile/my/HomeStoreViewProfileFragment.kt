/*
 * Shows the user's home store name, street address and city from a UserProfile passed in the
 * arguments, with a row that navigates to the change-home-store screen. onViewCreated wires the
 * click first, then fills the text fields from the profile's store. When there is no store it
 * falls back to a not-chosen label, and it finally hides the change row for B2BSUB users. The
 * argument key is private, so within this class only newInstance puts the profile into the Bundle.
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

class HomeStoreViewProfileFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.home_store_view_profile_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.change_home_store)!!.setOnClickListener {
            findNavController().navigate(
                MyProfileFragmentDirections.actionMyProfileToChangeHomeStore()
            )
        }

        val storeName = view.findViewById<TextView>(R.id.text_home_store)!!
        val storeStreetAddress = view.findViewById<TextView>(R.id.text_home_store_address)!!
        val storeCity = view.findViewById<TextView>(R.id.text_home_store_city)!!

        // Throws if the arguments or the profile are missing; the click listener above is already
        // attached by then.
        val userProfile =
            requireNotNull(requireArguments().getParcelable<UserProfile>(EXTRA_USER_PROFILE)) {
                "Missing argument: $EXTRA_USER_PROFILE"
            }
        val store = userProfile.store
        if (store != null) {
            storeName.text = store.name
            storeStreetAddress.text = store.streetAddress
            storeCity.text = store.cityName
        } else {
            // With no store, only the name line stays visible, showing the not-chosen text.
            storeName.text = getString(R.string.profile_not_chosen)
            storeStreetAddress.visibility = View.GONE
            storeCity.visibility = View.GONE
        }

        if (userProfile.type == UserProfile.UserType.B2BSUB) {
            // Only the row is hidden; its click listener stays attached.
            view.findViewById<View>(R.id.change_home_store)!!.visibility = View.GONE
        }
    }

    companion object {
        private const val EXTRA_USER_PROFILE = "extra_user_profile"

        fun newInstance(userProfile: UserProfile): Fragment {
            return HomeStoreViewProfileFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_USER_PROFILE, userProfile)
                }
            }
        }
    }
}
