// Stand-in for the GCM-era Notificare intent receiver (re.notifica.push.gcm.BaseIntentReceiver).
package re.notifica.push.gcm

import android.content.BroadcastReceiver

/**
 * The SDK's former receiver base, replaced by re.notifica.app.BaseIntentReceiver; what remains in
 * use is its log tag, shared by the Nearby message listener it creates.
 */
abstract class BaseIntentReceiver : BroadcastReceiver() {
    companion object {
        const val TAG = "BaseIntentReceiver"
    }
}
