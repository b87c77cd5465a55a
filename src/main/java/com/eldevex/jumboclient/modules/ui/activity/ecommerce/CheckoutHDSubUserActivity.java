/*
 * Checks whether the user's home store offers home delivery before home-delivery checkout. It
 * registers as an account observer and asks for the home store. When onHomeStoreChanged delivers
 * it, a loader looks up the store's home-delivery choice. If delivery is offered, the
 * date-selection screen opens for a result, and that result is passed back to this activity's
 * caller. Otherwise a popup, or an error dialog on failure, ends the activity. The lookupDone flag
 * is saved across recreation so the lookup runs only once.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.modules.domain.dao.account.listener.AccountDaoListener;
import com.eldevex.jumboclient.modules.domain.dao.ecommerce.result.HomeDeliveryChoiceResult;
import com.eldevex.jumboclient.modules.domain.data.storefinder.Store;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.homedelivery.HDSelectDateActivity;
import com.eldevex.jumboclient.modules.ui.classwiring.storefinder.SfClassWiring;

public class CheckoutHDSubUserActivity extends AbstractActivity implements AccountDaoListener {

    /**
     * Request code for the date-selection screen; onActivityResult only forwards results that
     * carry this code.
     */
    public static final int CHOOSE_PICKUP_INFORMATION = 1001;

    /**
     * The single loader id, used both to start the lookup and to destroy it once a result arrives.
     */
    private final int LOADER_ID = 0;

    private static final String STATE_LOOKUP_DONE = "lookupDone";

    /**
     * Set by both loader callbacks, so it is true once the lookup has either succeeded or failed.
     */
    private boolean lookupDone;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, CheckoutHDSubUserActivity.class);
        return intent;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // The layout is a transparent screen with a progress bar, so the user sees only a spinner
        // while the lookup runs.
        setContentView(R.layout.transparent_loading_activity);

        // On recreation after the lookup finished no observer is registered and no lookup is started again.
        lookupDone = savedInstanceState != null && savedInstanceState.getBoolean(STATE_LOOKUP_DONE);
        if (!lookupDone) {
            // the HD info is loaded once the home store arrives in onHomeStoreChanged
            JumboClassWiring.getAccountDao().addObserver(this);
            // The result is delivered through onHomeStoreChanged, so the observer must be
            // registered before this call.
            JumboClassWiring.getAccountDao().getHomeStore();
        }
	}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, a recreated activity would register again and repeat the lookup after the
        // result was already handled.
        outState.putBoolean(STATE_LOOKUP_DONE, lookupDone);
    }

    @Override
    protected void onDestroy() {
        // This also detaches the observer if the activity is destroyed before the home store has
        // arrived.
        JumboClassWiring.getAccountDao().removeObserver(this);
        super.onDestroy();
    }

    /**
     * The store is captured by the loader, so the lookup always uses the store passed to the first
     * call for this loader id.
     */
    private void initLoader(final Store store) {
        final ProgressBar spinner = (ProgressBar) this.findViewById(R.id.sync_sl_progressbar);
        spinner.setVisibility(View.VISIBLE);
        getSupportLoaderManager().initLoader(LOADER_ID, null,

                new JumboBaseLoaderResultHandler<HomeDeliveryChoiceResult>() {

                    @Override
                    public JumboBaseLoader<HomeDeliveryChoiceResult> onCreateBaseLoader() {
                        return new JumboBaseLoader<HomeDeliveryChoiceResult>(CheckoutHDSubUserActivity.this) {

                            @Override
                            protected void onStartLoading(ThreadingManager.CafTaskResultHandler<HomeDeliveryChoiceResult> onLoaderTaskResultCallback) {
                                SfClassWiring.getStoreFinderManager().getHomeDeliveryChoice(store, onLoaderTaskResultCallback);
                            }
                        };
                    }

                    @Override
                    public void onLoaderTaskSuccess(HomeDeliveryChoiceResult data) {
                        lookupDone = true;
                        spinner.setVisibility(View.GONE);
                        // Destroying the loader discards its retained result so it cannot be
                        // delivered a second time.
                        getSupportLoaderManager().destroyLoader(LOADER_ID);
                        // A store without home delivery gets the popup, which cancels checkout;
                        // otherwise the lookup result is passed to the date screen.
                        if (!data.isHomeDelivered()) {
                            displayErrorPopUp();
                        } else {
                            startActivityForResult(HDSelectDateActivity.getStartIntent(CheckoutHDSubUserActivity.this, data.getHomeDeliveryLookupResult()), CHOOSE_PICKUP_INFORMATION);
                        }
                    }

                    @Override
                    public void onLoaderTaskFailed(CafException e) {
                        lookupDone = true;
                        spinner.setVisibility(View.GONE);
                        getSupportLoaderManager().destroyLoader(LOADER_ID);

                        JumboErrorDialogOkFragment jumboErrorDialogFragment = JumboErrorDialogOkFragment.newInstance(new ErrorInfo(CheckoutHDSubUserActivity.this, e), new JumboErrorDialogOkFragment.ErrorDialogListener() {
                            @Override
                            public void onOk(DialogInterface dialog, CafException ex) {
                                dialog.dismiss();
                                CheckoutHDSubUserActivity.this.finish();

                            }
                        });
                        // The dialog cannot be cancelled, so the only way out is OK, which
                        // finishes this activity.
                        jumboErrorDialogFragment.setCancelable(false);
                        // The callback can arrive after the activity state was saved; a plain
                        // commit would throw IllegalStateException in that case.
                        getSupportFragmentManager().beginTransaction().add(jumboErrorDialogFragment, "errordialog").commitAllowingStateLoss();
                    }
                }
        );
    }

    @Override
    public void onLoggedIn() {

    }

    @Override
    public void onLoggedOut() {

    }

    @Override
    public void onHomeStoreChanged(Store store) {
        // The observer is removed first so a later home-store change does not start a second
        // lookup.
        JumboClassWiring.getAccountDao().removeObserver(this);
        initLoader(store);
    }

    @Override
    public void onProfileEdited() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == CHOOSE_PICKUP_INFORMATION) {
            // Only OK and cancelled are forwarded; any other result code leaves this activity
            // open.
            switch (resultCode) {
                case RESULT_OK:
                    // The date screen's intent is passed on unchanged, so the caller reads its
                    // extras directly.
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case RESULT_CANCELED:
                    setResult(RESULT_CANCELED);
                    finish();
                    break;
            }
        }
    }

    private void displayErrorPopUp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // The popup is not cancellable, so checkout always ends through its single button with
        // RESULT_CANCELED.
        builder.setCancelable(false);

        builder.setMessage(R.string.checkout_dialog_b2bSubUserDeliveryAdressNotSupported_text);

        builder.setPositiveButton(getString(R.string.checkout_button_unavailableSKUcontinue), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        builder.create();
        builder.show();
    }
}
