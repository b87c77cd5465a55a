// Stand-in for ChatKit's message list adapter (com.stfalcon.chatkit.messages.MessagesListAdapter).
package com.stfalcon.chatkit.messages

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.stfalcon.chatkit.commons.ImageLoader
import com.stfalcon.chatkit.commons.models.IMessage

/**
 * Shows messages as text bubbles: a message whose user id is [senderId] uses the outcoming layout,
 * others the incoming one. In each bubble the text goes to the view with id "messageText" (else the
 * first TextView) and the time to the view with id "messageTime", when there is one.
 */
open class MessagesListAdapter<MESSAGE : IMessage>(
    private val senderId: String,
    private val holders: MessageHolders,
    private val imageLoader: ImageLoader?
) : RecyclerView.Adapter<MessagesListAdapter.BubbleViewHolder>() {

    private val items = mutableListOf<MESSAGE>()

    /** Appends [messages] at the end of the list ([reverse]: in reverse order). */
    fun addToEnd(messages: List<MESSAGE>, reverse: Boolean) {
        if (messages.isEmpty()) return
        val start = items.size
        items.addAll(if (reverse) messages.reversed() else messages)
        notifyItemRangeInserted(start, messages.size)
    }

    /** Redraws the message with the id of [message]; false when it is not in the list. */
    fun update(message: MESSAGE): Boolean {
        val index = items.indexOfFirst { it.getId() == message.getId() }
        if (index < 0) return false
        items[index] = message
        notifyItemChanged(index)
        return true
    }

    fun deleteById(id: String) {
        val index = items.indexOfFirst { it.getId() == id }
        if (index < 0) return
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    fun clear() {
        val count = items.size
        items.clear()
        notifyItemRangeRemoved(0, count)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position].getUser().getId() == senderId) VIEW_TYPE_OUTCOMING else VIEW_TYPE_INCOMING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BubbleViewHolder {
        val layout = if (viewType == VIEW_TYPE_OUTCOMING) holders.outcomingTextLayout else holders.incomingTextLayout
        return BubbleViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: BubbleViewHolder, position: Int) {
        val message = items[position]
        holder.text?.text = message.getText()
        holder.time?.text = DateFormat.getTimeFormat(holder.itemView.context).format(message.getCreatedAt())
    }

    class BubbleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView? = findById(itemView, "messageText") ?: firstTextView(itemView)
        val time: TextView? = findById(itemView, "messageTime")

        private companion object {
            fun findById(root: View, name: String): TextView? {
                val id = root.resources.getIdentifier(name, "id", root.context.packageName)
                return if (id == 0) null else root.findViewById<View>(id) as? TextView
            }

            fun firstTextView(view: View): TextView? = when (view) {
                is TextView -> view
                is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstTextView(view.getChildAt(it)) }
                else -> null
            }
        }
    }

    private companion object {
        const val VIEW_TYPE_INCOMING = 1
        const val VIEW_TYPE_OUTCOMING = 2
    }
}
