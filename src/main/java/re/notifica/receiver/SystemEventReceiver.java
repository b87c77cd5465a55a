/*
 * Reacts to three system broadcasts (connectivity changes, Bluetooth adapter state changes and the
 * app's notification block-state changes) by forwarding each to the shared Notificare instance.
 * The intent's action picks one branch, and any other action is ignored. Connectivity triggers
 * start only when a connection exists and no application info is loaded yet. Bluetooth pushes an
 * on/off flag, and a block-state change re-registers the device. Results of the asynchronous calls
 * are only logged.
 */
package re.notifica.receiver;

import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import re.notifica.Notificare;
import re.notifica.NotificareCallback;
import re.notifica.NotificareError;
import re.notifica.util.Log;

public class SystemEventReceiver extends BroadcastReceiver {

    private static final String TAG = SystemEventReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        // Guards the equals calls below, which would throw on a null action.
        if (intent == null || intent.getAction() == null) {
            return;
        }

        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

            Log.i(TAG, "Received a connectivity change");

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // getSystemService can return null, and the lookup below would then dereference it.
            if (connectivityManager == null) {
                Log.w(TAG, "No ConnectivityManager available");
                return;
            }

            // Any RuntimeException from the network lookup, such as a SecurityException, is caught
            // and logged so the broadcast does not crash the process.
            try {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                // With no active network the lookup returns null, and there is nothing to start.
                if (networkInfo == null) {
                    Log.w(TAG, "No NetworkInfo available");
                    return;
                }

                // Start once connected if the application info has not been loaded yet
                if (networkInfo.isConnected() && Notificare.shared().getApplicationInfo() == null) {
                    Notificare.shared().start();
                }

            } catch (RuntimeException e) {
                Log.e(TAG, "Error retrieving NetworkInfo: " + e.getMessage());
            }

        } else if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {

            Log.i(TAG, "Received a bluetooth state change");

            if (intent.hasExtra(BluetoothAdapter.EXTRA_STATE)) {
                // The default of 0 never applies, because hasExtra already confirmed the extra.
                // The check below lets only the settled ON and OFF states through, so TURNING_ON
                // and TURNING_OFF broadcasts are ignored.
                int status = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);

                if (status == BluetoothAdapter.STATE_ON || status == BluetoothAdapter.STATE_OFF) {
                    // Passes true for STATE_ON and false for STATE_OFF.
                    Notificare.shared().updateBluetoothEnabled(status == BluetoothAdapter.STATE_ON, new NotificareCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            Log.d(TAG, "Successfully updated bluetooth enabled");
                        }

                        @Override
                        public void onError(NotificareError e) {
                            Log.e(TAG, "Error updating bluetooth enabled", e);
                        }
                    });
                }
            }

        } else if (intent.getAction().equals(NotificationManager.ACTION_APP_BLOCK_STATE_CHANGED)) {

            Log.i(TAG, "Notification Block State for app change");

            // The new block state is not read from the intent. Device registration is simply
            // redone, and the log lines treat that as updating the allowed UI.
            Notificare.shared().registerDevice(new NotificareCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.d(TAG, "Successfully updated allowed UI");
                }

                @Override
                public void onError(NotificareError e) {
                    Log.e(TAG, "Error updating allowed UI", e);
                }
            });

        }

    }

}
