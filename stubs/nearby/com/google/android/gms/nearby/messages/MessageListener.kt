// Stand-in for the Nearby Messages listener (com.google.android.gms.nearby.messages.MessageListener).
package com.google.android.gms.nearby.messages

abstract class MessageListener {
    open fun onFound(message: Message) {}
    open fun onLost(message: Message) {}
}
