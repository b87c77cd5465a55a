/*
 * Shows an error dialog whose buttons depend on the ErrorInfo's exception. The no-internet code
 * gets fixed network texts with an OK button and a settings button. CLIENT or NETWORK types get OK
 * and Retry, and all other cases get one button. OK and cancel call the listener's onOk with the
 * exception, while the second button either opens the system settings or calls onRetry. As in the
 * OK-only variant, onCreate removes the fragment when info or its exception is missing. A flag
 * makes onResume show again only a dialog that onPause hid.
 */
package com.eldevex.framework.caf.error.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorCodes;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;
import com.obdalio.libraries.l10n.R;

public class JumboErrorDialogOkRetrySettingsFragment extends DialogFragment {

    public static JumboErrorDialogOkRetrySettingsFragment newInstance(ErrorInfo info, ErrorDialogListener listener) {
        JumboErrorDialogOkRetrySettingsFragment frag = new JumboErrorDialogOkRetrySettingsFragment();
        frag.setListener(listener);
        frag.info = info;
        return frag;
    }

    private ErrorDialogListener mListener;

    public void setListener(ErrorDialogListener listener) {
        this.mListener = listener;
    }

    private ErrorInfo info;

    public JumboErrorDialogOkRetrySettingsFragment(){
        // Empty constructor.
    }

    private void dismissDialog(){
        Dialog dialog = getDialog();
        if (dialog != null && dialog.isShowing()){
            getDialog().dismiss();
        }
    }

    /**
     * Set only when onPause hid a showing dialog, so a dialog that was not showing before the
     * pause stays hidden on resume.
     */
    private boolean mHiddenOnPause;

    @Override
    public void onPause() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.isShowing()){
            dialog.hide();
            mHiddenOnPause = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (mHiddenOnPause && dialog != null){
            dialog.show();
        }
        // Cleared on every resume, so a later resume with no matching hide does not show the
        // dialog.
        mHiddenOnPause = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scheduled removal; onCreateDialog still guards against the same missing data.
        if (info == null || info.getException() == null){
            dismissDialog();
            FragmentTransaction ft = getParentFragmentManager().beginTransaction();
            ft.hide(this);
            ft.remove(this);
            ft.commit();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A bare Dialog avoids dereferencing the missing exception while removal is pending.
        if (info == null || info.getException() == null){
            return new Dialog(getActivity());
        }

        DialogInterface.OnClickListener onOk = (dialog, which) -> {
                mListener.onOk(dialog, info.getException());
        };

        // One handler serves both the settings and the retry button and re-checks the code. For
        // 501 it starts Settings.ACTION_SETTINGS through requireActivity and does not notify the
        // listener. For any other code it calls onRetry.
        DialogInterface.OnClickListener onRetry = (dialog, which) -> {
            // Check for NO Networkconnection
            if(info.getException().getErrorCode() == ErrorCodes.CLIENT_NO_INTERNET_CONNECTION_AVAILABLE){
                // Open settings
                Intent i = new Intent(Settings.ACTION_SETTINGS);
                requireActivity().startActivity(i);
            } else {
                mListener.onRetry();
            }
        };

        // The code is checked before the type, so a CLIENT or NETWORK exception with code 501 gets
        // the settings dialog, not Retry. The title and message come from string resources instead
        // of info.
        if(info.getException().getErrorCode() == ErrorCodes.CLIENT_NO_INTERNET_CONNECTION_AVAILABLE){
            return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.core_dialog_errorNetworkTitle_android)
                .setMessage(R.string.core_dialog_errorNetworkText_android)
                .setPositiveButton(R.string.core_button_ok, onOk)
                .setNegativeButton(R.string.core_button_errorSettings_android, onRetry)
                .create();
        } else if(info.getException().getType() == IceException.IceExceptionType.CLIENT || info.getException().getType() == IceException.IceExceptionType.NETWORK) {
            // Uses info's title and message but fixed OK and Retry labels, so
            // info.positiveButtonText is not used here.
            return new AlertDialog.Builder(getActivity())
                .setTitle(info.errorTitle)
                .setMessage(info.errorMessage)
                .setPositiveButton(R.string.core_button_ok, onOk)
                .setNegativeButton(R.string.core_button_retry, onRetry)
                .create();
        } else {
            // For SERVER, GENERIC or a null type, there is only the info-labelled button and no
            // retry.
            return new AlertDialog.Builder(getActivity())
                .setTitle(info.errorTitle)
                .setMessage(info.errorMessage)
                .setPositiveButton(info.positiveButtonText, onOk)
                .create();
        }
    }

    /**
     * A cancel is reported as onOk with the exception.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        mListener.onOk(dialog, info.getException());
    }

    public void setInterface(ErrorDialogListener lis) {
        mListener = lis;
    }

    /**
     * onRetry comes only from the second button for codes other than 501. onOk comes from the OK
     * button and from a cancel.
     */
    public interface ErrorDialogListener {
        void onRetry();
        void onOk(DialogInterface dialog, CafException exception);
    }
}
