// Stand-in for ChatKit's message list view (com.stfalcon.chatkit.messages.MessagesList).
package com.stfalcon.chatkit.messages

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A vertical RecyclerView for chat bubbles. */
class MessagesList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /** Sets [adapter]; with [reverseLayout] the list grows from the bottom. */
    fun <MESSAGE : com.stfalcon.chatkit.commons.models.IMessage> setAdapter(
        adapter: MessagesListAdapter<MESSAGE>,
        reverseLayout: Boolean
    ) {
        itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, reverseLayout)
        super.setAdapter(adapter)
    }
}
