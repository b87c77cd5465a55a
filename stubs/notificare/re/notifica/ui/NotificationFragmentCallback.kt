// Stand-in for the Notificare SDK notification fragment callback (re.notifica.ui.NotificationFragmentCallback).
package re.notifica.ui

/** Implemented by the fragment hosting a notification's content fragment (e.g. [NotificationKeyboardFragment]). */
interface NotificationFragmentCallback {
    fun onNotificationFragmentShouldShowActionBar()
    fun onNotificationFragmentStartProgress()
    fun onNotificationFragmentEndProgress()
    fun onNotificationFragmentActionSucceeded()
    fun onNotificationFragmentActionFailed(message: String)
    fun onNotificationFragmentFinished()
}
