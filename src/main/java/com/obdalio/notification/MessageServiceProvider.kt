/*
 * Contract for a push-message backend: it reacts to token refreshes and decides whether it should
 * process a given message.
 */
package com.obdalio.notification

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

interface MessageServiceProvider {
    fun onNewToken(context: Context, newToken: String)
    fun canHandleMessage(message: RemoteMessage): Boolean
    fun onMessageReceived(context: Context, remoteMessage: RemoteMessage)
}
