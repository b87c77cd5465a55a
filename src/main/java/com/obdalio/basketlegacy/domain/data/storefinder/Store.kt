/*
 * Holds one store's details, decoded from JSON by a Moshi-generated adapter, and lets them pass
 * between Android components as a Parcelable. writeToParcel writes every field in a fixed order,
 * and Creator.createFromParcel reads them back in exactly that order. Any field that is added,
 * removed or moved must change in both places in step. The nullable type is preceded by a presence
 * int, and each list is written as a count followed by its elements.
 */
package com.obdalio.basketlegacy.domain.data.storefinder

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.base.data.ImageInfo
import com.obdalio.services.store.models.OpeningTimes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property except id has a default, so the JSON may omit it; a missing id makes the
 * generated adapter fail.
 */
@JsonClass(generateAdapter = true)
data class Store(
    val id: String,
    val complexNumber: String = "",
    val name: String? = null,
    val type: Type? = null,
    val streetAddress: String? = null,
    val cityName: String? = null,
    val zipCode: String? = null,
    val phoneNumber: String? = null,
    val openingTimes: List<OpeningTimes> = ArrayList(),
    val specialOpeningTimes: List<SpecialOpeningTimes> = ArrayList(),
    val longitude: Double = 0.0,
    val latitude: Double = 0.0,
    val distance: Double = 0.0,
    val facilities: List<String>? = null,
    val images: ImageInfo? = null,
    @Json(name = "newLocation") val isNewLocation: Boolean = false,
    val isHomeStore: Boolean = false,
    val priceLine: String? = null
) : Parcelable {

	enum class Type {
		/**
		 * These Json names map the server strings onto constants; the parcel stores the constant
		 * name instead, for example PICK_UP_POINT.
		 */
		@Json(name = "store") STORE,
		@Json(name = "pickupPoint") PICK_UP_POINT,
		@Json(name = "pickupPointAndStore") PICK_UP_POINT_AND_STORE
	}

	/**
	 * Returns the first entry whose isToday is true, or null when the list is empty or no entry
	 * matches.
	 */
	fun findOpeningTimesToday(): OpeningTimes? {
		return openingTimes.find(OpeningTimes::isToday)
	}

    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags is passed on only to images; each opening-time entry is written with 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(complexNumber)
        parcel.writeString(name)
        // Presence flag followed by the enum name when a type is set
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        } else parcel.writeInt(0)
        parcel.writeString(streetAddress)
        parcel.writeString(cityName)
        parcel.writeString(zipCode)
        parcel.writeString(phoneNumber)
        // The count comes first so the reader knows how many entries repeat must rebuild.
        parcel.writeInt(openingTimes.size)
        openingTimes.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(specialOpeningTimes.size)
        specialOpeningTimes.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
        parcel.writeDouble(distance)
        // A null facilities list survives the round trip, because createStringArrayList returns
        // null for it.
        parcel.writeStringList(facilities)
        parcel.writeParcelable(images, flags)
        // Booleans are written as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isNewLocation) 1 else 0)
        parcel.writeInt(if (isHomeStore) 1 else 0)
        parcel.writeString(priceLine)
    }

    class Creator : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store {
            // Arguments are positional and must follow the write order; the !! on id and
            // complexNumber rely on the writer never storing null there.
            return Store(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt().let { if (it != 0) Type.valueOf(parcel.readString()!!) else null },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    ArrayList<OpeningTimes>().apply { repeat(parcel.readInt()) { this += OpeningTimes.CREATOR.createFromParcel(parcel) } },
                    ArrayList<SpecialOpeningTimes>().apply { repeat(parcel.readInt()) { this += SpecialOpeningTimes.CREATOR.createFromParcel(parcel) } },
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.createStringArrayList(),
                    parcel.readParcelable(Store::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Store?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field, which Android requires in order to find the
         * creator when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Store> = Creator()
    }
}
