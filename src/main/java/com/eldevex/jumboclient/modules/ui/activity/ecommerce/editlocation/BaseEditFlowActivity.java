/*
 * Asks for confirmation before leaving an edit flow: the toolbar close button and back press both
 * open a yes/no dialog, and only "yes" finishes the activity with RESULT_CANCEL_EDIT and no exit
 * animation.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.editlocation;

import android.app.AlertDialog;

import com.eldevex.jumboclient.application.ui.views.activities.BaseDismissToolbarActivity;
import com.obdalio.legacy.ui.R;

public class BaseEditFlowActivity extends BaseDismissToolbarActivity {
    /**
     * RESULT_FIRST_USER is 1, so this is 2, which keeps it apart from RESULT_OK and
     * RESULT_CANCELED.
     */
    protected static final int RESULT_CANCEL_EDIT = RESULT_FIRST_USER + 1;


    @Override
    protected void onCloseClicked() {
        showDialog();
    }

    @Override
    public void onBackPressed() {
        showDialog();
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.checkout_warningLabel_exit));
        builder.setPositiveButton(getString(R.string.core_button_yes), (dialog, which) -> finishFlow());
        builder.setNegativeButton(getString(R.string.core_button_no), (dialog, which) -> dialog.dismiss());
        builder.create();
        builder.show();
    }

    private void finishFlow() {
        setResult(RESULT_CANCEL_EDIT);
        finish();
        overridePendingTransition(0, 0);
    }
}
