/*
 * Carries the one navigation argument, url, between a Bundle or a SavedStateHandle and a typed
 * value. Both writers store it under the key "url", and both companion readers look up that same
 * key. A rename must therefore touch all four places.
 */
package com.obdalio.web

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * url is required; it is the page the in-app web view opens.
 */
public data class WebViewFragmentArgs(
    public val url: String,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("url", this.url)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // The bundle gets this class's class loader before any value is read from it.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            // A missing key and a key holding null throw with different messages, so a caller can
            // tell an omitted argument from a null one.
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return WebViewFragmentArgs(__url)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewFragmentArgs {
            // The same two failure cases as fromBundle, but read from the handle's map.
            val __url : String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return WebViewFragmentArgs(__url)
        }
    }
}
