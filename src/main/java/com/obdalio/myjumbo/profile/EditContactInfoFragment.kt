/*
 * Edits the contact details of the UserProfile passed in the navigation arguments. When the view
 * is created, the screen sets B2B-specific phone and name hints, fills the inputs from the profile
 * and sets the toolbar and button according to the CMR flag. On submit, both inputs are validated
 * and their values are written back into the same argument profile object. That object is then
 * sent to profileViewModel.updateProfile with success and failure callbacks. A progress dialog is
 * shown before the update and dismissed in both callbacks. On success, the CMR flow moves on to
 * address editing and finishes the activity; otherwise the screen publishes the profile to the
 * view model and goes back.
 */
package com.obdalio.myjumbo.profile

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog
import com.obdalio.base.core.Text
import com.obdalio.base.core.leakprevention.FragmentLifecycleAwareDataBinding
import com.obdalio.base.extensions.hideKeyboard
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.basketlegacy.analytics.FirebaseUserProperty
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.databinding.FragmentEditContactInfoBinding
import com.obdalio.myjumbo.profile.contactinfo.EditContactInfoFragmentArgs
import com.obdalio.services.account.user.UserProfile
import com.obdalio.uicomponent.FragmentWrapperActivity
import com.obdalio.uicomponent.views.showConfirmToast
import org.koin.android.ext.android.inject

class EditContactInfoFragment : Fragment() {

    /**
     * The userProfile in these arguments is mutated in place by onSubmit, so later readers of args
     * see the edited values.
     */
    private val args: EditContactInfoFragmentArgs by navArgs()
    private val navigation: MyJumboNavigation by inject()
    private val profileViewModel: ProfileViewModel by inject()
    private val analytics: FirebaseAnalyticsHelper by inject()

    /**
     * The delegate follows the fragment's view lifecycle, so the binding must be assigned in
     * onCreateView before any other method reads it.
     */
    private var binding: FragmentEditContactInfoBinding by FragmentLifecycleAwareDataBinding()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentEditContactInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideKeyboard()

        setupB2BPhoneSettings()

        preFill()

        binding.registerNameButton.setOnClickListener { onSubmit() }

