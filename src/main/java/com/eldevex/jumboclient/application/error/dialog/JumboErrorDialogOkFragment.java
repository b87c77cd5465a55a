package com.eldevex.jumboclient.application.error.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;

/**
 *
 * Alert dialog box with only the "ok" button.
 *
 */
public class JumboErrorDialogOkFragment extends DialogFragment {
    private ErrorDialogListener mListener;
    private ErrorInfo info;

    /**
     * Interface used for listening to button clicks from the AlertDialog.
     */
    public interface ErrorDialogListener {
        public void onOk(DialogInterface dialog, CafException err);
    }

    /**
     * info and the listener live only in fields, never in the arguments bundle, so a fragment
     * recreated by the system has both null and is removed in onCreate.
     */
    public static JumboErrorDialogOkFragment newInstance(ErrorInfo info,
            ErrorDialogListener listener) {
        JumboErrorDialogOkFragment adf = new JumboErrorDialogOkFragment();

        adf.setListener(listener);
        adf.info = info;

        return adf;
    }

    public void setListener(ErrorDialogListener listener) {
        this.mListener = listener;
    }

    /**
     * getDialog() returns null before onCreateDialog has run and after the dialog is torn down,
     * hence the null check.
     */
    private void dismissDialog() {
        Dialog myDialog = getDialog();
        if (myDialog != null && myDialog.isShowing()) {
            getDialog().dismiss();
        }
    }

    @Override
    public void onPause() {
        // Hides the dialog whenever the host pauses; it is shown again on resume.
        Dialog myDialog = getDialog();
        if (myDialog != null && myDialog.isShowing()) {
            myDialog.hide();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog myDialog = getDialog();
        if (myDialog != null && !myDialog.isShowing()) {
            myDialog.show();
        }
    }

    /**
     * If the fragment has no error info (for example after being recreated by the system), the dialog is dismissed and the fragment is removed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same condition as in onCreateDialog; the two must stay in sync.
        if (info == null || info.getException() == null) {
            // No arguments for this dialog - it's been recreated
            dismissDialog();
            // remove this fragment from the fragment manager
            FragmentTransaction transaction = getFragmentManager()
                    .beginTransaction();
            transaction.hide(this);
            transaction.remove(this);
            transaction.commit();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;

        // The fallback is a bare Dialog with no buttons, so the framework still gets a non-null
        // dialog while onCreate's removal transaction is pending.
        if (info != null && info.getException() != null) {
            DialogInterface.OnClickListener onClickPositive = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mListener.onOk(dialog, info.getException());
                }
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setTitle(info.errorTitle)
                    .setMessage(info.errorMessage)
                    .setPositiveButton(info.positiveButtonText, onClickPositive);

            dialog = builder.create();

        } else {
            // dialog was destroyed, just create empty dialog
            dialog = new Dialog(getActivity());
        }

        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling (back key or outside tap) is reported as onOk, so the listener cannot tell it
        // apart from pressing ok.
        mListener.onOk(dialog, info.getException());
    }

    /**
     * Does the same as setListener.
     */
    public void setInterface(ErrorDialogListener listener) {
        mListener = listener;
    }
}
