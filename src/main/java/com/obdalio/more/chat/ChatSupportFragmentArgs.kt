/*
 * Carries the chat screen's single navigation argument, loginRequired, and converts it to and from
 * a Bundle or a SavedStateHandle under the same key. If the key is missing, both read paths give
 * false, so by default the screen opens without a login check.
 */
package com.obdalio.more.chat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChatSupportFragmentArgs(
    val loginRequired: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("loginRequired", this.loginRequired)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["loginRequired"] = this.loginRequired
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatSupportFragmentArgs {
            bundle.classLoader = ChatSupportFragmentArgs::class.java.classLoader
            val __loginRequired : Boolean
            // An explicit branch makes the false default for a missing key visible, instead of
            // relying on what getBoolean returns by default.
            if (bundle.containsKey("loginRequired")) {
                __loginRequired = bundle.getBoolean("loginRequired")
            } else {
                __loginRequired = false
            }
            return ChatSupportFragmentArgs(__loginRequired)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatSupportFragmentArgs {
            val __loginRequired : Boolean?
            if (savedStateHandle.contains("loginRequired")) {
                __loginRequired = savedStateHandle["loginRequired"]
                // The handle can store any object, so an explicit null under the key is rejected
                // with an exception instead of being read as false.
                if (__loginRequired == null) {
                    throw IllegalArgumentException("Argument \"loginRequired\" of type boolean does not support null values")
                }
            } else {
                __loginRequired = false
            }
            return ChatSupportFragmentArgs(__loginRequired)
        }
    }
}
