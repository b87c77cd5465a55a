/*
 * Carries the three navigation arguments of the all-labels screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "mode", "socialList" and "selectedLabels". The write
 * methods choose their put or set call by checking at runtime whether each class is Parcelable or
 * Serializable, and the companion readers repeat those checks before casting. mode is optional and
 * falls back to MODE_READ_ONLY when its key is absent. The socialList and selectedLabels keys must
 * be present, but their values may be null. Each reader expects the key layout written by its
 * matching write method.
 */
package com.obdalio.sociallist.view.label

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obdalio.services.lists.data.SocialList
import java.io.Serializable

data class AllLabelsFragmentArgs(
    val socialList: SocialList?,
    val selectedLabels: Array<String>?,
    val mode: AllLabelsMode = AllLabelsMode.MODE_READ_ONLY
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // AllLabelsMode is an enum, so it is Serializable and not Parcelable: this check is false
        // and the putSerializable branch runs. Unlike socialList, there is no else that throws
        // here.
        if (Parcelable::class.java.isAssignableFrom(AllLabelsMode::class.java)) {
            result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AllLabelsMode::class.java)) {
            result.putSerializable("mode", this.mode as Serializable)
        }
        // The check is made on the SocialList class, not on the value, so a null socialList is
        // stored as a null entry under the key. The exception below fires on every call, null or
        // not, if the class is neither type.
        if (Parcelable::class.java.isAssignableFrom(SocialList::class.java)) {
            result.putParcelable("socialList", this.socialList as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SocialList::class.java)) {
            result.putSerializable("socialList", this.socialList as Serializable?)
        } else {
            throw UnsupportedOperationException(SocialList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null array is still stored under the key, so fromBundle finds the key and returns a
        // null selectedLabels instead of throwing as if it were missing.
        result.putStringArray("selectedLabels", this.selectedLabels)
        return result
    }

    /**
     * Uses the same keys and type checks as toBundle, so fromSavedStateHandle can read back
     * whatever this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AllLabelsMode::class.java)) {
            result.set("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AllLabelsMode::class.java)) {
            result.set("mode", this.mode as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(SocialList::class.java)) {
            result.set("socialList", this.socialList as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SocialList::class.java)) {
            result.set("socialList", this.socialList as Serializable?)
        } else {
            throw UnsupportedOperationException(SocialList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("selectedLabels", this.selectedLabels)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllLabelsFragmentArgs {
            // The class loader is set before any get so that app classes stored as Parcelable or
            // Serializable can be resolved when the bundle is unpacked.
            bundle.classLoader = AllLabelsFragmentArgs::class.java.classLoader
            val __mode: AllLabelsMode?
            if (bundle.containsKey("mode")) {
                if (!Parcelable::class.java.isAssignableFrom(AllLabelsMode::class.java) &&
                    !Serializable::class.java.isAssignableFrom(AllLabelsMode::class.java)
                ) {
                    throw UnsupportedOperationException(AllLabelsMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A value of another type under "mode" fails this cast with ClassCastException. An
                // explicit null is rejected below because the constructor's mode parameter is
                // non-null.
                __mode = bundle.get("mode") as AllLabelsMode?
                if (__mode == null) {
                throw IllegalArgumentException(
                    "Argument \"mode\" is marked as non-null but was passed a null value."
                ) } } else { __mode = AllLabelsMode.MODE_READ_ONLY } 

                val __socialList : com.obdalio.services.lists.data.SocialList? 
                if (bundle.containsKey("socialList")) {
                // The key must exist, but its value may be null, which yields a null socialList.
                if (Parcelable::class.java.isAssignableFrom(com.obdalio.services.lists.data.SocialList::class.java) ||
                    Serializable::class.java.isAssignableFrom(com.obdalio.services.lists.data.SocialList::class.java)) {
                
                        __socialList = bundle.get("socialList") as com.obdalio.services.lists.data.SocialList?
                    } else { throw UnsupportedOperationException(
                    com.obdalio.services.lists.data.SocialList::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum."
                ) }} else { throw IllegalArgumentException(  
                "Required argument \"socialList\" is missing and does not have an android:defaultValue"
                ) } 
                val __selectedLabels  : Array<String>?
                if (bundle.containsKey("selectedLabels")) {
                
                    // A key stored with a null array reads back as null and is passed on
                    // unchanged.
                    __selectedLabels = bundle.getStringArray("selectedLabels")
                 } else { throw IllegalArgumentException(      
                    "Required argument \"selectedLabels\" is missing and does not have an android:defaultValue"
                    ) } 
                     
                    return AllLabelsFragmentArgs(__socialList,__selectedLabels,__mode)  
                                            }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AllLabelsFragmentArgs {
            val __mode: AllLabelsMode?
            if (savedStateHandle.contains("mode")) {
                if (!Parcelable::class.java.isAssignableFrom(AllLabelsMode::class.java)
                    && !Serializable::class.java.isAssignableFrom(AllLabelsMode::class.java)
                ) {
                    throw UnsupportedOperationException(AllLabelsMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The type is inferred from __mode, so no explicit cast appears. A missing key
                // takes the else branch, while an explicit null throws below.
                __mode = savedStateHandle["mode"]
                if (__mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
                }
            } else {
                __mode = AllLabelsMode.MODE_READ_ONLY
            }
            val __socialList: SocialList?
            if (savedStateHandle.contains("socialList")) {
                if (!Parcelable::class.java.isAssignableFrom(SocialList::class.java)
                    && !Serializable::class.java.isAssignableFrom(SocialList::class.java)
                ) {
                    throw UnsupportedOperationException(SocialList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike mode, a stored null is accepted here.
                __socialList = savedStateHandle["socialList"]
            } else {
                throw IllegalArgumentException("Required argument \"socialList\" is missing and does not have an android:defaultValue")
            }
            val __selectedLabels: Array<String>?
            if (savedStateHandle.contains("selectedLabels")) {
                // As in fromBundle, a null value under an existing key becomes a null
                // selectedLabels.
                __selectedLabels = savedStateHandle["selectedLabels"]
            } else {
                throw IllegalArgumentException("Required argument \"selectedLabels\" is missing and does not have an android:defaultValue")
            }
            return AllLabelsFragmentArgs(__socialList, __selectedLabels, __mode)
        }
    }
}
