/*
 * Forwards time zone and locale changes to the shared Notificare instance, which updates the
 * device's time zone offset or locale. Null intents, null actions and other actions are ignored.
 * Neither call takes any value from the intent, and both callbacks only log the outcome.
 */
package re.notifica.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Locale;

import re.notifica.Notificare;
import re.notifica.NotificareCallback;
import re.notifica.NotificareError;
import re.notifica.util.Log;

public class SystemIntentReceiver extends BroadcastReceiver {

    private static final String TAG = SystemIntentReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        // Guards the equals calls below, which would throw on a null action.
        if (intent == null || intent.getAction() == null) {
            return;
        }

        if (intent.getAction().equals(Intent.ACTION_TIMEZONE_CHANGED)) {
            Log.i(TAG, "Received a timezone change");

            Notificare.shared().updateTimeZoneOffset(new NotificareCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    Log.d(TAG, "Successfully updated time zone");
                }

                @Override
                public void onError(NotificareError e) {
                    Log.e(TAG, "Error updating time zone", e);
                }
            });

        } else if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
            // Logs the default locale as language-country, for example "en-US". A locale without a
            // country logs as "en-".
            Log.i(TAG, "Received a locale change to " + Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());

            Notificare.shared().updateLocale(new NotificareCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    Log.d(TAG, "Successfully updated locale");
                }

                @Override
                public void onError(NotificareError e) {
                    Log.e(TAG, "Error updating locale", e);
                }
            });

        }

    }

}
