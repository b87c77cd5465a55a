/*
 * Lets the user pick a home store from a store list, search that list, save the choice and then
 * leave onboarding. The activity hosts a ChangeHomeStoreFragment that shows and filters the
 * stores; search queries typed in the box above it are passed to that fragment. When the fragment
 * reports a chosen store, a loader saves it in the background while a progress dialog is shown. On
 * success the activity opens either the what's-new screen or the home screen in a fresh task and
 * finishes. On failure it shows an error dialog.
 */
package com.eldevex.jumboclient.modules.ui.activity.myjumbo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.LegacyConstants;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.framework.caf.error.ErrorCode;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.obdalio.view.NavigationHomeActivity;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.obdalio.services.store.Store;
import com.eldevex.jumboclient.modules.ui.activity.onboarding.WhatsNewActivity;
import com.eldevex.jumboclient.modules.ui.fragment.myjumbo.ChangeHomeStoreFragment;
import com.eldevex.jumboclient.modules.domain.dao.account.HomeStoreSaving;
import com.eldevex.jumboclient.modules.ui.view.autosuggest.SearchTypefaceEditText;

/**
 * MyJumboSelectHomeStoreActivity.<br>
 * <p/>
 * Activity that shows stores.
 */
public class MyJumboSelectHomeStoreActivity extends AbstractActivity implements ChangeHomeStoreFragment.HomeStoreSelectedListener {

    /**
     * Loader id for the save; reusing the same id lets restartLoader replace any earlier save
     * still in progress.
     */
    private static final int LOADER_SELECT_HOMESTORE = 0;

    /**
     * Tag used both to avoid adding the fragment twice and to find it again when a search is
     * submitted.
     */
    private static final String MY_JUMBO_SELECT_HOME_STORE_FRAGMENT_TAG = "myjumbo_select_home_store_fragment";

    /**
     * Kept so the success and failure callbacks can dismiss the dialog opened in
     * showLoadingDialog; it is replaced on each selection.
     */
    private CafProgressDialog dialog;

