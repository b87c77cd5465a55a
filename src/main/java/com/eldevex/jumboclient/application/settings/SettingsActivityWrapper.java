/*
 * Lets other code start activities, show an OK/Cancel confirmation dialog, and show a centred
 * custom toast through a settings activity without keeping that activity alive. The activity is
 * held only weakly, and each method first resolves the reference and does nothing once it has been
 * collected. The two boolean methods return false in that case, so callers can tell the action did
 * not happen.
 */
package com.eldevex.jumboclient.application.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.settings.ui.ActivityStarter;

import java.lang.ref.WeakReference;

/**
 * <p>Class to wrap the SettingsActivity.</p>
 *
 */
public class SettingsActivityWrapper implements ActivityStarter {
    /**
     * Weak so that holding this wrapper does not stop the activity from being garbage collected.
     */
    private final WeakReference<Activity> settingsActivityReference;


    public SettingsActivityWrapper(Activity activity) {
        settingsActivityReference = new WeakReference<>(activity);
    }

    @Override
    public boolean startActivity(Intent intent) {
        final boolean result;

        Activity settingsActivity = settingsActivityReference.get();
        if (settingsActivity != null) {
            settingsActivity.startActivity(intent);
            // True means only that the activity still existed when the intent was passed on.
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Starts a confirmation dialog with the given texts for the title and message, if the
     * SettingsActivity still exists.
     *
     */
    public boolean startConfirmationDialog(final int titleResId, final int messageResId,
                                           final DialogInterface.OnClickListener confirmListener) {
        final boolean result;
        Activity settingsActivity = settingsActivityReference.get();
        if (settingsActivity != null) {
            final AlertDialog.Builder builder;
            // Cancel gets a null listener, so it just dismisses the dialog; only OK runs
            // confirmListener.
            builder = new AlertDialog.Builder(settingsActivity).setTitle(settingsActivity.getString(titleResId))
                .setMessage(settingsActivity.getString(messageResId)).setNegativeButton(
                    R.string.core_button_cancel, null);

            builder.setPositiveButton(R.string.core_button_ok, confirmListener);
            builder.show();
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public void showToast(String message) {
        final Activity settingsActivity = settingsActivityReference.get();
        if (settingsActivity != null) {
            // Inflated with a null parent, so layout parameters on the layout's root are not
            // applied; the message goes into its txt_toast view.
            View toastView = settingsActivity.getLayoutInflater().inflate(R.layout.caf_toast_success, null);
            TextView textView = (TextView) toastView.findViewById(R.id.txt_toast);
            textView.setText(message);
            Toast toast = new Toast(settingsActivity);
            toast.setDuration(Toast.LENGTH_SHORT);
            // Zero offsets place the toast exactly at the screen centre.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(toastView);
            toast.show();
        }
    }

}
