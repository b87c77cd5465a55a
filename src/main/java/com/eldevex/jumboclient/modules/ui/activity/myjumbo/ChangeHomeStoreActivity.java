/*
 * Lets the user search for a store and save it as their home store. The search box forwards each
 * query to a ChangeHomeStoreFragment held under a fixed tag, and that fragment reports the chosen
 * store back through onHomeStoreSelected. Saving runs through a loader while a progress dialog is
 * shown. On success the activity tracks the choice, shows a confirmation toast and finishes with
 * RESULT_OK. On failure it shows an error dialog that closes the screen only for one specific
 * error code.
 */
package com.eldevex.jumboclient.modules.ui.activity.myjumbo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldevex.framework.caf.error.ErrorCode;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.LegacyConstants;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.modules.ui.fragment.myjumbo.ChangeHomeStoreFragment;
import com.eldevex.jumboclient.modules.ui.view.autosuggest.SearchTypefaceEditText;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.basketlegacy.analytics.FirebaseUserProperty;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.store.Store;
import com.eldevex.jumboclient.modules.domain.dao.account.HomeStoreSaving;

public class ChangeHomeStoreActivity extends AbstractActivity implements ChangeHomeStoreFragment.HomeStoreSelectedListener {
    private static final String MY_JUMBO_SELECT_HOME_STORE_FRAGMENT_TAG = "myjumbo_select_home_store_fragment";
    /**
     * Loader id used by restartLoader; restarting under the same id replaces any earlier save
     * loader, so each selection starts a fresh save.
     */
    private static final int LOADER_SELECT_HOMESTORE = 0;

    private SearchTypefaceEditText searchBox;

