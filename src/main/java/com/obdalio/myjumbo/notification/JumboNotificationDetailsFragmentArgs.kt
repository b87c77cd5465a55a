/*
 * Carries one required JumboNotification argument under the key "notification", converting it to
 * and from a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write the value, and
 * fromBundle and fromSavedStateHandle read it back, so the key string must stay identical across
 * all four methods. Each method checks at runtime whether JumboNotification implements Parcelable
 * or Serializable and throws UnsupportedOperationException if it implements neither. The readers
 * also throw IllegalArgumentException when the key is absent or holds null.
 */
package com.obdalio.myjumbo.notification

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obdalio.notification.JumboNotification
import java.io.Serializable

data class JumboNotificationDetailsFragmentArgs(
    val notification: JumboNotification
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a notification type implementing both is
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(JumboNotification::class.java)) {
            result.putParcelable("notification", this.notification as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(JumboNotification::class.java)) {
            result.putSerializable("notification", this.notification as Serializable)
        } else {
            throw UnsupportedOperationException(
                    JumboNotification::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
        }
        return result
    }
    /**
     * Mirrors toBundle with the same key and the same type checks, but writes into a new
     * SavedStateHandle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(JumboNotification::class.java)) {
            result.set("notification", this.notification as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(JumboNotification::class.java)) {
            result.set("notification", this.notification as Serializable)
        } else {
            throw UnsupportedOperationException(
                    JumboNotification::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
        }
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): JumboNotificationDetailsFragmentArgs {
            // The bundle gets this class's loader before any read, so it can unmarshal the
            // parcelled notification class.
            bundle.classLoader = JumboNotificationDetailsFragmentArgs::class.java.classLoader
            // Nullable because the key can exist while mapping to null, which is rejected after
            // the lookup.
            val __result : JumboNotification?
            if (bundle.containsKey("notification")) {
                if (Parcelable::class.java.isAssignableFrom(JumboNotification::class.java) ||
                        Serializable::class.java.isAssignableFrom(JumboNotification::class.java)) {
                    // A single get covers both storage forms, since either way the stored object
                    // is the notification itself.
                    __result = bundle.get("notification") as JumboNotification?
                } else {
                    throw UnsupportedOperationException(JumboNotification::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"notification\" is missing and does not have an android:defaultValue")
            }
            // Reached only when the key exists, for example after a null was put under
            // "notification".
            if (__result == null) {
                throw IllegalArgumentException(
                        "Argument \"notification\" is marked as non-null but was passed a null value.")
            }
            return JumboNotificationDetailsFragmentArgs(__result)
        }
        /**
         * Uses the same key, checks and errors as fromBundle, but needs no class loader step
         * because SavedStateHandle hands back the stored object directly.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                JumboNotificationDetailsFragmentArgs {
            val __result : JumboNotification?
            if (savedStateHandle.contains("notification")) {
                if (Parcelable::class.java.isAssignableFrom(JumboNotification::class.java) ||
                        Serializable::class.java.isAssignableFrom(JumboNotification::class.java)) {
                    __result = savedStateHandle.get<JumboNotification?>("notification")
                } else {
                    throw UnsupportedOperationException(JumboNotification::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException(
                  "Required argument \"notification\" is missing and does not have an android:defaultValue")
            }
            if (__result == null) {
                throw IllegalArgumentException(
                        "Argument \"notification\" is marked as non-null but was passed a null value")
            }
            return JumboNotificationDetailsFragmentArgs(__result)
        }
    }
}
