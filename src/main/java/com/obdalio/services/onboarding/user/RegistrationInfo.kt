/*
 * Holds the onboarding sign-up fields and moves them between Android components as a Parcelable;
 * @JsonClass links it to RegistrationInfoJsonAdapter for JSON. writeToParcel and CREATOR must
 * handle the same fields in the same order. Each nullable non-string value is preceded by an int
 * that marks whether it is present.
 */
package com.obdalio.services.onboarding.user

import android.os.Parcel
import android.os.Parcelable

import com.obdalio.services.account.user.UserProfile
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationInfo(
        var firstName: String?,
        var surname: String?,
        var email: String?,
        var password: String?,
        var newsletter: Boolean? = false,
        var allowProfiling: Boolean? = false,
        var type: UserProfile.UserType?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(firstName)
        writeString(surname)
        writeString(email)
        writeString(password)
        // Writes 1 and then the value as 1 or 0, or a lone 0 when null, so true becomes 1,1, false
        // 1,0 and null 0.
        newsletter?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        allowProfiling?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        type?.let {
            writeInt(1)
            // Stores the enum constant's name, and reading resolves it with valueOf, which throws
            // if no constant has that name.
            writeString(it.name)
        } ?: writeInt(0)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationInfo> = object: Parcelable.Creator<RegistrationInfo> {
            override fun createFromParcel(source: Parcel): RegistrationInfo = with(source) {
                RegistrationInfo(
                        firstName = readString(),
                        surname = readString(),
                        email = readString(),
                        password = readString(),
                        newsletter = if (readInt() == 0) null else readInt() != 0,
                        allowProfiling = if (readInt() == 0) null else readInt() != 0,
                        type = if(readInt() != 0) UserProfile.UserType.valueOf(readString()!!) else null
                )
            }
            override fun newArray(size: Int): Array<RegistrationInfo?> = arrayOfNulls(size)
        }
    }
}
