// Stand-in for the Notificare SDK v2 pass manager (re.notifica.NotificarePassbookManager); passes are kept on the device.
package re.notifica

import re.notifica.passbook.Passbook

/**
 * The passes the user added to the wallet, kept in memory for the process. Passes themselves come
 * from the Notificare backend, which this stand-in does not reach: [fetchPassbook] fails.
 */
class NotificarePassbookManager internal constructor() {

    private val wallet = LinkedHashMap<String, Passbook>()

    fun isInWallet(pass: Passbook): Boolean = synchronized(wallet) { pass.serial in wallet }

    fun addPass(pass: Passbook, callback: NotificareCallback<Boolean>) {
        val serial = pass.serial
        if (serial == null) {
            callback.onError(NotificareError("pass has no serial"))
            return
        }
        synchronized(wallet) { wallet[serial] = pass }
        callback.onSuccess(true)
    }

    fun removePass(pass: Passbook, callback: NotificareCallback<Boolean>) {
        val removed = synchronized(wallet) { wallet.remove(pass.serial) }
        callback.onSuccess(removed != null)
    }

    fun fetchPassbook(serial: String?, callback: NotificareCallback<Passbook>) {
        val pass = synchronized(wallet) { wallet[serial] }
        if (pass != null) callback.onSuccess(pass)
        else callback.onError(NotificareError("pass $serial is not available: no Notificare service"))
    }

    fun refresh() {
        re.notifica.util.Log.d(TAG, "nothing to refresh: passes are only kept on the device")
    }

    /** Called when the scheduled relevance task runs; relevance needs the passes' locations from the backend. */
    fun handleScheduledRelevanceUpdate() {
        re.notifica.util.Log.d(TAG, "no relevance update: no Notificare service")
    }

    private companion object {
        const val TAG = "PassbookManager"
    }
}
