/*
 * Lets the user edit contact details: name parts, gender and phone number. The hosted fragment
 * validates the input and calls onNameValidated, which copies the values onto the profile taken
 * from the intent. In the normal flow, the profile is saved through the base class's
 * saveUserProfile; profileSaved returns the saved profile as the result and finishes, while
 * profileError shows an error dialog. In the CMR special flow, no save happens here:
 * EditProfileAddressActivity is started for a result instead. RESULT_OK from that screen finishes
 * this activity, while a cancel sets backfromEditAddress so the next validation does not relaunch
 * it.
 */
package com.eldevex.jumboclient.modules.ui.activity.account.editprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.BaseEditSaveUserProfileActivity;
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountRegistrationContactFragment;
import com.obdalio.basketlegacy.analytics.FirebaseUserProperty;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.account.user.PhoneNumber;
import com.obdalio.services.account.user.UserProfile;

public class EditContactInfoActivity extends BaseEditSaveUserProfileActivity implements
        AccountRegistrationContactFragment.NameRegistrationListener {

    /** extra key for passing user profile info */
    private static final String REGISTRATION_INFO = "registration_info";
    /** extra key for passing the CMR special flow flag */
    private static final String CMR_SPECIAL_FLOW = "cmr_special_flow";
    /**
     * Request code that ties the address screen's result back to the CMR branch of
     * onActivityResult.
     */
    private static final int CMR_SPECIAL_FLOW_ADDRESS = 999;
    /*
     * private boolean to detect back pressed from address screen in a CMR flow
     * */
    private boolean backfromEditAddress = false;
    /** object to contain the user registration info */
    private UserProfile userProfile;
    /**
     * Read from the intent in onCreate, defaulting to false when the extra is missing.
     */
    private boolean isCMRSpecialFlow;
    /** extra key with information result for the selected option */
    public static final String RESULT_USER_PROFILE = "result_user_profile";

    /**
     * Creates the intent to start this activity.
     */
    public static Intent getIntentToStartActivity(Context context, UserProfile userProfile, boolean isCMRFlow) {
        Intent i = new Intent(context, EditContactInfoActivity.class);
        i.putExtra(REGISTRATION_INFO, userProfile);
        i.putExtra(CMR_SPECIAL_FLOW, isCMRFlow);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_contact_info_activity);

        // grab the registration info
        userProfile = getIntent().getParcelableExtra(REGISTRATION_INFO);
        isCMRSpecialFlow = getIntent().getBooleanExtra(CMR_SPECIAL_FLOW, false);

        TypefaceTextView title = findViewById(R.id.edit_contact_title);

        // The CMR flow sets both the toolbar title and the in-layout header, while the normal flow
        // leaves the header as defined by the layout.
        if (isCMRSpecialFlow) {
            setTitle(R.string.cmr_update_profile_title);
            title.setText(R.string.myProfile_header_contactInformation_b2b);
        } else {
            // setup options for toolbar
            setTitle(getString(R.string.myProfile_header_editContactInformation));
        }

        // start the fragment
        getSupportFragmentManager().beginTransaction().replace(
                R.id.fragment_container,
                AccountRegistrationContactFragment.newInstance(userProfile,
                        getResources().getString(R.string.myJumbo_button_saveEditedProfile),
                        isCMRSpecialFlow)
        ).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.analytics.trackScreen(this, "my jumbo", "wijzig je contactgegevens", "mijn profiel");
    }

    @Override
    protected void profileSaved(UserProfile savedUserProfile) {
        this.analytics.trackUserProperty(FirebaseUserProperty.GENDER,
                savedUserProfile.getGender().toString());

        if (isCMRSpecialFlow) {
            dismissLoadingDialog();
            // After a cancelled address screen, this skips one relaunch; the flag is then cleared,
            // so the next save opens the address screen again.
            if (!backfromEditAddress) {
                startActivityForResult(
                        EditProfileAddressActivity.getIntentToStartActivity(
                                getApplicationContext(), savedUserProfile, true),
                        CMR_SPECIAL_FLOW_ADDRESS);
            }
            backfromEditAddress = false;
        } else {
            // send the result back to whomever started this activity
            Intent i = new Intent();
            i.putExtra(RESULT_USER_PROFILE, savedUserProfile);

            dismissLoadingDialog();
            showConfirmationToast();

            // The caller reads the saved profile from the extra stored under RESULT_USER_PROFILE.
            setResult(RESULT_OK, i);
            finish();
        }
    }

    @Override
    protected void profileError(CafException exception) {
        dismissLoadingDialog();
        JumboErrorDialogOkFragment dialog = JumboErrorDialogOkFragment
                .newInstance(new ErrorInfo(this, exception),
                             (dialog1, button) -> dialog1.dismiss());
        // Not cancelable, so only the dialog's button, whose callback dismisses it, closes it.
        dialog.setCancelable(false);
        // Allowing state loss lets the dialog be added even if the error arrives after the
        // activity saved its state, at the cost of the dialog possibly not surviving a restore.
        getSupportFragmentManager()
                .beginTransaction()
                .add(dialog,
                     "errordialog")
                .commitAllowingStateLoss();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNameValidated(String initials, String midName, String lastName, String gender,
            PhoneNumber phoneNumber) {
        //set the UI fields back on our register user object
        userProfile.setFirstName(initials);
        // The three name parts map onto first name, suffix and last name in that order, so the
        // fragment's initials become the first name.
        userProfile.setSuffix(midName);
        userProfile.setLastName(lastName);
        // The fragment supplies gender as a string, converted here to the profile's Gender through
        // its companion lookup.
        userProfile.setGender(UserProfile.Gender.Companion.getGender(gender));
        userProfile.setPhoneNumber(phoneNumber);

        // Shown before the branch, so the CMR path has to dismiss it right away because no network
        // save follows.
        showLoadingDialog();

        this.analytics.trackEvent("my jumbo", "mijn profiel", "wijzig contactgegevens");
        this.analytics.trackUserProperty(FirebaseUserProperty.GENDER,
                userProfile.getGender().toString());

        if (isCMRSpecialFlow) {
            dismissLoadingDialog();
            if (!backfromEditAddress) {
                startActivityForResult(
                        EditProfileAddressActivity.getIntentToStartActivity(
                                getApplicationContext(), userProfile, true),
                        CMR_SPECIAL_FLOW_ADDRESS);
            }
            // Same skip-once rule as in profileSaved: the flag is cleared whether or not the
            // address screen was launched.
            backfromEditAddress = false;
        } else {
            // profileSaved or profileError closes the loading dialog once the save completes.
            saveUserProfile(userProfile);
        }
    }

    /**
     * overriding the result method to handle the CMR special flow use case of the intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the CMR address screen are handled here; other request codes fall
        // through to the base class.
        if (requestCode == CMR_SPECIAL_FLOW_ADDRESS) {
            if (resultCode == RESULT_OK) {
                //the user has saved their profile, we can end this activity.
                setResult(RESULT_OK);
                finish();
            } else if (resultCode == RESULT_CANCELED) {
                // Marks the return from the address screen so that the next validation stays on
                // this screen instead of reopening it.
                backfromEditAddress = true;
            }
        }
    }

    /**
     * overriding back button to have cancel action
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back is treated as a cancel, so the caller receives RESULT_CANCELED and no profile
        // extra.
        setResult(RESULT_CANCELED);
        finish();

    }
}
