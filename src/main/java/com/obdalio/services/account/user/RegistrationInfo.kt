/*
 * Holds a user's sign-up details, mapped to and from JSON by a Moshi-generated adapter and passed
 * between Android components as a Parcelable. Parcelling is hand-written: writeToParcel emits the
 * fields in a fixed order, and CREATOR.createFromParcel reads them back in that same order
 * straight into the constructor's positional arguments. Nullable nested objects, the enum and the
 * nullable scalars each carry an int flag ahead of the value. Plain strings rely on Parcel's own
 * null encoding. The nested Payment type follows the same pattern with its single field.
 */
package com.obdalio.services.account.user

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.obdalio.services.account.ecommerce.Invoice
import com.obdalio.services.account.store.RegistrationStore
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "kvk" is mapped onto kvkNumber. All other properties use their Kotlin names as JSON
 * keys.
 */
@JsonClass(generateAdapter = true)
data class RegistrationInfo(

    var firstName: String?,
    var surname: String?,
    var insertion: String? = null,

    var birthday: String? = null,
    var birthdayMS: Long? = 0,

    var email: String?,
    var password: String?,

    var newsletter: Boolean = false,
    var commercialOptin: Boolean = false,
    var transactionalOptin: Boolean = false,

    var store: RegistrationStore?,

    var address: Address?,
    var phoneNumber: PhoneNumber?,
    var payment: Payment? = null,
    var delivery: AddressDelivery? = null,
    var invoice: Invoice? = null,

    var company: String? = null,

    var type: UserProfile.UserType? = null,
    var gender: String? = null,

    @Json(name = "kvk")
    var kvkNumber: String? = null,

    var kvkAddress: Address? = null,

    var allowProfiling: Boolean? = null,
    var socialListOptin: Boolean? = null,
    var dietaryPreferences: List<String> = emptyList(),
    var dietaryPreferencesActive: Boolean = false

) : Parcelable {

    @JsonClass(generateAdapter = true)
    data class Payment(
            var method: String
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Payment> = object : Parcelable.Creator<Payment> {
                // method is a non-null String, so the string that writeToParcel writes is never
                // null, and the !! holds for parcels written by this class.
                override fun createFromParcel(parcel: Parcel): Payment = parcel.run {
                    Payment(
                            readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Payment?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(method)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationInfo> = object : Parcelable.Creator<RegistrationInfo> {
            // Each read must match one write in writeToParcel, in the same position. The reads
            // also line up with the constructor's parameter order. Adding, removing or reordering
            // a field on only one side shifts every later read onto the wrong bytes.
            override fun createFromParcel(parcel: Parcel): RegistrationInfo = parcel.run {
                // birthdayMS defaults to 0, not null, so a freshly built object normally writes
                // flag 1 followed by the long. A null value writes only flag 0, and the reader
                // then returns null without consuming a long.
                RegistrationInfo(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readLong(),
                    readString(),
                    readString(),
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    if (readInt() == 0) null else RegistrationStore.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else Address.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else PhoneNumber.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else Payment.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else AddressDelivery.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else parcelableCreator<Invoice>().createFromParcel(this),
                    readString(),
                    if (readInt() == 0) null else UserProfile.UserType.valueOf(readString()!!),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else Address.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    createStringArrayList()!!,
                    readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<RegistrationInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Neither this class nor Payment writes file descriptors, so both report no special contents.
     */
    override fun describeContents(): Int = 0

    // Nullable values are preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {

        writeString(firstName)
        writeString(surname)
        writeString(insertion)
        writeString(birthday)

        // The flag decides whether a long follows. Skipping the flag would make the reader treat
        // the first int of email's data as the flag.
        birthdayMS.let {
            if (it != null) {
                writeInt(1)
                writeLong(it)
            } else {
                writeInt(0)
            }
        }

        writeString(email)
        writeString(password)
        writeInt(if (newsletter) 1 else 0)
        writeInt(if (commercialOptin) 1 else 0)
        writeInt(if (transactionalOptin) 1 else 0)

        store.let {
            if (it != null) {
                writeInt(1)
                // The nested object writes itself into the same parcel. Its CREATOR must consume
                // exactly what it wrote, or the reads of company and every field after it fall out
                // of step.
                it.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
        }

        address.let {
            if (it != null) {
                writeInt(1)
                it.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
        }

        phoneNumber.let {
            if (it != null) {
                writeInt(1)
                it.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
        }

        payment.let {
            if (it != null) {
                writeInt(1)
                it.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
        }

        delivery.let {
            if (it != null) {
                writeInt(1)
                it.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
        }

        invoice.let {
            if (it != null) {
                writeInt(1)
                it.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
        }

        writeString(company)

        // The enum is stored by constant name and restored with valueOf. A name with no matching
        // constant makes valueOf throw IllegalArgumentException.
        type.let {
            if (it != null) {
                writeInt(1)
                writeString(it.name)
            } else {
                writeInt(0)
            }
        }

        writeString(gender)
        writeString(kvkNumber)

        kvkAddress.let {
            if (it != null) {
                writeInt(1)
                it.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
        }

        // This nullable Boolean takes up to two ints. null writes 0. true writes 1, 1. false
        // writes 1, 0. The reader uses the first int as the flag and the second as the value.
        allowProfiling.let {
            if (it != null) {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } else {
                writeInt(0)
            }
        }

        socialListOptin.let {
            if (it != null) {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } else {
                writeInt(0)
            }
        }

        // dietaryPreferences is never null, so createStringArrayList on the read side returns a
        // list and its !! holds. An empty list is read back as an empty list.
        writeStringList(dietaryPreferences)
        writeInt(if (dietaryPreferencesActive) 1 else 0)
    }
}
