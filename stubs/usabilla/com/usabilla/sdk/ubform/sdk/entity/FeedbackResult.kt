// Stand-in for the Usabilla feedback result (com.usabilla.sdk.ubform.sdk.entity.FeedbackResult).
package com.usabilla.sdk.ubform.sdk.entity

import android.os.Parcel
import android.os.Parcelable

/** The outcome of a closed form, sent as the "feedbackResult" extra of the "com.usabilla.closeForm" broadcast. */
data class FeedbackResult(
    val rating: Int,
    val abandonedPageIndex: Int,
    val isSent: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rating)
        dest.writeInt(abandonedPageIndex)
        dest.writeInt(if (isSent) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackResult> = object : Parcelable.Creator<FeedbackResult> {
            override fun createFromParcel(source: Parcel): FeedbackResult =
                FeedbackResult(source.readInt(), source.readInt(), source.readInt() == 1)

            override fun newArray(size: Int): Array<FeedbackResult?> = arrayOfNulls(size)
        }
    }
}
