/*
 * Shows a single-button error dialog built from an ErrorInfo's title, message and button text, and
 * reports both the button press and a cancel to a listener's onOk with the info's exception.
 * newInstance stores the listener and info on a new instance. onCreate queues this fragment's
 * removal when info or its exception is missing, and onCreateDialog then returns a bare Dialog.
 * onPause hides a showing dialog and onResume shows a hidden one again.
 */
package com.eldevex.framework.caf.error.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;

public class JumboErrorDialogOkFragment extends DialogFragment {

    /**
     * Sets the listener and info directly on a new instance; both must be set before creation,
     * because onCreate and onCreateDialog read info and the callbacks call the listener.
     */
    public static JumboErrorDialogOkFragment newInstance(ErrorInfo info, ErrorDialogListener listener) {
        JumboErrorDialogOkFragment frag = new JumboErrorDialogOkFragment();
        frag.setListener(listener);
        frag.info = info;
        return frag;
    }

    private ErrorDialogListener mListener;

    public void setListener(ErrorDialogListener listener) {
        this.mListener = listener;
    }

    private ErrorInfo info;

    public JumboErrorDialogOkFragment() {
        // Empty constructor.
    }

    /**
     * The null check covers the case where no dialog has been built yet.
     */
    private void dismissDialog(){
        Dialog dialog = getDialog();
        if (dialog != null && dialog.isShowing()){
            getDialog().dismiss();
        }
    }

    @Override
    public void onPause() {
        // Hides any showing dialog whenever the fragment pauses; it is shown again on resume.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.isShowing()){
            dialog.hide();
        }
        super.onPause();
    }

    /**
     * Shows any existing dialog that is not showing, whether or not onPause hid it.
     */
    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null && !dialog.isShowing()){
            dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Commit only schedules the hide and remove, so onCreateDialog can still run afterwards;
        // its own null check keeps creation from failing before the removal happens.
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
        if (info == null || info.getException() == null){
            return new Dialog(getActivity());
        }

        // mListener must be non-null by the time the button is pressed.
        DialogInterface.OnClickListener onOk = (dialog, which) ->
            mListener.onOk(dialog, info.getException());
        return new AlertDialog.Builder(getActivity())
            .setTitle(info.errorTitle)
            .setMessage(info.errorMessage)
            .setPositiveButton(info.positiveButtonText, onOk)
            .create();
    }

    /**
     * A cancel, for example a back press, goes to the same onOk callback as the button, so a
     * listener cannot tell the two apart.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        mListener.onOk(dialog, info.getException());
    }

    /**
     * Same effect as setListener.
     */
    public void setInterface(ErrorDialogListener lis) {
        mListener = lis;
    }

    public interface ErrorDialogListener {
        void onOk(DialogInterface dialog, CafException exception);
    }
}
