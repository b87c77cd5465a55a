// Stand-in for ChatKit's message layout registry (com.stfalcon.chatkit.messages.MessageHolders).
package com.stfalcon.chatkit.messages

import androidx.annotation.LayoutRes

/** The layouts for text bubbles: incoming (from others) and outcoming (from the sender). */
class MessageHolders {

    @LayoutRes
    internal var incomingTextLayout: Int = 0
        private set

    @LayoutRes
    internal var outcomingTextLayout: Int = 0
        private set

    fun setIncomingTextLayout(@LayoutRes layout: Int): MessageHolders = apply { incomingTextLayout = layout }

    fun setOutcomingTextLayout(@LayoutRes layout: Int): MessageHolders = apply { outcomingTextLayout = layout }
}
