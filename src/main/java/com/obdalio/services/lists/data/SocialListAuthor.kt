/*
 * Holds a list author's name, image and verified state, decoded by a Moshi-generated adapter and
 * passed between components through a hand-written Parcelable. writeToParcel writes name, image
 * and then verified in that order, and the creator reads them back in the same order.
 */
package com.obdalio.services.lists.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialListAuthor(
    val name: String,
    val image: String? = null,
    val verified: Boolean? = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(image)
        // Null writes 0; otherwise 1 is followed by 1 for true or 0 for false.
        if (verified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (verified) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialListAuthor> =
            object : Parcelable.Creator<SocialListAuthor> {
                // Named arguments are evaluated in the order written, so the reads follow the
                // write order, and the second verified read runs only when the flag is non-zero.
                override fun createFromParcel(parcel: Parcel): SocialListAuthor {
                    return SocialListAuthor(
                        name = parcel.readString()!!,
                        image = parcel.readString(),
                        verified = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<SocialListAuthor?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
