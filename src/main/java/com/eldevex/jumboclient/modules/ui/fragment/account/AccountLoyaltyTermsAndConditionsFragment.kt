/*
 * Shows the loyalty terms step, where the user must tick the terms checkbox before the save button
 * hands the profile, with the profiling choice applied, to the hosting activity. newInstance packs
 * the UserProfile into the arguments, and onViewCreated reads it back and wires the views.
 * onAttach takes the activity as listener if it implements AccountLoyaltySaveUpdateListener. The
 * privacy description gets underlined, tappable spans on the privacy policy and terms phrases,
 * which open those pages through LegacyUINavigation.
 */
package com.eldevex.jumboclient.modules.ui.fragment.account

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment
import com.eldevex.jumboclient.modules.ui.view.CheckableImageView
import com.obdalio.legacy.ui.LegacyUINavigation
import com.obdalio.legacy.ui.R
import com.obdalio.services.account.user.UserProfile
import org.koin.android.ext.android.getKoinScope

class AccountLoyaltyTermsAndConditionsFragment : BaseAnalyticsFragment() {

    /**
     * This is null when the host activity does not implement the listener interface, and then
     * every save attempt only shows the error text.
     */
    private var listener: AccountLoyaltySaveUpdateListener? = null
    private lateinit var termsAndConditionsError: TypefaceTextView
    private lateinit var checkboxTermsConditions: CheckableImageView


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.register_loyalty_terms_and_conditions_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null when the arguments hold no profile. In that case saving always shows the
        // error and no links are set.
        val userProfile: UserProfile? = arguments?.getParcelable(AccountLoyaltyTermsAndConditionsFragment.BUNDLE_USER_PROFILE)
        val layoutTermsAndConditions: LinearLayout = view.findViewById<LinearLayout>(R.id.terms_and_conditions_container)!!
        checkboxTermsConditions = view.findViewById<CheckableImageView>(R.id.checkbox_terms_and_conditions)!!
        termsAndConditionsError = view.findViewById<TypefaceTextView>(R.id.text_terms_conditions_error)!!
        val saveAndUpdate: TypefaceButton = view.findViewById<TypefaceButton>(R.id.register_b2b_delivery_address_register_button)!!
        val checkboxProfiling: CheckableImageView = view.findViewById<CheckableImageView>(R.id.checkbox_profiling)!!
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides any soft keyboard open for this window as soon as the view is created.
        imm.hideSoftInputFromWindow(view.windowToken, 0)

        // Tapping anywhere on the container row toggles the checkbox, so the row's label works as
        // part of the checkbox.
        layoutTermsAndConditions.setOnClickListener {
            checkboxTermsConditions.toggle()
        }

        // Unchecking never brings the error back; it reappears only after a failed save.
        checkboxTermsConditions.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                termsAndConditionsError.visibility = View.GONE
            }
        }

        saveAndUpdate.setOnClickListener {
            // A missing listener, an unticked box or a missing profile all show the same error
            // text.
            if (listener != null && checkboxTermsConditions.isChecked && userProfile != null) {
                termsAndConditionsError.visibility = View.GONE
                // The profile object is changed in place and then passed on, so the listener
                // receives the profiling choice in allowProfiling.
                userProfile.allowProfiling = checkboxProfiling.isChecked
                listener?.onAccountLoyaltySaveUpdate(userProfile)
            } else {
                termsAndConditionsError.visibility = View.VISIBLE
            }
        }

        if (userProfile != null) setPrivacyAndTermsAndConditionsLink(view, userProfile.type)
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        // The as? cast gives null instead of throwing when the host does not implement the
        // interface.
        listener = activity as? AccountLoyaltySaveUpdateListener
    }

    companion object {
        private const val BUNDLE_USER_PROFILE = "BUNDLE_USER_PROFILE"

        /**
         * The profile travels in the arguments Bundle, so it comes back with the fragment when the
         * fragment is recreated.
         */
        fun newInstance(userProfile: UserProfile): AccountLoyaltyTermsAndConditionsFragment {
            val fragment = AccountLoyaltyTermsAndConditionsFragment()
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_USER_PROFILE, userProfile)
            fragment.arguments = bundle
            return fragment
        }
    }

    interface AccountLoyaltySaveUpdateListener {
        fun onAccountLoyaltySaveUpdate(userProfile: UserProfile)
    }

    /**
     * Finds each link phrase in the chosen description with indexOf, which uses the first
     * occurrence. A phrase that does not appear gets no span and stays plain text. For example, in
     * "Read our Privacy Policy" the phrase "Privacy Policy" starts at 9 and has length 14, so its
     * spans cover 9 to 23.
     */
    private fun setPrivacyAndTermsAndConditionsLink(view: View, userType: UserProfile.UserType?) {
        val txtPrivacyAndConditionsLink: TextView = view.findViewById<TextView>(R.id.txt_privacy_statement_description)!!
        val textPrivacyPolicy = getString(R.string.loginRegistration_label_privacyPolicy)
        val textTermsAndConditions = getString(R.string.loginRegistration_label_termsConditions)
        // B2B users get their own description format, and a null or any other type falls back to
        // the default one.
        val textPrivacyDescription = if (userType == UserProfile.UserType.B2B) getString(R.string.loginRegistration_label_privacyStatementDescription_format_B2B) else getString(R.string.loginRegistration_label_privacyStatementDescription_format)
        val ss = SpannableString(textPrivacyDescription)
        val posPrivacyPolicy = textPrivacyDescription.indexOf(textPrivacyPolicy)
        val posTermsAndCond = textPrivacyDescription.indexOf(textTermsAndConditions)

        // underline the links
        if (posPrivacyPolicy != -1) {
            ss.setSpan(UnderlineSpan(), posPrivacyPolicy, posPrivacyPolicy + textPrivacyPolicy.length, 0)
        }
        if (posTermsAndCond != -1) {
            ss.setSpan(UnderlineSpan(), posTermsAndCond, posTermsAndCond + textTermsAndConditions.length, 0)
        }

        // set click link for "Privacy Policy"
        val privacyPolicyClickable = object : ClickableSpan() {
            // Only the underline is set because super is not called, so the link colour that
            // ClickableSpan applies by default is not used.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }

            override fun onClick(widget: View) {
                // The navigation object is resolved from Koin on each tap rather than kept in a
                // field.
                val uiNavigation = getKoinScope().get<LegacyUINavigation>()
                uiNavigation.navigateToPrivacyPolicyExt()
            }
        }
        if (posPrivacyPolicy != -1) {
            ss.setSpan(privacyPolicyClickable, posPrivacyPolicy, posPrivacyPolicy + textPrivacyPolicy.length, 0)
        }

        // set click link for "Terms & Conditions"
        val termsAndCondClickable = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }

            override fun onClick(widget: View) {
                val uiNavigation = getKoinScope().get<LegacyUINavigation>()
                uiNavigation.navigateToTermsAndConditionsExt()
            }
        }
        if (posTermsAndCond != -1) {
            ss.setSpan(termsAndCondClickable, posTermsAndCond, posTermsAndCond + textTermsAndConditions.length, 0)
        }

        // assign text, and make the links clickable
        txtPrivacyAndConditionsLink.text = ss
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        txtPrivacyAndConditionsLink.movementMethod = LinkMovementMethod.getInstance()
    }
}
