/*
 * Shows a notification's actions as a list dialog and reports the user's choice to the parent
 * fragment through ActionDialogCallback. newInstance stores the notification in a field rather
 * than in arguments. onSaveInstanceState parcels it and onCreate restores it, so onCreateDialog
 * still has it after recreation. The parent fragment is cast when the dialog is built, so the
 * dialog is meant to be shown from a fragment that implements the callback.
 */
package re.notifica.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import re.notifica.R;
import re.notifica.model.NotificareAction;
import re.notifica.model.NotificareNotification;

public class ActionDialog extends DialogFragment {

    protected static final String TAG = ActionDialog.class.getSimpleName();
    /**
     * Bundle key under which the notification is parcelled across recreation.
     */
    private static final String SAVED_INSTANCE_NOTIFICATION = "re.notifica.ui.fragment.Notification";

    private ActionDialogCallback callback;
    private NotificareNotification notification;

    public static ActionDialog newInstance(NotificareNotification notification) {
        ActionDialog dialog = new ActionDialog();
        dialog.setNotification(notification);
        return dialog;
    }

    public void setNotification(final NotificareNotification notification) {
        this.notification = notification;
    }

    public NotificareNotification getNotification() {
        return notification;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Check for saved instances
        if (savedInstanceState != null) {
            // Replaces any notification set through the setter with the saved copy.
            notification = savedInstanceState.getParcelable(SAVED_INSTANCE_NOTIFICATION);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Attempt to get the callback
        try {
            // A parent of the wrong type is rethrown with a clearer message. A null parent, as
            // when the dialog is shown straight from an activity, passes the cast and leaves
            // callback null.
            callback = (ActionDialogCallback) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("parent fragment must implement ActionDialogCallback");
        }

        // Build the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // Labels keep the order of getActions, so "which" is the action's index. For example,
        // tapping the second label passes 1.
        if (notification.getActions().size() > 0) {
            ArrayList<String> actions = new ArrayList<>(notification.getActions().size());
            for (NotificareAction action : notification.getActions()) {
                actions.add(action.getLocalizedLabel(getContext()));
            }

            builder.setItems(actions.toArray(new String[notification.getActions().size()]), (dialog, which) -> {
                callback.onActionDialogActionClick(which);
            });
        } else {
            // With no actions, only this message and the two buttons are shown.
            builder.setMessage(R.string.notificare_action_error_no_actions);
        }

        // Cancel and close are reported through separate callback methods, so the parent can treat
        // them differently.
        builder.setNeutralButton(android.R.string.cancel, (dialog, id) -> {
            callback.onActionDialogCancelClick();
        });

        builder.setNegativeButton(R.string.notificare_action_dialog_close, (dialog, id) -> {
            callback.onActionDialogCloseClick();
        });

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(SAVED_INSTANCE_NOTIFICATION, notification);
    }

}