        // The CMR flow gets no back navigation icon and a "next" button, because on success it
        // continues to address editing instead of returning.
        if (args.isCMRSpecialFlow) {
            binding.toolbar.setTitle(R.string.cmr_update_profile_title)
            binding.editContactTitle.setText(R.string.myProfile_header_contactInformation_b2b)
            binding.registerNameButton.setText(R.string.core_button_next)
        } else {
            binding.toolbar.setTitle(R.string.myProfile_header_editContactInformation)
            val toolbar = binding.toolbar
            toolbar.setNavigationIcon(com.obdalio.uicomponent.R.drawable.ic_back_button)
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            binding.registerNameButton.setText(R.string.myJumbo_button_saveEditedProfile)
        }
    }

    private fun setupB2BPhoneSettings() {
        // B2B users get a fixed phone country, taken from the first entry of the phone code array,
        // and B2B-specific name hints.
        if (args.userProfile.type == UserProfile.UserType.B2B) {
            binding.phoneInput.setStaticCountry(
                resources.getStringArray(R.array.account_registration_phone_codes)[0]
            )
            binding.contactInput.nameView.hint =
                resources.getString(R.string.loginRegistration_inputHint_firstName_b2b)
            binding.contactInput.lastNameView.hint =
                resources.getString(R.string.loginRegistration_inputHint_lastName_b2b)
        }
    }

    override fun onResume() {
        super.onResume()
        (analytics as FirebaseAnalyticsTracker).trackScreen(
            requireActivity(),
            "my jumbo",
            "wijzig je contactgegevens",
            "mijn profiel"
        )
    }

    private fun preFill() {
        // A null gender is turned into an empty string before the lookup; if getGender returns
        // null, the gender input is left untouched.
        val gender =
            UserProfile.Gender.getGender(if (args.userProfile.gender == null) "" else "${args.userProfile.gender}")
        if (gender != null) {
            binding.contactInput.setGender(gender)
        }
        binding.contactInput.setNameText(args.userProfile.firstName)

        val insertionText = args.userProfile.suffix
        if (insertionText != null) {
            binding.contactInput.setInsertionText(insertionText)
        }

        binding.contactInput.setLastNameText(args.userProfile.lastName)

        val phoneNumber = args.userProfile.phoneNumber
        if (phoneNumber != null) {
            binding.phoneInput.setPhoneNumberText(phoneNumber.number)
            binding.phoneInput.setPhoneCountryNumber(phoneNumber.countryCode)
        }

        // Fields are filled before they are hidden, so hidden inputs still hold the profile values
        // that onSubmit reads back.
        if (args.isCMRSpecialFlow) {
            hideFilledFields()
        }
    }

    private fun hideFilledFields() {
        if (!TextUtils.isEmpty(args.userProfile.firstName)) {
            binding.contactInput.nameTextView.visibility = View.GONE
            binding.contactInput.nameView.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(args.userProfile.suffix)) {
            binding.contactInput.insertionTextView.visibility = View.GONE
            binding.contactInput.insertionView.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(args.userProfile.lastName)) {
            binding.contactInput.lastNameTextView.visibility = View.GONE
            binding.contactInput.lastNameView.visibility = View.GONE
        }

        val phoneNumber = args.userProfile.phoneNumber
        // The phone input is hidden only when the stored number is longer than six characters; for
        // example, "1234567" is hidden but "123456" stays visible for editing.
        if (phoneNumber != null && phoneNumber.number.length > 6) {
            binding.phoneInput.visibility = View.GONE
        }
    }

    fun onSubmit() {
        // Both validations run before the check, so each input shows its own errors rather than
        // stopping at the first invalid one.
        binding.contactInput.validateFields()
        binding.phoneInput.validateFields()
        if (binding.contactInput.isAllValid && binding.phoneInput.isAllValid) {
            // The argument profile is updated directly, so the object passed to saveUserProfile is
            // the same one held in args.
            args.userProfile.firstName = binding.contactInput.nameText
            args.userProfile.suffix = binding.contactInput.insertionText
            args.userProfile.lastName = binding.contactInput.lastNameText
            args.userProfile.gender = UserProfile.Gender.getGender(binding.contactInput.genderValue)
            args.userProfile.phoneNumber = binding.phoneInput.getPhoneNumber()

            saveUserProfile(args.userProfile)
        }
    }

    private fun saveUserProfile(editedUserProfile: UserProfile) {
        showLoadingDialog()

        (analytics as FirebaseAnalyticsTracker).trackEvent(
            "my jumbo",
            "mijn profiel",
            "wijzig contactgegevens"
        )

        // The first lambda receives the saved profile; the second wraps its argument in a
        // CafException of type SERVER for the error dialog.
        profileViewModel.updateProfile(editedUserProfile, {
            profileSaved(it)
        }, {
            profileError(CafException(IceException.IceExceptionType.SERVER, it))
        })
    }

    private fun profileSaved(userProfile: UserProfile) {
        // The string template turns a null gender into the text "null" for the user property.
        analytics.trackUserProperty(FirebaseUserProperty.GENDER, "${userProfile.gender}")

        dismissLoadingDialog()
        // In the CMR flow, the next screen is opened before the current activity is finished;
        // otherwise the shared view model's profile is replaced so other screens see the saved
        // values.
        if (args.isCMRSpecialFlow) {
            navigation.navigateToEditAddressInCMRFlow(requireActivity(), userProfile)
            requireActivity().finish()
        } else {
            profileViewModel.profile.value = userProfile
            showConfirmToast(Text.of(R.string.myJumbo_toast_profileChanged))
            requireActivity().onBackPressed()
        }
    }

    private fun profileError(exception: CafException) {
        dismissLoadingDialog()
        // The error dialog cannot be cancelled, so it closes only through its OK button.
        val dialog = JumboErrorDialogOkFragment.newInstance(
            ErrorInfo(requireContext(), exception)
        ) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        dialog.isCancelable = false

        // commitAllowingStateLoss lets the dialog be added even when the callback arrives after
        // the fragment's state has been saved.
        parentFragmentManager.beginTransaction()
            .add(dialog, "errordialog")
            .commitAllowingStateLoss()
    }

    /**
     * Holds the most recent progress dialog; each showLoadingDialog call replaces the reference
     * with a new dialog.
     */
    private var dialog: Dialog? = null

    private fun showLoadingDialog() {
        dialog = CafProgressDialog(requireContext())
        dialog?.setCancelable(true)
        dialog?.show()
    }

    private fun dismissLoadingDialog() {
        val dialog = dialog
        // Nothing happens when no dialog was ever shown or it was already closed.
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is forwarded and the host finished only when it is a
        // FragmentWrapperActivity; any other host ignores the result.
        val activity = requireActivity() as? FragmentWrapperActivity
        if (activity != null) {
            activity.setResult(resultCode)
            activity.finish()
        }
    }

    companion object {
        const val CMR_SPECIAL_FLOW_ADDRESS = 999
    }
}
