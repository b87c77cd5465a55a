/*
 * Forces a shopping-list sync behind a transparent spinner screen before checkout continues.
 * onCreate starts a loader that runs the sync. On success the activity replaces itself with the
 * unavailable-products check. On failure an error dialog offers retry, which restarts the loader,
 * or OK, which finishes. Each time the activity is created it calls initLoader again, which
 * reconnects to a loader that already exists under the same id.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.caf.error.ErrorCode;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkRetrySettingsFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.modules.ui.classwiring.shoppinglist.SlClassWiring;

public class CheckoutSyncShoppingListActivity extends AbstractActivity {

    /**
     * Shared by initLoader and the retry path so that retry can destroy exactly the loader it
     * restarts.
     */
    private final int LOADER_ID = 0;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, CheckoutSyncShoppingListActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.transparent_loading_activity);
        initLoader();
    }

    /**
     * Starts the loader that syncs the shopping list before the order flow
     */
    private void initLoader() {
        final ProgressBar spinner = (ProgressBar) this.findViewById(R.id.sync_sl_progressbar);
        spinner.setVisibility(View.VISIBLE);
        getSupportLoaderManager().initLoader(LOADER_ID, null,

                new JumboBaseLoaderResultHandler<Void>() {

                    @Override
                    public JumboBaseLoader<Void> onCreateBaseLoader() {
                        return new JumboBaseLoader<Void>(CheckoutSyncShoppingListActivity.this) {

                            @Override
                            protected void onStartLoading(ThreadingManager.CafTaskResultHandler<Void> onLoaderTaskResultCallback) {
                                SlClassWiring.getShoppingListManager().forceSyncShoppingList(onLoaderTaskResultCallback);
                            }
                        };
                    }

                    @Override
                    public void onLoaderTaskSuccess(Void data) {
                        // The sync returns no data, so success only means the order flow may
                        // continue.
                        startOrderFlow();
                    }

                    @Override
                    public void onLoaderTaskFailed(CafException e) {
                        displayError(e);
                    }
                }
        );
    }


    private void startOrderFlow() {
        // The flag passed to the next screen is always true from here, and the zero transitions
        // make the hand-over invisible behind this transparent screen.
        startActivity(CheckUnavailableProductsActivity.getIntentToStartActivity(this, true));
        overridePendingTransition(0,0);
        // Finishing removes this sync screen from the back stack, so Back from the next screen
        // does not run the sync again.
        finish();
    }

        /**
         * Starts from the default ErrorInfo for the exception and replaces its title and message
         * only for the maximum-quantity error code.
         */
        private void displayError(final CafException ex) {
            final ErrorInfo errorInfo = new ErrorInfo(this, ex);
            // Exceptions without a server result error skip the mapping and show the default text.
            if (ex.getResultError() != null) {
                ErrorCode errorCode = ErrorCode.fromString(ex.getResultError().getCode());

                switch (errorCode) {
                    // This is the only code with its own text; any other code falls through the
                    // switch unchanged.
                    case PRODUCT_EXCEEDS_MAXIMUM_QUANTITY:

                        errorInfo.errorMessage = getString(R.string.core_dialog_error_exceedsMaxQuantity_4026_updateSL_text);
                        errorInfo.errorTitle = getString(R.string.core_dialog_error_exceedsMaxQuantity_4026_updateSL_title);
                        break;
                }
            }

            JumboErrorDialogOkRetrySettingsFragment jumboErrorDialogFragment = JumboErrorDialogOkRetrySettingsFragment.newInstance(errorInfo, new JumboErrorDialogOkRetrySettingsFragment.ErrorDialogListener() {
                @Override
                public void onRetry() {
                    // initLoader would reuse an existing loader with this id, so it is destroyed
                    // first to force a fresh sync.
                    getSupportLoaderManager().destroyLoader(LOADER_ID);
                    initLoader();
                }

                @Override
                public void onOk(DialogInterface dialog, CafException ex) {
                    dialog.dismiss();
                    CheckoutSyncShoppingListActivity.this.finish();

                }
            });

            // State loss is allowed because the failure callback can fire after
            // onSaveInstanceState, where a plain commit would throw.
            getSupportFragmentManager().beginTransaction().add(jumboErrorDialogFragment, "errordialog").commitAllowingStateLoss();
        }
    }
