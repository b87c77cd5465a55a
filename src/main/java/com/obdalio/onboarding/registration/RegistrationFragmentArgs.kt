/*
 * Carries the single needsComplete navigation argument and converts it to and from a Bundle or
 * SavedStateHandle under the key "needsComplete". Both readers fall back to false when the key is
 * absent, so each to/from pair round-trips the value.
 */
package com.obdalio.onboarding.registration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RegistrationFragmentArgs(
  val needsComplete: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("needsComplete", this.needsComplete)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("needsComplete", this.needsComplete)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegistrationFragmentArgs {
      bundle.setClassLoader(RegistrationFragmentArgs::class.java.classLoader)
      val __needsComplete : Boolean
      // A missing key yields the same false as the constructor default, so empty args equal
      // RegistrationFragmentArgs().
      if (bundle.containsKey("needsComplete")) {
        __needsComplete = bundle.getBoolean("needsComplete")
      } else {
        __needsComplete = false
      }
      return RegistrationFragmentArgs(__needsComplete)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegistrationFragmentArgs {
      val __needsComplete : Boolean?
      if (savedStateHandle.contains("needsComplete")) {
        __needsComplete = savedStateHandle["needsComplete"]
        // A key that is present but holds null throws instead of defaulting, e.g. a handle set to
        // needsComplete = null fails here.
        if (__needsComplete == null) {
          throw IllegalArgumentException("Argument \"needsComplete\" of type boolean does not support null values")
        }
      } else {
        __needsComplete = false
      }
      return RegistrationFragmentArgs(__needsComplete)
    }
  }
}
