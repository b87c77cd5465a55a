/*
 * Carries the arguments for opening a content page as one immutable value and converts them in
 * both directions between that value and a Bundle or a SavedStateHandle, using the same five
 * string keys each way. Only pageKey is required: both readers throw IllegalArgumentException when
 * it is absent or stored as null. An absent pageTitle becomes the empty string, and the three
 * nullable keys become null when absent.
 */
package com.obdalio.contentpage.views

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ContentPageFragmentArgs constructor(
    val pageKey: String,
    val parentPageKey: String? = null,
    val pageTitle: String = "",
    val headerJson: String? = null,
    val footerJson: String? = null
) : NavArgs {
    /**
     * Writes every field, nulls included, so reading the Bundle back with fromBundle gives null
     * for each optional that was null rather than falling back to a default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("pageKey", this.pageKey)
        result.putString("parentPageKey", this.parentPageKey)
        result.putString("pageTitle", this.pageTitle)
        result.putString("headerJson", this.headerJson)
        result.putString("footerJson", this.footerJson)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("pageKey", this.pageKey)
        result.set("parentPageKey", this.parentPageKey)
        result.set("pageTitle", this.pageTitle)
        result.set("headerJson", this.headerJson)
        result.set("footerJson", this.footerJson)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentPageFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.classLoader = ContentPageFragmentArgs::class.java.classLoader
            val pageKey: String
            // A missing pageKey and a pageKey stored as null both throw, each with its own
            // message.
            if (bundle.containsKey("pageKey")) {
                pageKey = bundle.getString("pageKey")
                    ?: throw IllegalArgumentException("Argument \"pageKey\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"pageKey\" is missing and does not have an android:defaultValue")
            }
            val parentPageKey: String? = if (bundle.containsKey("parentPageKey")) bundle.getString("parentPageKey") else null
            // Unlike the nullable keys, an absent pageTitle yields "", but a key present with a
            // null value throws. For example, a bundle holding pageTitle = null fails even though
            // the constructor default would be empty.
            val pageTitle: String = if (bundle.containsKey("pageTitle")) {
                bundle.getString("pageTitle")
                    ?: throw IllegalArgumentException("Argument \"pageTitle\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val headerJson: String? = if (bundle.containsKey("headerJson")) bundle.getString("headerJson") else null
            // footerJson is read inline by the same rule as headerJson: its stored value if the
            // key exists, otherwise null.
            return ContentPageFragmentArgs(pageKey, parentPageKey, pageTitle, headerJson, if (bundle.containsKey("footerJson")) bundle.getString("footerJson") else null)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContentPageFragmentArgs {
            val pageKey: String
            if (savedStateHandle.contains("pageKey")) {
                pageKey = savedStateHandle.get<String>("pageKey")
                    ?: throw IllegalArgumentException("Argument \"pageKey\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"pageKey\" is missing and does not have an android:defaultValue")
            }
            val parentPageKey: String? = if (savedStateHandle.contains("parentPageKey")) savedStateHandle.get<String>("parentPageKey") else null
            val pageTitle: String = if (savedStateHandle.contains("pageTitle")) {
                savedStateHandle.get<String>("pageTitle")
                    ?: throw IllegalArgumentException("Argument \"pageTitle\" is marked as non-null but was passed a null value")
            } else {
                ""
            }
            val headerJson: String? = if (savedStateHandle.contains("headerJson")) savedStateHandle.get<String>("headerJson") else null
            return ContentPageFragmentArgs(pageKey, parentPageKey, pageTitle, headerJson, if (savedStateHandle.contains("footerJson")) savedStateHandle.get<String>("footerJson") else null)
        }
    }
}
