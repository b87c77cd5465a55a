/*
 * Carries one nullable inbox item as the argument of a navigation destination and moves it in and
 * out of a Bundle under the "inboxItem" key. toBundle picks parcelable or serializable storage by
 * checking the item's class at runtime, and fromBundle reverses this with a plain cast.
 */
package com.obdalio.myjumbo.inbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import re.notifica.model.NotificareInboxItem

data class InboxNotificationFragmentArgs(
    val inboxItem: NotificareInboxItem?
) : NavArgs {
    fun toBundle() : Bundle {
        return Bundle().apply {
            when {
                // Parcelable is checked first, so a class that implements both interfaces is
                // stored as a parcelable.
                Parcelable::class.java.isAssignableFrom(NotificareInboxItem::class.java) -> {
                    putParcelable("inboxItem", inboxItem as Parcelable?)
                }
                Serializable::class.java.isAssignableFrom(NotificareInboxItem::class.java) -> {
                    putSerializable("inboxItem", inboxItem as java.io.Serializable?)
                }
                else -> {
                    throw UnsupportedOperationException(NotificareInboxItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : InboxNotificationFragmentArgs {
            // Reading a parcelable needs a class loader that can see the app's classes, so it is
            // set before any value is read.
            bundle.setClassLoader(InboxNotificationFragmentArgs::class.java.classLoader)
            // Only a missing key is an error: a stored null passes, so fromBundle(toBundle()) with
            // a null item gives back null.
            if (!bundle.containsKey("inboxItem")) {
                throw IllegalArgumentException("Required argument \"inboxItem\" is missing and " +
                        "does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(NotificareInboxItem::class.java) &&
                !Serializable::class.java.isAssignableFrom(NotificareInboxItem::class.java)) {
                throw UnsupportedOperationException(NotificareInboxItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            val inboxItem = bundle["inboxItem"] as NotificareInboxItem?
            return InboxNotificationFragmentArgs(inboxItem)
        }
    }
}
