/*
 * Shows the user's profile screen. It loads a UserProfile through a loader and puts a B2C, B2B or
 * B2B-sub fragment into the profile container to show it. It also fills side containers with
 * profiling, cookies, push and preference-center fragments. Edit buttons in the child fragments
 * call back into this activity through their listener interfaces, and each opens an editor with
 * its own request code. onActivityResult then either shows the returned profile or reloads it.
 * From onCreate to onDestroy the activity listens to the account DAO, keeps the latest home store
 * from onHomeStoreChanged, and saves that store in onLoggedOut before leaving.
 */
package com.eldevex.jumboclient.modules.ui.activity.myjumbo;

import com.eldevex.jumboclient.modules.ui.activity.account.AccountCalls;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldevex.framework.caf.error.ErrorCode;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseShoppingListActivity;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.ContentStateView;
import com.eldevex.jumboclient.modules.ui.activity.account.ChangePasswordActivity;
import com.eldevex.jumboclient.modules.ui.activity.account.editprofile.B2cToB2bConversionHelpInfoActivity;
import com.eldevex.jumboclient.modules.ui.activity.account.editprofile.EditContactInfoActivity;
import com.eldevex.jumboclient.modules.ui.activity.account.editprofile.EditDeliveryProfileActivity;
import com.eldevex.jumboclient.modules.ui.activity.account.editprofile.EditInvoiceProfileActivity;
import com.eldevex.jumboclient.modules.ui.activity.account.editprofile.EditProfileAddressActivity;
import com.eldevex.jumboclient.modules.ui.fragment.myjumbo.B2BSubViewProfileFragment;
import com.eldevex.jumboclient.modules.ui.fragment.myjumbo.B2BViewProfileFragment;
import com.eldevex.jumboclient.modules.ui.fragment.myjumbo.B2CViewProfileFragment;
import com.eldevex.jumboclient.modules.ui.fragment.myjumbo.ContactAddressViewProfileFragment;
import com.eldevex.jumboclient.modules.ui.fragment.myjumbo.ContactInfoViewProfileFragment;
import com.eldevex.jumboclient.modules.ui.fragment.myjumbo.CredentialsViewProfileFragment;
import com.eldevex.jumboclient.modules.ui.fragment.myjumbo.DeliveryInfoViewProfileFragment;
import com.eldevex.jumboclient.modules.ui.fragment.myjumbo.HomeStoreViewProfileFragment;
import com.eldevex.jumboclient.modules.ui.fragment.myjumbo.InvoiceInfoViewProfileFragment;
import com.eldevex.jumboclient.modules.ui.fragment.myjumbo.PushNotificationViewProfileFragment;
import com.eldevex.jumboclient.modules.ui.fragment.profiling.ProfilingViewProfileFragment;
import com.eldevex.jumboclient.mvvm.view.fragment.PreferenceCenterFragment;
import com.eldevex.jumboclient.modules.domain.dao.account.HomeStoreSaving;
import com.obdalio.account.domain.dao.listener.AccountDaoListener;
import com.obdalio.legacy.ui.R;
import com.obdalio.myjumbo.profile.CookiesProfileFragment;
import com.obdalio.services.store.Store;
import com.obdalio.services.account.user.UserProfile;

/**
 * Implements each child fragment's edit-button listener so that the fragments hand their button
 * presses to this activity. It also implements AccountDaoListener to receive login, logout,
 * profile and home-store events.
 */
