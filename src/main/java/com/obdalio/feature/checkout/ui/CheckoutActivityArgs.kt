/*
 * Carries the four launch arguments of the checkout activity and converts them to and from a
 * Bundle and a SavedStateHandle under fixed string keys. The two to-methods write every field. For
 * each custom type they choose Parcelable or Serializable storage by a reflective check made at
 * runtime. The two from-methods read the same keys back and throw when a key is absent or a
 * non-null field holds null. Because each writer and reader pair shares the key names, a key
 * renamed on one side only makes reading fail with IllegalArgumentException.
 */
package com.obdalio.feature.checkout.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obdalio.feature.checkout.timeslotselection.puphdselection.TimeSlotInfo
import com.obdalio.libraries.checkout.statemachine.models.CheckoutType
import com.obdalio.services.checkout.storefinder.TimeSlot
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * checkoutType and entrySource must be non-null; previousReservedSlot and orderTimeSlotInfo may be
 * null, but their keys must still be present when the arguments are read back.
 */
public data class CheckoutActivityArgs(
  public val checkoutType: CheckoutType,
  public val entrySource: String,
  public val previousReservedSlot: TimeSlot?,
  public val orderTimeSlotInfo: TimeSlotInfo?,
) : NavArgs {
  /**
   * Each cast to Parcelable or Serializable runs only in the branch whose isAssignableFrom check
   * has shown the class implements that interface, so the annotation only quiets the cast warning.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable;
    // an enum that is not Parcelable falls to the Serializable branch because java.lang.Enum
    // implements Serializable.
    if (Parcelable::class.java.isAssignableFrom(CheckoutType::class.java)) {
      result.putParcelable("checkoutType", this.checkoutType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CheckoutType::class.java)) {
      result.putSerializable("checkoutType", this.checkoutType as Serializable)
    } else {
      // Reached only if CheckoutType implements neither interface, which makes the whole
      // conversion fail before any Bundle is returned.
      throw UnsupportedOperationException(CheckoutType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("entrySource", this.entrySource)
    if (Parcelable::class.java.isAssignableFrom(TimeSlot::class.java)) {
      // A null previousReservedSlot is still written under its key, which fromBundle needs, since
      // it rejects a missing key but accepts a null value.
      result.putParcelable("previousReservedSlot", this.previousReservedSlot as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TimeSlot::class.java)) {
      result.putSerializable("previousReservedSlot", this.previousReservedSlot as
          Serializable?)
    } else {
      throw UnsupportedOperationException(TimeSlot::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Same choice as for TimeSlot; a null orderTimeSlotInfo is stored under its key as null.
    if (Parcelable::class.java.isAssignableFrom(TimeSlotInfo::class.java)) {
      result.putParcelable("orderTimeSlotInfo", this.orderTimeSlotInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TimeSlotInfo::class.java)) {
      result.putSerializable("orderTimeSlotInfo", this.orderTimeSlotInfo as Serializable?)
    } else {
      throw UnsupportedOperationException(TimeSlotInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle key for key and with the same Parcelable-first order, so fromSavedStateHandle
   * can read its result; the values are set on a new, empty handle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CheckoutType::class.java)) {
      result.set("checkoutType", this.checkoutType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CheckoutType::class.java)) {
      result.set("checkoutType", this.checkoutType as Serializable)
    } else {
      throw UnsupportedOperationException(CheckoutType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("entrySource", this.entrySource)
    if (Parcelable::class.java.isAssignableFrom(TimeSlot::class.java)) {
      // set stores the value even when it is null, keeping the key visible to contains in
      // fromSavedStateHandle.
      result.set("previousReservedSlot", this.previousReservedSlot as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TimeSlot::class.java)) {
      result.set("previousReservedSlot", this.previousReservedSlot as Serializable?)
    } else {
      throw UnsupportedOperationException(TimeSlot::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(TimeSlotInfo::class.java)) {
      result.set("orderTimeSlotInfo", this.orderTimeSlotInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TimeSlotInfo::class.java)) {
      result.set("orderTimeSlotInfo", this.orderTimeSlotInfo as Serializable?)
    } else {
      throw UnsupportedOperationException(TimeSlotInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CheckoutActivityArgs {
      // The class loader must be set before the first get, because the Bundle unparcels its values
      // with it and needs one that can find the app's own Parcelable and Serializable classes such
      // as TimeSlot.
      bundle.classLoader = CheckoutActivityArgs::class.java.classLoader
      val __checkoutType : CheckoutType?
      if (bundle.containsKey("checkoutType")) {
        if (Parcelable::class.java.isAssignableFrom(CheckoutType::class.java) ||
            Serializable::class.java.isAssignableFrom(CheckoutType::class.java)) {
          // The value is cast straight to CheckoutType whichever way it was stored; a value of
          // another type under this key throws ClassCastException rather than
          // IllegalArgumentException.
          __checkoutType = bundle.get("checkoutType") as CheckoutType?
        } else {
          throw UnsupportedOperationException(CheckoutType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected here, unlike the two time-slot fields below,
        // which accept null.
        if (__checkoutType == null) {
          throw IllegalArgumentException("Argument \"checkoutType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkoutType\" is missing and does not have an android:defaultValue")
      }
      val __entrySource : String?
      if (bundle.containsKey("entrySource")) {
        // getString returns null both for a null value and for a non-String value under the key,
        // so either case ends in the exception below.
        __entrySource = bundle.getString("entrySource")
        if (__entrySource == null) {
          throw IllegalArgumentException("Argument \"entrySource\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"entrySource\" is missing and does not have an android:defaultValue")
      }
      // Example: a Bundle from toBundle with previousReservedSlot = null has the key with a null
      // value, so __previousReservedSlot becomes null and no exception is thrown; a Bundle without
      // the key throws IllegalArgumentException.
      val __previousReservedSlot : TimeSlot?
      if (bundle.containsKey("previousReservedSlot")) {
        if (Parcelable::class.java.isAssignableFrom(TimeSlot::class.java) ||
            Serializable::class.java.isAssignableFrom(TimeSlot::class.java)) {
          __previousReservedSlot = bundle.get("previousReservedSlot") as TimeSlot?
        } else {
          throw UnsupportedOperationException(TimeSlot::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"previousReservedSlot\" is missing and does not have an android:defaultValue")
      }
      val __orderTimeSlotInfo : TimeSlotInfo?
      if (bundle.containsKey("orderTimeSlotInfo")) {
        if (Parcelable::class.java.isAssignableFrom(TimeSlotInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(TimeSlotInfo::class.java)) {
          __orderTimeSlotInfo = bundle.get("orderTimeSlotInfo") as TimeSlotInfo?
        } else {
          throw UnsupportedOperationException(TimeSlotInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderTimeSlotInfo\" is missing and does not have an android:defaultValue")
      }
      // Fields are passed in constructor order; the nullable checkoutType and entrySource locals
      // are smart-cast to non-null by the null checks above.
      return CheckoutActivityArgs(__checkoutType, __entrySource, __previousReservedSlot,
          __orderTimeSlotInfo)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckoutActivityArgs {
      // Applies the same key and null rules as fromBundle, reading through contains and get
      // instead; no class loader is set on this path.
      val __checkoutType : CheckoutType?
      if (savedStateHandle.contains("checkoutType")) {
        if (Parcelable::class.java.isAssignableFrom(CheckoutType::class.java) ||
            Serializable::class.java.isAssignableFrom(CheckoutType::class.java)) {
          __checkoutType = savedStateHandle.get("checkoutType") as CheckoutType?
        } else {
          throw UnsupportedOperationException(CheckoutType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__checkoutType == null) {
          throw IllegalArgumentException("Argument \"checkoutType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkoutType\" is missing and does not have an android:defaultValue")
      }
      val __entrySource : String?
      if (savedStateHandle.contains("entrySource")) {
        __entrySource = savedStateHandle.get("entrySource")
        if (__entrySource == null) {
          throw IllegalArgumentException("Argument \"entrySource\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"entrySource\" is missing and does not have an android:defaultValue")
      }
      val __previousReservedSlot : TimeSlot?
      if (savedStateHandle.contains("previousReservedSlot")) {
        if (Parcelable::class.java.isAssignableFrom(TimeSlot::class.java) ||
            Serializable::class.java.isAssignableFrom(TimeSlot::class.java)) {
          __previousReservedSlot = savedStateHandle.get("previousReservedSlot") as TimeSlot?
        } else {
          throw UnsupportedOperationException(TimeSlot::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"previousReservedSlot\" is missing and does not have an android:defaultValue")
      }
      val __orderTimeSlotInfo : TimeSlotInfo?
      if (savedStateHandle.contains("orderTimeSlotInfo")) {
        if (Parcelable::class.java.isAssignableFrom(TimeSlotInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(TimeSlotInfo::class.java)) {
          __orderTimeSlotInfo = savedStateHandle.get("orderTimeSlotInfo") as TimeSlotInfo?
        } else {
          throw UnsupportedOperationException(TimeSlotInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderTimeSlotInfo\" is missing and does not have an android:defaultValue")
      }
      return CheckoutActivityArgs(__checkoutType, __entrySource, __previousReservedSlot,
          __orderTimeSlotInfo)
    }
  }
}
