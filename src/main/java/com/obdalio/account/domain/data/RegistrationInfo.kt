/*
 * Holds the data a user enters to register, converted to and from JSON by a Moshi-generated
 * adapter and passed between Android components through a hand-written Parcelable. writeToParcel
 * and createFromParcel must handle the fields in exactly the same order and with the same flags,
 * because a Parcel carries no field names. The nested Payment type follows the same pattern for a
 * single method string.
 */
package com.obdalio.account.domain.data

import android.os.Parcel
import android.os.Parcelable

import com.obdalio.account.domain.data.myjumbo.UserProfile
import com.obdalio.basketlegacy.domain.data.ecommerce.AddressDelivery
import com.obdalio.basketlegacy.domain.data.ecommerce.Invoice
import com.obdalio.basketlegacy.domain.data.myjumbo.Address
import com.obdalio.basketlegacy.domain.data.storefinder.RegistrationStore
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.JsonClass

/**
 * Moshi reads and writes every property under its own name, except kvkNumber, which uses the JSON
 * key "kvk".
 */
@JsonClass(generateAdapter = true)
data class RegistrationInfo(
    var firstName: String,
    var surname: String,
    var insertion: String? = null,
    var birthday: String? = null,
    var birthdayMS: Long = 0,
    var email: String,
    var password: String,
    var newsletter: Boolean = false,
    var store: RegistrationStore,
    var address: Address,
    var phoneNumber: PhoneNumber,
    var payment: Payment? = null,
    var delivery: AddressDelivery? = null,
    var invoice: Invoice? = null,
    var company: String? = null,
    var type: UserProfile.UserType? = null,
    var gender: String? = null,
    @Json(name = "kvk") var kvkNumber: String? = null,
    var kvkAddress: Address? = null,
    var allowProfiling: Boolean? = null,
    var socialListOptin: Boolean? = null
) : Parcelable {

    // Each nullable value is preceded by an int flag: 1 if the value follows, 0 if it is null.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of these writes is the wire format, so a new field must be added at the same
        // position here and in createFromParcel.
        dest.writeString(firstName)
        dest.writeString(surname)
        dest.writeString(insertion)
        dest.writeString(birthday)
        dest.writeLong(birthdayMS)
        dest.writeString(email)
        dest.writeString(password)
        // Booleans go in as ints, 1 or 0, and are read back as true for any non-zero value.
        dest.writeInt(if (newsletter) 1 else 0)
        // store, address and phoneNumber are never null, so they get no flag. Their own writers
        // append fields inline, so the reader must call the matching creator at the same point.
        store.writeToParcel(dest, 0)
        address.writeToParcel(dest, 0)
        phoneNumber.writeToParcel(dest, 0)
        // A null payment writes a single 0. A payment of "ideal" writes 1 and then its method
        // string.
        payment?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        delivery?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        invoice?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        // writeString already encodes null, so nullable strings need no separate flag.
        dest.writeString(company)
        // The enum is stored by its constant name and rebuilt with valueOf, which throws if that
        // name no longer exists.
        type?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        dest.writeString(gender)
        dest.writeString(kvkNumber)
        kvkAddress?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        // This three-state value takes one or two ints: null gives 0, true gives 1 then 1, and
        // false gives 1 then 0.
        allowProfiling?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        socialListOptin?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegistrationInfo> {

        override fun createFromParcel(p: Parcel): RegistrationInfo {
            // The !! on required strings makes a parcel with a null in those positions throw
            // NullPointerException instead of building an incomplete object.
            return RegistrationInfo(
                firstName = p.readString()!!,
                surname = p.readString()!!,
                insertion = p.readString(),
                birthday = p.readString(),
                birthdayMS = p.readLong(),
                email = p.readString()!!,
                password = p.readString()!!,
                newsletter = p.readInt() != 0,
                store = RegistrationStore.CREATOR.createFromParcel(p),
                address = Address.CREATOR.createFromParcel(p),
                phoneNumber = parcelableCreator<PhoneNumber>().createFromParcel(p),
                payment = if (p.readInt() != 0) Payment.CREATOR.createFromParcel(p) else null,
                delivery = if (p.readInt() != 0) parcelableCreator<AddressDelivery>().createFromParcel(p) else null,
                invoice = if (p.readInt() != 0) parcelableCreator<Invoice>().createFromParcel(p) else null,
                company = p.readString(),
                type = if (p.readInt() != 0) UserProfile.UserType.valueOf(p.readString()!!) else null,
                gender = p.readString(),
                kvkNumber = p.readString(),
                kvkAddress = if (p.readInt() != 0) Address.CREATOR.createFromParcel(p) else null,
                allowProfiling = if (p.readInt() != 0) p.readInt() != 0 else null,
                socialListOptin = if (p.readInt() != 0) p.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<RegistrationInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This type is serialized inline inside RegistrationInfo's parcel, straight after its presence
     * flag.
     */
    @JsonClass(generateAdapter = true)
    data class Payment(var method: String) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(method)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Payment> {

            override fun createFromParcel(p: Parcel): Payment {
                // method was written as non-null, so a null read here throws.
                return Payment(method = p.readString()!!)
            }

            override fun newArray(size: Int): Array<Payment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
