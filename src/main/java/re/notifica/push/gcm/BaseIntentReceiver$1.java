/*
 * Logs, at info level under BaseIntentReceiver's tag, each Nearby message this listener is told
 * was found or lost.
 */
package re.notifica.push.gcm;

import com.google.android.gms.nearby.messages.Message;
import com.google.android.gms.nearby.messages.MessageListener;

import re.notifica.util.Log;

class BaseIntentReceiver$1 extends MessageListener {
    final BaseIntentReceiver receiver;

    BaseIntentReceiver$1(BaseIntentReceiver receiver) {
        this.receiver = receiver;
    }

    public void onFound(Message message) {
        // Calling toString directly means a null message throws here instead of logging "null".
        Log.i(BaseIntentReceiver.TAG, "Message found: " + message.toString());
    }

    public void onLost(Message message) {
       Log.i(BaseIntentReceiver.TAG, "Message lost: " + message.toString());
    }
}