public class MyJumboProfileActivity extends BaseShoppingListActivity implements
        CredentialsViewProfileFragment.EditPasswordButtonListener,
        ContactInfoViewProfileFragment.EditContactInfoButtonListener,
        HomeStoreViewProfileFragment.EditHomeStoreButtonListener,
        ContactAddressViewProfileFragment.EditAddressButtonListener,
        InvoiceInfoViewProfileFragment.EditInvoiceInfoButtonListener,
        DeliveryInfoViewProfileFragment.EditDeliveryInfoButtonListener,
        AccountDaoListener {

    //////////////////////////////////////////////////////////////////////////////////
    //
    //  FINALS
    //
    //////////////////////////////////////////////////////////////////////////////////

    public static final int REQUEST_CHANGE_PASSWORD = 603;
    /**
     * This code and its neighbours, 603 to 608, each select one branch of onActivityResult, so
     * they must stay distinct from one another.
     */
    public static final int REQUEST_CHANGE_CONTACT_INFO = 604;
    public static final int REQUEST_CHANGE_ADDRESS = 605;
    public static final int REQUEST_CHANGE_HOME_STORE = 606;
    public static final int REQUEST_CHANGE_INVOICE_INFO = 607;
    public static final int REQUEST_CHANGE_DELIVERY_INFO = 608;

    /**
     * Each result handler destroys the loader with this id, so a later fetchData call creates a
     * fresh loader through initLoader instead of getting back the finished one.
     */
    private static final int LOADER_GET_USER_PROFILE = 0;

    /**
     * Tag shared by every profile fragment in user_profile_container. onCreate looks it up to skip
     * a new fetch when the fragment manager has restored the fragment after recreation.
     */
    private static final String MYJUMBO_PROFILE_FRAGMENT = "myjumbo_profile_fragment";
    /**
     * onCreate checks these tags before adding a section, so a recreated activity does not get a
     * second copy of a fragment the fragment manager already restored.
     */
    private static final String FRAGMENT_PUSH_TAG = "push_notification_fragment";
    private static final String FRAGMENT_COOKIES_TAG = "cookies_fragment";
    private static final String FRAGMENT_PREFERENCES_CENTER = "preferences_center_fragment";
    private static final String FRAGMENT_PROFILING = "profiling_fragment";


    //////////////////////////////////////////////////////////////////////////////////
    //
    //  MEMBERS
    //
    //////////////////////////////////////////////////////////////////////////////////

    private ContentStateView contentStateView;
    /**
     * Set by showLoadingDialog and null until it first runs, which is why dismissLoadingDialog
     * checks it first.
     */
    private CafProgressDialog dialog;
    /**
     * Last store reported by onHomeStoreChanged, and the value that onLoggedOut saves. It stays
     * null until that callback runs.
     */
    private Store homeStore;


    //////////////////////////////////////////////////////////////////////////////////
    //
    //  CONTRUCTORS
    //
    //////////////////////////////////////////////////////////////////////////////////

    public static Intent getStartIntent(Context context) {
        return new Intent(context, MyJumboProfileActivity.class);
    }


    //////////////////////////////////////////////////////////////////////////////////
    //
    //  LIFECYCLE
    //
    //////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myjumbo_activity);
        setTitle(R.string.myJumbo_screenTitle_profile);
        contentStateView = findViewById(R.id.myJumbo_content_state);
        // Sticky header that offers the B2C to B2B conversion. It is made visible, and its button
        // wired, only for B2C users further down.
        LinearLayout b2c2BConversionStickyH = findViewById(R.id.my_profile_b2c_b2b_conversion_header_container);
        TypefaceButton b2c2BConversionStickyHRoundedButton = b2c2BConversionStickyH.findViewById(R.id.my_profile_b2c_b2b_conversion_header_button);

        FragmentManager fm = getSupportFragmentManager();

        // Fetching only when no profile fragment exists avoids a second network load after a
        // configuration change, because the restored fragment already holds the profile.
        if (fm.findFragmentByTag(MYJUMBO_PROFILE_FRAGMENT) == null) {
            fetchData();
        }

        // Set logout button listener
        ((TypefaceButton) findViewById(R.id.myJumbo_profile_logout)).setOnClickListener(v -> showLogoutConfirmationDialog());

        // B2B sub-users get no profiling section. Every other user type gets one.
        if (JumboClassWiring.getAccountDao().getUserType() != UserProfile.UserType.B2BSUB) {
            if (fm.findFragmentByTag(FRAGMENT_PROFILING) == null) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.profiling_container, ProfilingViewProfileFragment.Companion.newInstance(), FRAGMENT_PROFILING);
                // commitAllowingStateLoss does not throw if state has already been saved, but this
                // transaction can then be lost when the activity is restored. The tag checks above
                // then add the fragment again on the next onCreate.
                ft.commitAllowingStateLoss();
            }
        }
        // Cookies
        if (fm.findFragmentByTag(FRAGMENT_COOKIES_TAG) == null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.cookies_container, CookiesProfileFragment.newInstance(), FRAGMENT_COOKIES_TAG);
            ft.commitAllowingStateLoss();
        }

        if (fm.findFragmentByTag(FRAGMENT_PUSH_TAG) == null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.push_notification_container, PushNotificationViewProfileFragment.newInstance(), FRAGMENT_PUSH_TAG);
            ft.commitAllowingStateLoss();
        }
        // The preference center is added only while the account DAO reports a logged-in user.
        if (JumboClassWiring.getAccountDao().isLoggedIn() &&
                fm.findFragmentByTag(FRAGMENT_PREFERENCES_CENTER) == null) {

                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.pref_center_container, PreferenceCenterFragment.newInstance(), FRAGMENT_PREFERENCES_CENTER);
                ft.commitAllowingStateLoss();
        }

        if (JumboClassWiring.getAccountDao().getUserType() == UserProfile.UserType.B2C) {
            b2c2BConversionStickyH.setVisibility(View.VISIBLE);
            b2c2BConversionStickyHRoundedButton.setOnClickListener(v -> startB2cToB2bConversionHelpInfoActivity());
        } else b2c2BConversionStickyH.setVisibility(View.GONE);

        // Registered here and removed in onDestroy, so DAO callbacks reach this activity only
        // while it exists. homeStore depends on this registration to be filled.
        JumboClassWiring.getAccountDao().addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JumboClassWiring.getAccountDao().removeListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch acts only on RESULT_OK, so a cancelled editor leaves the shown profile
        // unchanged. Contact info returns its profile under "result_user_profile", while address,
        // invoice and delivery return it under "PROFILE". The home-store branch reloads the whole
        // profile because that editor returns none.
        switch (requestCode) {
            case REQUEST_CHANGE_PASSWORD:
                if (resultCode == RESULT_OK) showConfirmationToast();
                break;

            case REQUEST_CHANGE_CONTACT_INFO:
                if (resultCode == RESULT_OK) updateUserProfileFragment(data.getParcelableExtra("result_user_profile"));
                break;

            case REQUEST_CHANGE_ADDRESS:
                if (resultCode == RESULT_OK) updateUserProfileFragment(data.getParcelableExtra("PROFILE"));
                break;

            case REQUEST_CHANGE_HOME_STORE:
                if (resultCode == RESULT_OK) {
                    fetchData();
                }
                break;

            case REQUEST_CHANGE_INVOICE_INFO:
                if (resultCode == RESULT_OK) updateUserProfileFragment(data.getParcelableExtra("PROFILE"));
                break;

            case REQUEST_CHANGE_DELIVERY_INFO:
                if (resultCode == RESULT_OK) updateUserProfileFragment(data.getParcelableExtra("PROFILE"));
                break;

        }

    }

    private void fetchData() {
        // The busy state stays until a handler callback switches to CONTENT or ERROR.
        contentStateView.setState(ContentStateView.ContentState.BUSY);

        // If a loader with this id is still live, initLoader reuses it, so a load already in
        // flight still reports here. The null Bundle is passed because the loader takes no
        // arguments.
        getSupportLoaderManager().initLoader(LOADER_GET_USER_PROFILE, null, new JumboBaseLoaderResultHandler<UserProfile>() {
            @Override
            public JumboBaseLoader<UserProfile> onCreateBaseLoader() {
                return new JumboBaseLoader<UserProfile>(MyJumboProfileActivity.this) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<UserProfile> resultHandler) {
                        // The loader passes itself to AccountCalls as the target that receives the
                        // profile result.
                        AccountCalls.getUserProfile(this);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(UserProfile entity) {
                // Destroyed before the profile is used, so that fetchData after a home-store
                // change starts a new request instead of delivering this profile again.
                getSupportLoaderManager().destroyLoader(LOADER_GET_USER_PROFILE);
                // A B2B profile with an empty kvk, or with a null invoice, address or delivery,
                // ends in ERROR. For example, a B2B profile with a kvk but a null address shows
                // the error state. B2C, B2BSUB and a null type go straight to
                // updateUserProfileFragment.
                if (entity.getType() != null && entity.getType() == UserProfile.UserType.B2B) {
                    // A business profile without these parts cannot be shown
                    if (TextUtils.isEmpty(entity.getKvk()) || entity.getInvoice() == null || entity.getAddress() == null || entity.getDelivery() == null) {
                        MyJumboProfileActivity.this.contentStateView.setState(ContentStateView.ContentState.ERROR);
                    } else {
                        updateUserProfileFragment(entity);
                    }
                } else {
                    updateUserProfileFragment(entity);
                }
            }

            @Override
            public void onLoaderTaskFailed(CafException exception) {
                getSupportLoaderManager().destroyLoader(LOADER_GET_USER_PROFILE);
                if (exception.getResultError() != null) {
                    ErrorCode code = ErrorCode.fromString(exception.getResultError().getCode());
                    switch (code) {
                        default:
                            break;
                    }
                }
                // Every failure, whatever its error code, ends in the ERROR state.
                MyJumboProfileActivity.this.contentStateView.setState(ContentStateView.ContentState.ERROR);
            }
        });
    }

    /**
     * Switches to CONTENT and replaces the profile container with the fragment that matches the
     * profile's type, always under the same tag so onCreate can find it. A type outside B2C, B2B
     * and B2BSUB sets CONTENT but adds no fragment.
     */
    private void updateUserProfileFragment(UserProfile profile) {
        contentStateView.setState(ContentStateView.ContentState.CONTENT);
        if (profile.getType() == UserProfile.UserType.B2C) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.user_profile_container, B2CViewProfileFragment.newInstance(profile), MYJUMBO_PROFILE_FRAGMENT);
            ft.commitAllowingStateLoss();
        } else if (profile.getType() == UserProfile.UserType.B2B) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.user_profile_container, B2BViewProfileFragment.newInstance(profile), MYJUMBO_PROFILE_FRAGMENT);
            ft.commitAllowingStateLoss();
        } else if (profile.getType() == UserProfile.UserType.B2BSUB) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.user_profile_container, B2BSubViewProfileFragment.newInstance(profile), MYJUMBO_PROFILE_FRAGMENT);
            ft.commitAllowingStateLoss();
        }
    }

    private void showConfirmationToast() {
        // Inflated with a null parent because the view becomes the toast's own custom view rather
        // than part of this layout.
        View layout = getLayoutInflater().inflate(R.layout.caf_toast_success, null);
        TextView tv = layout.findViewById(R.id.txt_toast);
        tv.setText(R.string.myJumbo_header_passwordChanged);

        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);

        toast.show();
    }


    //////////////////////////////////////////////////////////////////////////////////
    //
    //  CALLBACKS
    //
    //////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onEditPasswordButtonPressed(UserProfile userProfile) {
        // Only the email goes to the password editor. Its RESULT_OK just triggers the confirmation
        // toast in onActivityResult.
        Intent intent = ChangePasswordActivity.getStartIntent(this, userProfile.getEmail());
        startActivityForResult(intent, REQUEST_CHANGE_PASSWORD);
    }

    @Override
    public void onLoggedIn() {
    }

    @Override
    public void onEditContactInfoButtonPressed(UserProfile userProfile) {
        Intent intent = EditContactInfoActivity.getIntentToStartActivity(this, userProfile, false);
        startActivityForResult(intent, REQUEST_CHANGE_CONTACT_INFO);
    }

    @Override
    public void onEditAddressButtonPressed(UserProfile profile) {
        Intent intent = EditProfileAddressActivity.getIntentToStartActivity(this, profile, false);
        startActivityForResult(intent, REQUEST_CHANGE_ADDRESS);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from any editor records the screen view again.
        analytics.trackScreen(this, "my jumbo", "mijn profiel", "mijn profiel");
    }

    @Override
    public void onEditHomeStoreButtonPressed() {
        // This editor returns no profile, so onActivityResult reloads through fetchData on
        // success.
        Intent intent = ChangeHomeStoreActivity.getStartIntent(this);
        startActivityForResult(intent, REQUEST_CHANGE_HOME_STORE);
    }

    @Override
    public void onEditDeliveryInfoButtonPressed(UserProfile profile) {
        Intent intent = EditDeliveryProfileActivity.Companion.newIntent(this, profile);
        startActivityForResult(intent, REQUEST_CHANGE_DELIVERY_INFO);
    }

    @Override
    public void onEditInvoiceInfoButtonPressed(UserProfile profile) {
        Intent intent = EditInvoiceProfileActivity.newIntent(this, profile);
        startActivityForResult(intent, REQUEST_CHANGE_INVOICE_INFO);
    }

    private void startB2cToB2bConversionHelpInfoActivity() {
        startActivity(B2cToB2bConversionHelpInfoActivity.Companion.getActivityIntent(this));
    }

    /**
     * After logout, the stored home store is saved back. On success this screen returns RESULT_OK
     * and finishes. On failure the app restarts at MainActivity instead.
     */
    @Override
    public void onLoggedOut() {
        // The dialog is cancelable, so the user can close it while the save is still running. The
        // callbacks then find it no longer showing.
        showLoadingDialog();
        // Save the home store kept from the account after logout
        getSupportLoaderManager().restartLoader(0, null, new JumboBaseLoaderResultHandler<Void>() {

            @Override
            public JumboBaseLoader<Void> onCreateBaseLoader() {
                return new JumboBaseLoader<Void>(MyJumboProfileActivity.this) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<Void> resultHandler) {
                        // Saves whatever onHomeStoreChanged last stored, with this loader as the
                        // callback target.
                        HomeStoreSaving.saveHomeStore(homeStore, this);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(Void nothing) {
                // The result is set before finish so the calling activity receives RESULT_OK.
                setResult(RESULT_OK);
                dismissLoadingDialog();
                finish();
            }

            @Override
            public void onLoaderTaskFailed(CafException exception) {
                // Marks the onboarding tutorial as shown, then launches MainActivity with NEW_TASK
                // and CLEAR_TASK. This drops the existing back stack, so MainActivity becomes the
                // only activity. The zero transition makes the switch instant.
                CafClassWiring.getUserSettingsManager().writeBoolean("key_shown_on_boarding_tutorial", true);
                Intent intent = new Intent(MyJumboProfileActivity.this, com.obdalio.startup.MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(0, 0);
                dismissLoadingDialog();

            }
        });
    }

    //////////////////////////////////////////////////////////////////////////////////
    //
    //  PRIVATE METHODS
    //
    //////////////////////////////////////////////////////////////////////////////////

    private void showLogoutConfirmationDialog() {
        // One listener serves both buttons and tells them apart by which. Only the positive button
        // logs out, and both dismiss the dialog.
        DialogInterface.OnClickListener buttonListener = (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss();
                logout();
            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                dialog.dismiss();
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.loginRegistration_dialog_logoutTitle)
                .setMessage(getResources().getString(R.string.loginRegistration_dialog_logoutText))
                .setPositiveButton(R.string.loginRegistration_button_logout, buttonListener)
                .setNegativeButton(R.string.core_button_cancel, buttonListener).create();

        dialog.show();
    }

    private void logout() {
        // Logs out through the DAO, then clears the stored push preference configuration.
        JumboClassWiring.getAccountDao().logout();
        JumboClassWiring.getPushNotificationPreferencesDao().clearPushPreferencesConf();
    }

    @Override
    public void onProfileEdited() {
        // do nothing
    }

    @Override
    public void onHomeStoreChanged(Store store) {
        // Kept for onLoggedOut. Each call replaces any earlier value.
        homeStore = store;
    }

    private void showLoadingDialog() {
        // A new dialog is made on each call, replacing the reference to any earlier one.
        dialog = new CafProgressDialog(this);
        dialog.setCancelable(true);
        dialog.show();
    }

    private void dismissLoadingDialog() {
        // Guards against a call before showLoadingDialog has run, or after the dialog was already
        // closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
