/*
 * Holds the single required navigation argument "group" and converts it to and from a Bundle or a
 * SavedStateHandle. The key is always "group".
 */
package com.obdalio.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SettingsFragmentArgs(
  val `group`: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("group", this.`group`)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("group", this.`group`)
    return result
  }

  companion object {
    /**
     * Both readers throw IllegalArgumentException when the key is missing or maps to null, so any
     * instance they return has a non-null group.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.classLoader = SettingsFragmentArgs::class.java.classLoader
      val __group : String?
      if (bundle.containsKey("group")) {
        __group = bundle.getString("group")
        if (__group == null) {
          throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
      }
      return SettingsFragmentArgs(__group)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingsFragmentArgs {
      val __group : String?
      if (savedStateHandle.contains("group")) {
        __group = savedStateHandle["group"]
        if (__group == null) {
          throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
      }
      return SettingsFragmentArgs(__group)
    }
  }
}
