package re.notifica.beacon;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.nearby.Nearby;
import com.google.android.gms.nearby.messages.Message;
import com.google.android.gms.nearby.messages.MessageListener;

import re.notifica.util.Log;

/**
 * Receives Nearby Messages background-subscription intents; found and lost messages are only
 * logged, nothing else is done with them.
 */
public class BackgroundSubscribeIntentService extends IntentService {
    private static final String TAG = "BackgroundSubscribe";

    /**
     * A constructor is required, and must call the super IntentService(String)
     * constructor with a name for the worker thread.
     */
    public BackgroundSubscribeIntentService(String name) {
        super(name);
    }

    public BackgroundSubscribeIntentService() {
        super(TAG);
    }

    /**
     * The IntentService calls this method from the default worker thread with
     * the intent that started the service. When this method returns, IntentService
     * stops the service, as appropriate.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Turns the delivered intent into onFound and onLost calls for the messages it carries.
        Nearby.Messages.handleIntent(intent, new MessageListener() {
            @Override
            public void onFound(Message message) {
                Log.i(TAG, "Found message via PendingIntent: " + message);
            }

            @Override
            public void onLost(Message message) {
                Log.i(TAG, "Lost message via PendingIntent: " + message);
            }
        });
    }
}
