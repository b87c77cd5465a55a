// Stand-in for a Nearby message (com.google.android.gms.nearby.messages.Message).
package com.google.android.gms.nearby.messages

/**
 * Takes content of any size, unlike Nearby, which rejects oversized content.
 */
class Message @JvmOverloads constructor(
    val content: ByteArray,
    val namespace: String = "",
    val type: String = ""
) {
    override fun toString(): String = "Message{namespace=$namespace, type=$type, content=${content.size} bytes}"
}
