/*
 * Carries a fragment's single optional id argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "id". Both readers treat a missing key as null, so reading back a
 * bundle that has no id yields id = null.
 */
package com.obdalio.groceries

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GroceriesMainFragmentArgs(
    val id: String? = null) : NavArgs {
  fun toBundle(): Bundle {
    val __outBundle__ = Bundle()
    __outBundle__.putString("id", this.id)
    return __outBundle__
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __outSavedStateHandle__ = SavedStateHandle()
    __outSavedStateHandle__.set("id", this.id)
    return __outSavedStateHandle__
  }

  companion object {
    @JvmStatic
    fun fromBundle(__inBundle__: Bundle): GroceriesMainFragmentArgs {
      // Sets the class loader the bundle uses to unparcel its contents before any value is read.
      __inBundle__.classLoader = GroceriesMainFragmentArgs::class.java.classLoader
      val __result__ = GroceriesMainFragmentArgs(
        id = if (__inBundle__.containsKey("id")) {
          __inBundle__.getString("id")
        } else {
          null
        }
        )
      return __result__
    }

    @JvmStatic
    fun fromSavedStateHandle(__inSavedStateHandle__: SavedStateHandle):
        GroceriesMainFragmentArgs {
      val __result__ = GroceriesMainFragmentArgs(
        id = if (__inSavedStateHandle__.contains("id")) {
          __inSavedStateHandle__["id"]
        } else {
          null
        }
        )
      return __result__
    }
  }
}
