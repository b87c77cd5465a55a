/*
 * Holds one store's details, decoded from JSON by a Moshi-generated adapter and passed between
 * Android components as a Parcelable. The raw nullable coordinates and distance are kept as
 * separate fields, and the public non-null properties return 0.0 when they are absent.
 * writeToParcel and Creator.createFromParcel must handle the fields in exactly the same order.
 * Nullable scalars are written as a 0/1 presence int followed by the value only when it is
 * present. findOpeningTimesToday scans openingTimes for the entry that applies to the current day.
 */
package com.obdalio.services.store

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.base.data.ImageInfo
import com.obdalio.base.utils.isToday
import com.obdalio.services.store.models.OpeningTimes
import com.obdalio.services.store.models.SpecialOpeningTimes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Store constructor (
    val id: String,
    val complexNumber: String = "",
    val name: String? = null,
    val type: Type? = null,
    val streetAddress: String? = null,
    val cityName: String? = null,
    val zipCode: String? = null,
    val phoneNumber: String? = null,
    val openingTimes: List<OpeningTimes> = arrayListOf(),
    val specialOpeningTimes: List<SpecialOpeningTimes> = arrayListOf(),
    @Json(name = "longitude") val _longitude: Double? = null,
    @Json(name = "latitude") val _latitude: Double? = null,
    @Json(name = "distance") val _distance: Double? = null,
    val facilities: List<String>? = null,
    val images: ImageInfo? = null,
    @Json(name = "newLocation") val isNewLocation: Boolean = false,
    val isHomeStore: Boolean = false,
    val priceLine: String? = null,
    val isFullyBooked: Boolean = false,
    val isLastOrderStore: Boolean = false
) : Parcelable {

    // Only these two store ids are flagged as available.
    val available: Boolean = id == STORE_ID_VEGHEL || id == STORE_ID_DEN_BOSCH

    /**
     * A missing value reads as 0.0, so 0.0 cannot be told apart from absent here; check _longitude
     * when presence matters.
     */
    val longitude: Double
        get() = _longitude ?: 0.0

    val latitude: Double
        get() = _latitude ?: 0.0

    val distance: Double
        get() = _distance ?: 0.0

    /**
     * Returns the first entry in list order that is flagged as today or whose date falls today, so
     * if several match, the earliest one wins. Returns null for an empty list or when nothing
     * matches.
     */
    fun findOpeningTimesToday(): OpeningTimes? {
        for (openingTime in this.openingTimes) {
            if (openingTime.isToday || openingTime.date.isToday()) {
                return openingTime
            }
        }
        return null
    }

    /**
     * The Json names are used only for JSON, while the parcel stores the constant's Kotlin name,
     * for example "PICK_UP_POINT" rather than "pickupPoint".
     */
    enum class Type {
        @Json(name="store") STORE,
        @Json(name="pickupPoint") PICK_UP_POINT,
        @Json(name="pickupPointAndStore") PICK_UP_POINT_AND_STORE;
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(complexNumber)
        parcel.writeString(name)
        // A null type writes only 0, while STORE writes 1 and then "STORE", which the reader
        // passes to Type.valueOf.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        parcel.writeString(streetAddress)
        parcel.writeString(cityName)
        parcel.writeString(zipCode)
        parcel.writeString(phoneNumber)

        // The count comes first so that the reader knows how many elements to rebuild; each
        // element's writeToParcel must stay in step with its own CREATOR.
        parcel.writeInt(openingTimes.size)
        for (openingTimes in openingTimes) {
            openingTimes.writeToParcel(parcel, flags)
        }

        parcel.writeInt(specialOpeningTimes.size)
        for (specialOpeningTimes in specialOpeningTimes) {
            specialOpeningTimes.writeToParcel(parcel, flags)
        }
        // The three doubles use the same presence-flag scheme as type, so null survives the round
        // trip rather than becoming 0.0.
        if (_longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(_longitude)
        }
        if (_latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(_latitude)
        }
        if (_distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(_distance)
        }
        parcel.writeStringList(facilities)
        parcel.writeParcelable(images, flags)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isNewLocation) 1 else 0)
        parcel.writeInt(if (isHomeStore) 1 else 0)
        parcel.writeString(priceLine)
        parcel.writeInt(if (isFullyBooked) 1 else 0)
        parcel.writeInt(if (isLastOrderStore) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Store> = Creator()
    }

    class Creator : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store {
            // Arguments are positional and must follow the write order exactly. Any field
            // reordered on one side only would shift every later read. The two !! reads match
            // non-null properties that the writer always writes.
            return Store(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                (0 until parcel.readInt()).map {
                    OpeningTimes.CREATOR.createFromParcel(parcel)
                }.toMutableList(),
                (0 until parcel.readInt()).map {
                    SpecialOpeningTimes.CREATOR.createFromParcel(parcel)
                }.toMutableList(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.createStringArrayList(),
                parcel.readParcelable(Store::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0

            )
        }

        override fun newArray(size: Int): Array<Store?> {
            return arrayOfNulls(size)
        }
    }
}

const val STORE_ID_DEN_BOSCH = "4848"

const val STORE_ID_VEGHEL = "5137"
