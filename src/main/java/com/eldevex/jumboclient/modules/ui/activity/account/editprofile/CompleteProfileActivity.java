/*
 * Guides the user through three steps (contact details, address, then delivery address), each
 * shown as a fragment that replaces the last one in R.id.fragment_container. The profile passed in
 * the starting intent is held in info; each fragment's listener callback writes into it, and it is
 * saved with saveUserProfile once the delivery step validates. The two header text switchers
 * follow the name of the top back stack entry, so each step change runs executePendingTransactions
 * before setHeaderText. info is also kept in the instance state, so a recreated activity resumes
 * with what the user has already entered.
 */
package com.eldevex.jumboclient.modules.ui.activity.account.editprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextSwitcher;

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.BaseEditSaveUserProfileActivity;
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountManualAddressFragment;
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountRegistrationContactFragment;
import com.eldevex.jumboclient.modules.ui.fragment.account.CompleteProfileDeliveryAddressFragment;
import com.obdalio.account.domain.data.PhoneNumber;
import com.obdalio.account.domain.data.myjumbo.UserProfile;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.basketlegacy.domain.data.myjumbo.Address;
import com.obdalio.legacy.ui.R;

/**
 * Complete User Profile Activity
 */
public class CompleteProfileActivity extends BaseEditSaveUserProfileActivity
        implements AccountRegistrationContactFragment.NameRegistrationListener,
        AccountManualAddressFragment.AddressListener,
        CompleteProfileDeliveryAddressFragment.DeliveryAddressListener {

    /**
     * Intent extra key for the UserProfile that getIntentToStartActivity puts in and onCreate
     * reads on a fresh start.
     */
    private static final String EXTRA_PROFILE = "extra_profile";

    private TextSwitcher headerTitleTextSwitcher;
    private TextSwitcher headerTextTextSwitcher;

    /**
     * Shared profile built up across the steps: each listener callback writes to it, and it is
     * read to build the next fragment and when saving.
     */
    private UserProfile info;

    /**
     * Key under which info is stored in the saved instance state.
     */
    private final String INFO_BUNDLE = "info_bundle";

    /**
     * These names are used both as fragment tags and as back stack entry names, and setHeaderText
     * compares the top entry's name against them.
     */
    private final String CONTACT_FRAGMENT = "name_fragment";
    private final String ADDRESS_FRAGMENT = "address_fragment";
    private final String DELIVERY_ADDRESS_FRAGMENT = "delivery_address_fragment";

    /**
     * Gets the intent to start the activity
     *
     * @param context     the context
     * @param userProfile the user profile
     * @return the intent
     */
    public static Intent getIntentToStartActivity(Context context, UserProfile userProfile) {
        Intent intent = new Intent(context, CompleteProfileActivity.class);
        intent.putExtra(EXTRA_PROFILE, userProfile);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.myJumbo_screenTitle_editProfile);
        setContentView(R.layout.complete_profile_activity);
        headerTitleTextSwitcher = findViewById(R.id.header_title_textswitcher);
        headerTextTextSwitcher = findViewById(R.id.header_text_textswitcher);

        // On recreation only info and the header are restored here, so the contact fragment is
        // added only on a fresh start.
        if (savedInstanceState != null) {
            info = savedInstanceState.getParcelable(INFO_BUNDLE);
            setHeaderText();
        } else {
            headerTitleTextSwitcher.setCurrentText(getString(R.string.loginRegistration_header_contactDetails));
            headerTextTextSwitcher.setCurrentText(getString(R.string.loginRegistration_label_contactDetails));
            // The caller must supply a non-null profile, because the next line dereferences it.
            info = getIntent().getParcelableExtra(EXTRA_PROFILE);
            // Clearing the address means the address step opens empty; it is prefilled only after
            // the user picks an address and goes back.
            info.setAddress(null);
            addReplaceFragment();
        }
    }

    /**
     * The contact step is the root and is not added to the back stack, so the stack is empty while
     * it shows and setHeaderText uses its else branch.
     */
    private void addReplaceFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, AccountRegistrationContactFragment.newInstance(
                        info, getResources().getString(R.string.core_button_next), false), CONTACT_FRAGMENT)
                .commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void onNameValidated(String firstName, String suffix, String lastName, String gender, PhoneNumber phoneNumber) {

        // Copies the validated contact fields into info; the gender string is mapped to a
        // UserProfile.Gender before it is stored.
        info.setFirstName(firstName);
        info.setSuffix(suffix);
        info.setLastName(lastName);

        info.setGender(UserProfile.Gender.Companion.getGender(gender));
        info.setPhoneNumber(phoneNumber);

        // Pushes the address step under ADDRESS_FRAGMENT; the last two animations play when this
        // entry is popped.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right)
                .replace(R.id.fragment_container, AccountManualAddressFragment.newInstance(
                        info.getAddress(),
                        false,
                        false,
                        getString(R.string.core_button_next)), ADDRESS_FRAGMENT)
                .addToBackStack(ADDRESS_FRAGMENT)
                .commitAllowingStateLoss();
        // Runs the commit now so the back stack holds the new entry before setHeaderText; for
        // example, the count becomes 1 with top name ADDRESS_FRAGMENT, so the address header
        // appears.
        getSupportFragmentManager().executePendingTransactions();

        setHeaderText();
    }

    @Override
    public void onCompleteAddressSelected(Address completeAddress) {
        // Both the manual and the lookup address paths push the delivery step this way, which
        // makes two back stack entries with DELIVERY_ADDRESS_FRAGMENT on top.
        info.setAddress(completeAddress);
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right)
                .replace(R.id.fragment_container,
                        CompleteProfileDeliveryAddressFragment.newInstance(info.getAddress(),
                                info.getDelivery()), DELIVERY_ADDRESS_FRAGMENT)
                .addToBackStack(DELIVERY_ADDRESS_FRAGMENT)
                .commitAllowingStateLoss();
        // the back stack must contain the new entry before the header is updated
        getSupportFragmentManager().executePendingTransactions();
        setHeaderText();

    }

    @Override
    public void onLookupAddressSelected(Address lookupsCompleteAddress) {
        // The address chosen from the lookup is stored and handled exactly like a manually
        // completed one.
        info.setAddress(lookupsCompleteAddress);
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right)
                .replace(R.id.fragment_container,
                        CompleteProfileDeliveryAddressFragment.newInstance(info.getAddress(),
                                info.getDelivery()), DELIVERY_ADDRESS_FRAGMENT)
                .addToBackStack(DELIVERY_ADDRESS_FRAGMENT)
                .commitAllowingStateLoss();
        // the back stack must contain the new entry before the header is updated
        getSupportFragmentManager().executePendingTransactions();
        setHeaderText();
    }

    @Override
    public void onDeliveryAddressValidated() {
        //save
        showLoadingDialog();
        // saveUserProfile reports back through profileSaved or profileError, and both of them
        // dismiss the loading dialog shown just above.
        saveUserProfile(info);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reads the back stack after super has handled back; popping from the delivery step leaves
        // ADDRESS_FRAGMENT on top, and popping from the address step leaves an empty stack, so the
        // contact header shows.
        setHeaderText();
    }

    /**
     * setCurrentText changes a switcher without its animation, while setText animates to the new
     * text.
     */
    private void setHeaderText() {
        // The top entry is the one at index count - 1.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            switch (getSupportFragmentManager()
                    .getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1)
                    .getName()) {
                case CONTACT_FRAGMENT:
                    headerTitleTextSwitcher.setCurrentText(getString(R.string.loginRegistration_header_contactDetails));
                    headerTextTextSwitcher.setCurrentText(getString(R.string.loginRegistration_label_contactDetails));
                    break;
                case ADDRESS_FRAGMENT:
                    headerTitleTextSwitcher.setText(getString(R.string.loginRegistration_header_contactAddress));
                    headerTextTextSwitcher.setText(getString(R.string.loginRegistration_label_contactAddress));
                    break;
                case DELIVERY_ADDRESS_FRAGMENT:
                    headerTitleTextSwitcher.setText(getString(R.string.loginRegistration_header_deliveryDetails));
                    headerTextTextSwitcher.setText(getString(R.string.loginRegistration_label_deliveryDetails));
                    break;
            }
        } else {
            headerTitleTextSwitcher.setText(getString(R.string.loginRegistration_header_contactDetails));
            headerTextTextSwitcher.setText(getString(R.string.loginRegistration_label_contactDetails));
        }
    }

    @Override
    protected void profileSaved(UserProfile userProfile) {
        // Records a save-profile ecommerce event with custom dimension 7 before closing.
        getTracker().trackEvent(new AnalyticsEvent(
                getString(R.string.ecommerce_category_ecommerce),
                getString(R.string.ecommerce_action_saveProfile),
                null,
                0L,
                new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new))));
        dismissLoadingDialog();
        showConfirmationToast();
        // RESULT_OK tells the starting activity that the profile was saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void profileError(CafException cafException) {
        // On failure the activity stays on the delivery step, so the user can validate again to
        // retry.
        dismissLoadingDialog();
        JumboErrorDialogOkFragment dialog = JumboErrorDialogOkFragment.newInstance(
                new ErrorInfo(this,
                        cafException), (dialog1, which) -> dialog1.dismiss());
        // The dialog cannot be cancelled, so it closes only through its OK listener.
        dialog.setCancelable(false);
        // commitAllowingStateLoss lets the error dialog be added even if the result arrives after
        // the state has been saved.
        getSupportFragmentManager().beginTransaction().add(dialog, "errordialog").commitAllowingStateLoss();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores info so that the restore branch in onCreate gets back the fields entered so far.
        outState.putParcelable(INFO_BUNDLE, info);
    }


}
