// Stand-in for the Nearby Messages API (com.google.android.gms.nearby.messages.Messages).
package com.google.android.gms.nearby.messages

import android.content.Intent

interface Messages {
    /** Calls [messageListener] for the messages found or lost that [intent] carries. */
    fun handleIntent(intent: Intent, messageListener: MessageListener)
}
