/*
 * Label pairs a title with a list count and can pass through an Android Parcel. writeToParcel and
 * createFromParcel must keep the same order, string then int, or fields are read back wrongly.
 */
package com.obdalio.services.lists.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Label(val title: String, val numberOfLists: Int) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(title)
      writeInt(numberOfLists)
    }
  }

  class Creator : Parcelable.Creator<Label> {
    override fun createFromParcel(source: Parcel): Label {
      // The forced non-null holds because writeToParcel always writes the non-null title.
      return Label(source.readString()!!, source.readInt())
    }

    override fun newArray(size: Int): Array<Label?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Label> = Creator()
  }
}