    /**
     * Holds the most recent progress dialog; showLoadingDialog replaces it on every call.
     */
    private CafProgressDialog dialog;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ChangeHomeStoreActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_home_store_activity);

        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(MY_JUMBO_SELECT_HOME_STORE_FRAGMENT_TAG);
        // The fragment is added only when none is restored under the tag, so recreation does not
        // stack a second fragment in the container.
        if (fragment == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.my_jumbo_select_home_store_fragment_container, new ChangeHomeStoreFragment(), MY_JUMBO_SELECT_HOME_STORE_FRAGMENT_TAG);
            transaction.commit();
        }

        searchBox = findViewById(R.id.search_box);
        // The box is dimmed to 35% opacity while unfocused; the focus listener below raises it to
        // full opacity and dims it again.
        searchBox.setAlpha(0.35f);
        searchBox.setHintTextColor(Color.BLACK);

        searchBox.setOnSearchQuery((query -> {
            getTracker().trackEvent(new AnalyticsEvent(getString(R.string.stores_category_stores), getString(R.string.stores_action_searchStore), query, 0L));

            // Looks up the fragment by the same tag used when adding it, and the cast assumes that
            // tag holds a ChangeHomeStoreFragment.
            ChangeHomeStoreFragment f = (ChangeHomeStoreFragment) getSupportFragmentManager()
                    .findFragmentByTag(MY_JUMBO_SELECT_HOME_STORE_FRAGMENT_TAG);
            f.search(query);
        }));

        searchBox.setOnFocusChangeListener((view, hasFocus) -> {
            if (searchBox.hasFocus()) {
                searchBox.setAlpha(1f);
                // The overlay receives the sum of the box's top and bottom edges.
                searchBox.showBackgroundOverlay(searchBox.getBottom() + searchBox.getTop());
            } else {
                searchBox.hideBackgroundOverlay();
                searchBox.setAlpha(0.35f);
            }
        });

        searchBox.setOnDrawableClickListener(view -> {
            // Tapping the box's drawable clears the query text.
            searchBox.setEditTextQuery("");
        });

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            //Check for blank spaces
            @Override
            public void afterTextChanged(Editable s) {
                // Removes a lone leading space. Typing a space into an empty box leaves it empty,
                // while "a " or two pasted spaces (length 2) are kept.
                if ((s.length() == 1) && (s.charAt(0) == ' ')) {
                    s.delete(0, 1);
                }
            }
        });

        // Tracks the page only on fresh creation, so recreation does not count the page view
        // again.
        if (savedInstanceState == null) {
            getTracker().trackPage(R.string.myJumbo_view_homeStoreSelection);
        }
    }

    @Override
    public void onHomeStoreSelected(final Store store) {
        showLoadingDialog();

        // The save loader runs only for a non-null store.
        if (store != null) {
            getSupportLoaderManager().restartLoader(LOADER_SELECT_HOMESTORE, null, new JumboBaseLoaderResultHandler<Void>() {
                @Override
                public JumboBaseLoader<Void> onCreateBaseLoader() {
                    return new JumboBaseLoader<Void>(ChangeHomeStoreActivity.this) {
                        @Override
                        protected void onStartLoading(final ThreadingManager.CafTaskResultHandler<Void> taskResultHandler) {
                            // The loader itself, not taskResultHandler, is passed along with the
                            // store to HomeStoreSaving.saveHomeStore.
                            HomeStoreSaving.saveHomeStore(store, this);
                        }
                    };
                }

                @Override
                public void onLoaderTaskSuccess(Void object) {
                    // The event label is the selected store's name.
                    getTracker().trackEvent(new AnalyticsEvent(getString(R.string.loginRegistration_category_loginRegistration),
                            getString(R.string.loginRegistration_action_storeSelected), store.getName(), 0L));
                    dismissLoadingDialog();
                    showConfirmationToast();
                    // The result is set before finish so the calling screen receives RESULT_OK.
                    // The toast lives in its own window and stays visible after the activity
                    // closes.
                    setResult(RESULT_OK);
                    analytics.trackUserProperty(FirebaseUserProperty.STORE, FirebaseUserProperty.Companion.toValue(store));
                    finish();
                }

                @Override
                public void onLoaderTaskFailed(CafException e) {
                    dismissLoadingDialog();

                    showErrorException(e, store);
                }
            });
        }
    }

    private void showLoadingDialog() {
        dialog = new CafProgressDialog(this);
        // The dialog is cancelable, so the user can close it with back; dismissLoadingDialog
        // checks isShowing, so dismissing an already closed dialog does nothing.
        dialog.setCancelable(true);
        dialog.show();
    }

    private void dismissLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showConfirmationToast() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.caf_toast_success, null);
        TextView txtToast = view.findViewById(R.id.txt_toast);
        txtToast.setText(getString(R.string.myJumbo_label_confirmHomeStoreNotification));
        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }

    private void showErrorException(CafException exception, Store store) {
        ErrorInfo errorInfo = new ErrorInfo(this, exception);

        // Only INVALID_ORDER_CUTOFF closes the screen, with UPDATE_ORDER_FAILED_RESULT_CODE. Any
        // other error only closes the dialog, and the user stays on the screen.
        JumboErrorDialogOkFragment fragment = JumboErrorDialogOkFragment.newInstance(errorInfo, (dialog, dialogErrorInfo) -> {
            if (dialogErrorInfo.getResultError() != null && ErrorCode.fromString(dialogErrorInfo.getResultError().getCode()) == ErrorCode.INVALID_ORDER_CUTOFF) {
                setResult(LegacyConstants.UPDATE_ORDER_FAILED_RESULT_CODE);
                finish();
            }
            // Here dialog is the callback's parameter, meaning the error dialog, not the progress
            // dialog field of the same name.
            dialog.dismiss();
        });
        // The dialog is not cancelable, so the user can leave the error only through the OK
        // callback above.
        fragment.setCancelable(false);
        // commitAllowingStateLoss lets the dialog be added even when the save fails after the
        // activity's state was saved, where commit would throw an IllegalStateException.
        getSupportFragmentManager().beginTransaction()
                .add(fragment, "errordialog")
                .commitAllowingStateLoss();
    }
}
