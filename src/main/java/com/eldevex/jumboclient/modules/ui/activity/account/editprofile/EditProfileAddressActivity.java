/*
 * Edits the user's contact address and saves the updated profile through the inherited
 * saveUserProfile, then returns it to the caller. The address form fragment reports either a
 * complete address, which is saved at once, or a looked-up address, which opens a preview
 * fragment. Confirming the preview saves the profile. In the CMR special flow it first pushes a
 * loyalty terms fragment, and confirming that fragment saves the profile. The userProfile field
 * read from the intent is changed in place along the way. The profileSaved and profileError
 * overrides handle the outcome.
 */
package com.eldevex.jumboclient.modules.ui.activity.account.editprofile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.BaseEditSaveUserProfileActivity;
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountLoyaltyTermsAndConditionsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountManualAddressFragment;
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountPreviewEditedAddressFragment;
import com.obdalio.base.core.Text;
import com.obdalio.legacy.ui.R;
import com.obdalio.myjumbo.profile.ProfileViewModel;
import com.obdalio.services.account.user.Address;
import com.obdalio.services.account.user.UserProfile;
import com.obdalio.uicomponent.views.SnackbarExtensionsKt;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class EditProfileAddressActivity extends BaseEditSaveUserProfileActivity implements
        AccountManualAddressFragment.AddressListener, AccountPreviewEditedAddressFragment.AccountPreviewSaveUpdateListener,
        AccountLoyaltyTermsAndConditionsFragment.AccountLoyaltySaveUpdateListener {
    /**
     * The same key carries the incoming profile and the saved profile sent back in the result
     * intent.
     */
    public static final String PROFILE = "PROFILE";
    private static final String EDIT_FRAGMENT = "edit_fragment";
    private static final String PREVIEW_ADDRESS_FRAGMENT = "preview_address_fragment";


    private TypefaceTextView screenTitle;
    private TypefaceTextView screenSubTitle;
    /**
     * Read from the "cmr_special_flow" extra, defaulting to false. It switches the titles and the
     * toast text, and it inserts the terms step before saving.
     */
    private boolean isCMRSpecialFlow;
    /**
     * Callers must supply the PROFILE extra, because userProfile.getAddress() is called on first
     * creation.
     */
    private UserProfile userProfile;

    /**
     * Koin resolves the view model only on the first getValue() call.
     */
    private final Lazy<ProfileViewModel> lazyViewModel = KoinJavaComponent.inject(ProfileViewModel.class);


    public static Intent getIntentToStartActivity(Context context, UserProfile userProfile, boolean isCMRSpecialFlow) {
        Intent intent = new Intent(context, EditProfileAddressActivity.class);
        intent.putExtra(PROFILE, userProfile);
        intent.putExtra("cmr_special_flow", isCMRSpecialFlow);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_contact_address_activity);
        isCMRSpecialFlow = getIntent().getBooleanExtra("cmr_special_flow", false);
        userProfile = getIntent().getParcelableExtra(PROFILE);
        screenTitle = findViewById(R.id.title_edit_address);
        screenSubTitle = findViewById(R.id.message_edit_address);
        if (isCMRSpecialFlow) {
            setTitle(R.string.cmr_update_profile_title);
            screenTitle.setText(R.string.cmr_update_profile_address_title);
            screenSubTitle.setText(R.string.cmr_update_profile_address_subtitle);
        } else {
            setTitle(getString(R.string.myProfile_header_editContactAddress));
        }
        // On recreation the fragment manager restores the current step, so the form is added only
        // when there is no saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, AccountManualAddressFragment.
                    newInstance(userProfile.getAddress(), false, false, getString(R.string.myJumbo_button_saveEditedProfile)), EDIT_FRAGMENT).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.trackScreen(this, "my jumbo", "wijzig je contactadres", "mijn profiel");
    }

    /**
     * Setting the view model's profile lets its observers see the change. The saved profile is
     * then returned under PROFILE with RESULT_OK.
     */
    @Override
    protected void profileSaved(UserProfile profile) {
        Intent intent = new Intent();
        intent.putExtra(PROFILE, profile);
        lazyViewModel.getValue().getProfile().setValue(profile);
        dismissLoadingDialog();
        showConfirmationToast();
        this.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void showConfirmationToast() {
        // The general message is used unless the CMR flow replaces it below.
        Text message = Text.Companion.of(R.string.myJumbo_toast_profileChanged);
        if(isCMRSpecialFlow) {
            message = Text.Companion.of(R.string.toast_message_cmr_update_profile);
        }
        SnackbarExtensionsKt.showConfirmToast(this, message);
    }

    @Override
    protected void profileError(CafException exception) {
        dismissLoadingDialog();
        // The OK handler only dismisses the dialog, so the user stays on the current step and can
        // try again.
        JumboErrorDialogOkFragment errorFragment = JumboErrorDialogOkFragment.newInstance(new ErrorInfo(this, exception), (dialog, dialogException) -> {
            dialog.dismiss();
        });
        // A non-cancelable dialog can only be closed with its OK button.
        errorFragment.setCancelable(false);
        // commitAllowingStateLoss does not throw if the state has already been saved.
        getSupportFragmentManager().beginTransaction().add(errorFragment, "errordialog").commitAllowingStateLoss();
    }


    /**
     * The address is stored on userProfile in both branches. In the CMR flow, saving waits until
     * onAccountLoyaltySaveUpdate, and the terms fragment goes on the back stack so that back
     * returns to the preview.
     */
    @Override
    public void onAccountPreviewSaveUpdate(Address savedAddress) {
        userProfile.setAddress(savedAddress);
        analytics.trackEvent("my jumbo", "mijn profiel", "wijzig contactadres");
        if(isCMRSpecialFlow) {
            screenTitle.setText(R.string.loyalty_update_profile_terms_title);
            screenSubTitle.setText(R.string.loyalty_update_profile_terms_subtitle);
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right).replace(R.id.fragment_container, AccountLoyaltyTermsAndConditionsFragment.Companion.newInstance(userProfile), "AccountLoyaltyTermsAndConditionsFragment").addToBackStack("AccountLoyaltyTermsAndConditionsFragment").commitAllowingStateLoss();
            // This runs the queued transaction now instead of on a later main-thread pass.
            getSupportFragmentManager().executePendingTransactions();
        } else {
            showLoadingDialog();
            saveUserProfile(userProfile);
        }
    }

    /**
     * A complete address skips the preview and is saved directly.
     */
    @Override
    public void onCompleteAddressSelected(Address address) {
        showLoadingDialog();
        userProfile.setAddress(address);
        analytics.trackEvent("my jumbo", "mijn profiel", "wijzig contactadres");
        saveUserProfile(userProfile);
    }

    @Override
    public void onLookupAddressSelected(Address address) {
        // Adding the preview to the back stack means that back returns to the address form. The
        // paired animations reverse on pop.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right).replace(R.id.fragment_container, AccountPreviewEditedAddressFragment.newInstance(address), PREVIEW_ADDRESS_FRAGMENT).addToBackStack(PREVIEW_ADDRESS_FRAGMENT).commitAllowingStateLoss();
    }


    @Override
    public void onBackPressed() {
        // The count is read before super.onBackPressed pops an entry. On the preview the count is
        // 1, so isLastScreen is false and super returns to the form. On the form the count is 0,
        // so the activity finishes.
        boolean isLastScreen = getSupportFragmentManager().getBackStackEntryCount() == 0;
        super.onBackPressed();
        if (isLastScreen) {
            finish();
        } else if (isCMRSpecialFlow) {
            // Back from the terms step restores the address texts.
            screenTitle.setText(R.string.cmr_update_profile_address_title);
            screenSubTitle.setText(R.string.cmr_update_profile_address_subtitle);
        }
    }

    /**
     * The profile passed in by the terms fragment is saved as given, and the userProfile field is
     * not used.
     */
    @Override
    public void onAccountLoyaltySaveUpdate(UserProfile userProfile) {
        showLoadingDialog();
        saveUserProfile(userProfile);
    }
}
