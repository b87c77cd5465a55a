package com.eldevex.jumboclient.application.error.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;

/**
 * 
 * Alert dialog box which displays a title and an error message. For client and
 * network errors it shows two buttons (ok and retry); other errors only get an
 * "ok" button. Clicking "retry" notifies the listener to retry. Clicking "ok"
 * notifies the listener through onOk.
 * Exception to the above rule is when there is no phone connection. The retry
 * button is then replaced by a settings button, which launches the Android
 * phone settings for the user to configure a phone connection.
 * 
 */
public class JumboErrorDialogOkRetrySettingsFragment extends DialogFragment {
    private ErrorDialogListener mListener;

    private ErrorInfo info;
    
    /**
     * Interface used for listening to button clicks from the AlertDialog.
     */
    public interface ErrorDialogListener {
        public void onOk(DialogInterface dialog, CafException err);

        public void onRetry();
    }
    
    /**
     * As in the ok-only dialog, info and the listener are kept only in fields, so after recreation
     * both are null and onCreate removes the fragment.
     */
    public static JumboErrorDialogOkRetrySettingsFragment newInstance(ErrorInfo info, ErrorDialogListener listener) {
        JumboErrorDialogOkRetrySettingsFragment adf = new JumboErrorDialogOkRetrySettingsFragment();

        adf.setListener(listener);
        adf.info = info;
        
        return adf;
    }

    public void setListener(ErrorDialogListener listener) {
        this.mListener = listener;
    }
    
    private void dismissDialog() {
        Dialog myDialog = getDialog();
        if (myDialog != null && myDialog.isShowing()) {
            getDialog().dismiss();
        }
    }
    
    private boolean mHiddenOnPause;

    /**
     * Hidden on every pause and shown again on resume, so the dialog never stays open behind a
     * paused screen.
     */
    @Override
    public void onPause() {
        Dialog myDialog = getDialog();
        if (myDialog != null && myDialog.isShowing()) {
            myDialog.hide();
            mHiddenOnPause = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog myDialog = getDialog();
        if (mHiddenOnPause && myDialog != null) {
            myDialog.show();
        }
        mHiddenOnPause = false;
    }
    
    /**
     * If the fragment has no error info (for example after being recreated by the system), the dialog is dismissed and the fragment is removed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must match the condition in onCreateDialog; otherwise a recreated fragment would stay
        // attached with no content.
        if(info==null || info.getException()==null) {
            // No arguments for this dialog - it's been recreated
            dismissDialog();
            // remove this fragment from the fragment manager
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.hide(this);
            transaction.remove(this);
            transaction.commit();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        
        // Without info or an exception, the else branch returns a plain Dialog with no buttons.
        if(info != null && info.getException() != null) {
            DialogInterface.OnClickListener onClickPositive = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mListener.onOk(dialog, info.getException());
                }
            };
            
            /*
             * Retry (or settings) button as a negative button.
             */
            DialogInterface.OnClickListener onClickRetry = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Code 501 means no connection: the negative button opens the system settings
                    // instead of retrying, and the listener is not told. This check must match the
                    // one that picks the Settings label below.
                    if (info.getException().getErrorCode() == 501) {
                        // Launch the phone Settings menu
                        getActivity().startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                    } else {
                        mListener.onRetry();
                    }

                }
            };
            
            
            // 501: no connection
            if (info.getException().getErrorCode() == 501) {
                // For 501, title, message and both button labels come from fixed resources, so
                // whatever texts info holds are ignored.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.core_dialog_errorNetworkTitle_android)
                        .setMessage(R.string.core_dialog_errorNetworkText_android)
                        .setPositiveButton(R.string.core_button_ok,                              // OK
                                           onClickPositive)
                        .setNegativeButton(R.string.core_button_errorSettings_android,           // Settings
                                           onClickRetry);

                dialog = builder.create();
            } else {
                // Only CLIENT and NETWORK errors get a retry button. Both labels come from
                // resources, so info's button texts are not used here.
                if ((info.getException().getType() == IceException.IceExceptionType.CLIENT) 
                    || (info.getException().getType() == IceException.IceExceptionType.NETWORK)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                            .setTitle(info.errorTitle)
                            .setMessage(info.errorMessage)
                            .setPositiveButton(R.string.core_button_ok,          // OK
                                    onClickPositive)
                            .setNegativeButton(R.string.core_button_retry,       // Retry
                                    onClickRetry);

                    dialog = builder.create();
                } else {
                    // SERVER and any other type get a single button, with title, message and label
                    // all taken from info. For SERVER errors these are whatever the ErrorAdapter
                    // filled in.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                            .setTitle(info.errorTitle)
                            .setMessage(info.errorMessage)
                            .setPositiveButton(info.positiveButtonText,
                                    onClickPositive);

                    dialog = builder.create();
                }
            } 
        } else {
            // dialog was destroyed, just create empty dialog
            dialog = new Dialog(getActivity());
        }

        return dialog;
    }
    
    @Override
    public void onCancel (DialogInterface dialog) {
        // A cancel reports onOk, never onRetry, whichever buttons were shown.
        mListener.onOk(dialog, info.getException());
    }

    public void setInterface(ErrorDialogListener listener) {
        mListener = listener;
    }
}
