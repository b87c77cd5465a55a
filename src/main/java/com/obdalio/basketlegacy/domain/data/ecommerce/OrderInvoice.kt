/*
 * Describes an order invoice with its prices, optional link and nested sub-invoices, read from
 * JSON through a generated Moshi adapter and made Parcelable by hand. writeToParcel and the
 * Creator must mirror each other exactly: id, orderId, created, status, type, prices, link, then
 * sub-invoices. Each nullable enum and the list is preceded by an int presence flag, 1 for present
 * and 0 for absent.
 */
package com.obdalio.basketlegacy.domain.data.ecommerce

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.basketlegacy.domain.data.products.Prices
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderInvoice(
    val id: String,
    val orderId: String,
    val created: Long,
    val status: InvoiceStatus?,
    val type: InvoiceType?,
    val prices: Prices,
    val link: String? = null,
    val subInvoices: List<OrderInvoice>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(orderId)
        parcel.writeLong(created)
        if (status != null) {
            parcel.writeInt(1)
            // The enum is stored by its constant name and restored with valueOf, so renaming a
            // constant breaks reading parcels written before the rename.
            parcel.writeString(status.name)
        } else {
            parcel.writeInt(0)
        }
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        } else {
            parcel.writeInt(0)
        }
        // Prices is written inline rather than through writeParcelable, so no class name precedes
        // it and the Creator reads it back with Prices.CREATOR directly.
        prices.writeToParcel(parcel, 0)
        parcel.writeString(link)
        if (subInvoices != null) {
            parcel.writeInt(1)
            // The size goes before the elements so the Creator knows how many to read; for two
            // sub-invoices the stream holds 1, then 2, then each invoice written recursively.
            parcel.writeInt(subInvoices.size)
            subInvoices.forEach { parceable ->
                parceable.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    enum class InvoiceStatus(val invoiceStatus: String) {
        PAID("PAID"),
        UNPAID("UNPAID")
    }

    enum class InvoiceType(val invoiceType: String) {
        DEBIT("DEBIT"),
        CREDIT("CREDIT")
    }

    class Creator : Parcelable.Creator<OrderInvoice> {
        override fun createFromParcel(parcel: Parcel): OrderInvoice {
            return OrderInvoice(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                if (parcel.readInt() != 0) InvoiceStatus.valueOf(parcel.readString()!!) else null,
                if (parcel.readInt() != 0) InvoiceType.valueOf(parcel.readString()!!) else null,
                Prices.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val itemCount = parcel.readInt()
                    ArrayList<OrderInvoice>(itemCount).apply {
                        repeat(itemCount) {
                            add(OrderInvoice.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null
            )
        }

        override fun newArray(size: Int): Array<OrderInvoice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderInvoice> = Creator()
    }

}
