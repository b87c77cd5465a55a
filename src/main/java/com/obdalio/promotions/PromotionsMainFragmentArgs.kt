/*
 * Carries two optional navigation arguments, tab and id, and converts them to and from a Bundle or
 * a SavedStateHandle under the keys "tab" and "id". The writers always store both keys, even when
 * a value is null. The readers treat a missing key as null, so a round trip gives back an equal
 * instance.
 */
package com.obdalio.promotions

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PromotionsMainFragmentArgs(
    val tab: String? = null,
    val id: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("tab", this.tab)
        result.putString("id", this.id)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("tab", this.tab)
        result.set("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromotionsMainFragmentArgs {
            bundle.setClassLoader(PromotionsMainFragmentArgs::class.java.classLoader)
            // A key that is present but holds null, as toBundle writes for a null tab, also yields
            // null, so both branches can produce null.
            val __tab : String?
            if (bundle.containsKey("tab")) {
                __tab = bundle.getString("tab")
            } else {
                __tab = null
            }
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
            } else {
                __id = null
            }
            return PromotionsMainFragmentArgs(__tab, __id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PromotionsMainFragmentArgs {
            val __tab : String?
            if (savedStateHandle.contains("tab")) {
                // The generic get takes String? from the declaration. A value of another type
                // stored under this key fails with ClassCastException at this assignment.
                __tab = savedStateHandle["tab"]
            } else {
                __tab = null
            }
            val __id : String?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
            } else {
                __id = null
            }
            return PromotionsMainFragmentArgs(__tab, __id)
        }
    }
}