    private SearchTypefaceEditText searchBox;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, MyJumboSelectHomeStoreActivity.class);
        return intent;
    }

    /**
     * @see Activity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myjumbo_select_home_store_activity);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a configuration change the FragmentManager restores the fragment itself, so it is
        // only added when no fragment with this tag exists yet; otherwise two store lists would
        // stack in the container.
        if (fragmentManager.findFragmentByTag(MY_JUMBO_SELECT_HOME_STORE_FRAGMENT_TAG) == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.my_jumbo_select_home_store_fragment_container, new ChangeHomeStoreFragment(),
                    MY_JUMBO_SELECT_HOME_STORE_FRAGMENT_TAG);
            fragmentTransaction.commit();
        }

        searchBox = (SearchTypefaceEditText) findViewById(R.id.search_box);
        // The box starts dimmed at 35% opacity and only turns fully opaque while focused; the
        // focus listener below switches between the two values.
        searchBox.setAlpha(0.35f);
        searchBox.setHintTextColor(Color.BLACK);
        searchBox.setOnSearchQuery(new SearchTypefaceEditText.OnSearchQuery() {
            @Override
            public void onSearch(String query) {
                getTracker().trackEvent(
                        new AnalyticsEvent(getString(R.string.stores_category_stores), getString(R.string.stores_action_searchStore), query, 0L));
                ChangeHomeStoreFragment fragment = (ChangeHomeStoreFragment) getSupportFragmentManager().findFragmentByTag(MY_JUMBO_SELECT_HOME_STORE_FRAGMENT_TAG);
                // Relies on the fragment added in onCreate still being attached under the same
                // tag; the analytics event is sent first, with the raw query as its label.
                fragment.search(query);
            }
        });
        searchBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (searchBox.hasFocus()) {
                    searchBox.setAlpha(1.0f);
                    // The overlay offset is the sum of the box's top and bottom edges, e.g. top 20
                    // and bottom 100 gives 120.
                    searchBox.showBackgroundOverlay(searchBox.getBottom() + searchBox.getTop());
                } else {
                    searchBox.hideBackgroundOverlay();
                    searchBox.setAlpha(0.35f);

                }
            }
        });

        searchBox.setOnDrawableClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clear the search query
                searchBox.setEditTextQuery("");
            }
        });

        //trim the leading whitespace
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // delete leading spaces
                if (s.length() == 1 && s.charAt(0) == ' ') {
                    // Only a lone space that makes up the whole text is removed, e.g. typing " "
                    // into an empty box leaves it empty; text such as "  a" pasted at once is kept
                    // as is.
                    s.delete(0, 1);
                }
            }
        });

        // A null state means a first launch, so the page view is tracked once and not again after
        // a rotation.
        if (savedInstanceState == null) {
            getTracker().trackPage(R.string.myJumbo_view_homeStoreSelection);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onHomeStoreSelected(final Store store) {
        // The dialog is shown before the null check, so it also appears when the fragment reports
        // a null store.
        showLoadingDialog();
        if (store != null) {
            // The store is captured by the anonymous handler, so the success callback can report
            // the same store name that was saved.
            getSupportLoaderManager().restartLoader(LOADER_SELECT_HOMESTORE, null, new JumboBaseLoaderResultHandler<Void>() {
                @Override
                public JumboBaseLoader<Void> onCreateBaseLoader() {
                    return new JumboBaseLoader<Void>(MyJumboSelectHomeStoreActivity.this) {
                        @Override
                        protected void onStartLoading(ThreadingManager.CafTaskResultHandler<Void> loaderCallback) {
                            // The loader itself, not the supplied loaderCallback, is passed as the
                            // result handler, so HomeStoreSaving reports back through the loader
                            // and reaches the success or failure callback below.
                            HomeStoreSaving.saveHomeStore(store, this);
                        }
                    };
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void onLoaderTaskSuccess(Void aVoid) {
                    // track analytics event for home store selection
                    getTracker().trackEvent(new AnalyticsEvent(getString(R.string.loginRegistration_category_loginRegistration),
                            getString(R.string.loginRegistration_action_storeSelected), store.getName(), 0L));
                    dismissLoadingDialog();
                    showConfirmationToast();
                    // The result must be set before finish() for the calling activity to receive
                    // RESULT_OK.
                    setResult(Activity.RESULT_OK);
                    // A missing setting counts as false, so on a first run the what's-new screen
                    // is shown instead of the home screen.
                    boolean whatsNewhaveBeenDisplayed = CafClassWiring.getUserSettingsManager().readBoolean("key_shown_on_boarding_whats_new", false);
                    if (!whatsNewhaveBeenDisplayed) {
                        displayWhatsNew();
                    } else {
                        goToNextActivity();
                    }
                    // The next screen is started in a new, cleared task, and finishing here also
                    // ends this activity explicitly.
                    finish();

                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void onLoaderTaskFailed(CafException error) {
                    dismissLoadingDialog();
                    // The store is passed on but the error dialog's handler does not read it.
                    showErrorException(error, store);
                }

            });
        }
    }

    private void showLoadingDialog() {
        dialog = new CafProgressDialog(this);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog.show();
    }

    private void dismissLoadingDialog(){
        // Guards against a dialog that was never created or was already closed, e.g. by the user,
        // since the dialog is cancelable.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showConfirmationToast() {
        View toastView = getLayoutInflater().inflate(R.layout.caf_toast_success, null);
        TextView txtView = (TextView) toastView.findViewById(R.id.txt_toast);
        txtView.setText(getString(R.string.myJumbo_label_confirmHomeStoreNotification));
        Toast toastSuccess = new Toast(this);
        toastSuccess.setDuration(Toast.LENGTH_SHORT);
        toastSuccess.setGravity(Gravity.CENTER, 0, 0);
        toastSuccess.setView(toastView);
        toastSuccess.show();
    }

    private void showErrorException(CafException error, final Store store) {
        JumboErrorDialogOkFragment jumboErrorDialogFragment;
        // ErrorInfo builds the dialog's content from the exception; the listener receives the
        // exception again when OK is pressed.
        jumboErrorDialogFragment = JumboErrorDialogOkFragment.newInstance(new ErrorInfo(this, error), new JumboErrorDialogOkFragment.ErrorDialogListener() {
            @Override
            public void onOk(DialogInterface dialog, CafException error) {

                // Only failures with a result error are mapped. INVALID_ORDER_CUTOFF closes this
                // screen with UPDATE_ORDER_FAILED_RESULT_CODE; any other code only closes the
                // dialog.
                if(error.getResultError() != null){
                    ErrorCode errorCode = ErrorCode.fromString(error.getResultError().getCode());
                    switch (errorCode){
                        case INVALID_ORDER_CUTOFF:
                            setResult(LegacyConstants.UPDATE_ORDER_FAILED_RESULT_CODE);
                            finish();
                            break;
                        default:
                            break;
                    }
                }
                dialog.dismiss();
            }
        });
        // Not cancelable, so the OK button and its onOk mapping are the only way to close it.
        jumboErrorDialogFragment.setCancelable(false);
        // Allowing state loss lets the dialog be added even when the loader reports after the
        // activity state was saved, where a plain commit would throw.
        getSupportFragmentManager().beginTransaction().add(jumboErrorDialogFragment, "errordialog").commitAllowingStateLoss();
    }

    /**
     * Starts the home screen activity in a new task.
     */
    protected void goToNextActivity() {
        // Both exits from onboarding write the same two settings before starting their screen, so
        // the home screen animates its navigation on its next start either way.
        CafClassWiring.getUserSettingsManager().writeBoolean("key_shown_on_boarding_tutorial", false);
        CafClassWiring.getUserSettingsManager().writeBoolean("key_animate_navigation_on_start", true);

        // Go to Home screen
        Intent intent = NavigationHomeActivity.Companion.newIntent(this);
        // NEW_TASK together with CLEAR_TASK removes every activity of the current task, so back
        // from the home screen does not return to onboarding.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void displayWhatsNew() {
        CafClassWiring.getUserSettingsManager().writeBoolean("key_shown_on_boarding_tutorial", false);
        CafClassWiring.getUserSettingsManager().writeBoolean("key_animate_navigation_on_start", true);

        Intent intent = WhatsNewActivity.getStartIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The slide animation is set before startActivity here, while goToNextActivity sets none.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        startActivity(intent);
    }


}
