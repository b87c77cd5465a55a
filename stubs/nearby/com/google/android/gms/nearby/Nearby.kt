// Stand-in for Google Nearby's entry point (com.google.android.gms.nearby.Nearby); no Nearby service is reached.
package com.google.android.gms.nearby

import android.content.Intent
import com.google.android.gms.nearby.messages.MessageListener
import com.google.android.gms.nearby.messages.Messages

object Nearby {

    /** Nearby Messages without the Play services backend: no intent ever carries messages. */
    @JvmField
    val Messages: Messages = object : Messages {
        override fun handleIntent(intent: Intent, messageListener: MessageListener) {
        }
    }
}
