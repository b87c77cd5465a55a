/*
 * Holds the two required string navigation arguments for the list quantities screen and converts
 * them to and from a Bundle or a SavedStateHandle. Both use the keys "listId" and
 * "listLocationSubtype". Each reader rejects a missing key or a null value with
 * IllegalArgumentException. The writers therefore always produce input that the matching reader
 * accepts, and any key renamed on one side must be renamed on the other.
 */
package com.obdalio.sociallist.view.listquantities

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChangeListQuantitiesFragmentArgs(
  val listId: String,
  val listLocationSubtype: String
) : NavArgs {
  /**
   * Output of this method round-trips through fromBundle; for example, listId "a1" and subtype
   * "shelf" come back as an equal data class instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("listId", this.listId)
    result.putString("listLocationSubtype", this.listLocationSubtype)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("listId", this.listId)
    result.set("listLocationSubtype", this.listLocationSubtype)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChangeListQuantitiesFragmentArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.setClassLoader(ChangeListQuantitiesFragmentArgs::class.java.classLoader)
      val __listId : String?
      if (bundle.containsKey("listId")) {
        __listId = bundle.getString("listId")
        if (__listId == null) {
          throw IllegalArgumentException("Argument \"listId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listId\" is missing and does not have an android:defaultValue")
      }
      val __listLocationSubtype : String?
      if (bundle.containsKey("listLocationSubtype")) {
        __listLocationSubtype = bundle.getString("listLocationSubtype")
        if (__listLocationSubtype == null) {
          throw IllegalArgumentException("Argument \"listLocationSubtype\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listLocationSubtype\" is missing and does not have an android:defaultValue")
      }
      // Both locals are proven non-null here, since every null path above has thrown.
      return ChangeListQuantitiesFragmentArgs(__listId, __listLocationSubtype)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChangeListQuantitiesFragmentArgs {
      val __listId : String?
      if (savedStateHandle.contains("listId")) {
        // The stored value is read as a nullable String to match the declared local type.
        __listId = savedStateHandle["listId"]
        if (__listId == null) {
          throw IllegalArgumentException("Argument \"listId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listId\" is missing and does not have an android:defaultValue")
      }
      val __listLocationSubtype : String?
      if (savedStateHandle.contains("listLocationSubtype")) {
        __listLocationSubtype = savedStateHandle["listLocationSubtype"]
        if (__listLocationSubtype == null) {
          throw IllegalArgumentException("Argument \"listLocationSubtype\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listLocationSubtype\" is missing and does not have an android:defaultValue")
      }
      // Returns a new instance built only from values that passed both checks.
      return ChangeListQuantitiesFragmentArgs(__listId, __listLocationSubtype)
    }
  }
}
