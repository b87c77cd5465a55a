/*
 * Defines a sealed family of checkout events and makes every subtype an Android Parcelable by
 * hand, so an event can be written into a Parcel and rebuilt later. Each subtype's writeToParcel
 * puts its fields into the parcel in a fixed order, and its Creator reads them back in exactly
 * that order. There is no per-field tagging, so the two sides must stay in step. Subtypes without
 * data write one placeholder int, and on reading they hand back the existing singleton. Nested
 * models travel in one of two ways. One is writeParcelable, which records the class, read back
 * with readParcelable and a class loader. The other is inline through the model's own
 * writeToParcel, read back with readInline. writeToParcel writes no subtype marker of its own, so
 * the reader has to know which CREATOR to use, for example from the class name that
 * writeParcelable records.
 */
package com.obdalio.libraries.checkout.statemachine.models

import com.obdalio.libraries.checkout.statemachine.readInline

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.libraries.checkout.models.OrderProductData
import com.obdalio.libraries.checkout.models.SpendingLimitResult
import com.obdalio.libraries.checkout.unavailableproducts.models.UnavailableProduct
import com.obdalio.network.model.RestrictedProduct
import com.obdalio.network.model.SpendingLimit

/**
 * Because the class is sealed, every subtype is declared in this file, and a when over
 * CheckoutEvent can be exhaustive without an else branch. Adding a subtype then forces every such
 * when to handle it. Parcelable is implemented separately in each subtype rather than here, so a
 * new subtype needs its own writeToParcel, its own Creator and its own static CREATOR field.
 */
sealed class CheckoutEvent : Parcelable {
    /**
     * Carries five non-null strings. They are written and read purely by position, so the order of
     * the constructor parameters is also the wire order.
     */
    data class AfterSales(
        val cutoffTime: String,
        val orderType: String,
        val orderId: String,
        val orderDate: String,
        val timeSlot: String
    ) : CheckoutEvent() {
        /**
         * Returns 0 because nothing written here is a file descriptor. Every subtype in this file
         * returns 0 the same way.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the five strings in declaration order. createFromParcel reads them back
         * positionally, so adding, removing or reordering a property must be mirrored there.
         * Otherwise, for example, orderId would come back holding orderType's value, with no
         * error.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cutoffTime)
            parcel.writeString(orderType)
            parcel.writeString(orderId)
            parcel.writeString(orderDate)
            parcel.writeString(timeSlot)
        }

        /**
         * The Creator is a class rather than an object because data classes build new instances.
         * The companion creates one instance, and that instance serves all reads.
         */
        class Creator : Parcelable.Creator<AfterSales> {
            override fun createFromParcel(parcel: Parcel): AfterSales {
                // The reads are evaluated left to right, matching the write order: cutoffTime,
                // orderType, orderId, orderDate, timeSlot. Each !! throws NullPointerException if
                // the slot holds a null string. writeToParcel never writes null because the
                // properties are non-null, so this only happens when the parcel does not match
                // this layout.
                return AfterSales(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!)
            }

            /**
             * Used when an array of these parcelables is unparcelled. It returns an array of the
             * requested size filled with nulls, which the caller then fills.
             */
            override fun newArray(size: Int): Array<AfterSales?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AfterSales> = Creator()
        }
    }

    /**
     * A stateless singleton event. Its parcel form is just one int, and reading returns this same
     * object.
     */
    object OnBackFromHdEdit : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The value 1 carries no meaning and is ignored on read. It gives the reader something
            // fixed to consume, so that the write and read sides move through the parcel by the
            // same amount.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnBackFromHdEdit> = Creator

        /**
         * An object is enough because creating this event needs no state and always yields the
         * same instance.
         */
        object Creator : Parcelable.Creator<OnBackFromHdEdit> {
            override fun createFromParcel(parcel: Parcel): OnBackFromHdEdit {
                // The result is discarded, but the read still has to happen. It advances the
                // parcel past the int that writeToParcel wrote, so anything stored after this
                // event in the same parcel is read from the right offset.
                parcel.readInt()
                // Returning the singleton rather than a new instance keeps reference equality. An
                // `is` or `==` check against OnBackFromHdEdit still matches after a round trip
                // through a parcel.
                return OnBackFromHdEdit
            }

            /**
             * Gives an all-null array of the requested length. Callers fill it element by element.
             */
            override fun newArray(size: Int): Array<OnBackFromHdEdit?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same one-int layout as OnBackFromHdEdit. Its Creator reads and discards the placeholder,
     * then returns this singleton.
     */
    object OnBackFromHdStoreSelection : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnBackFromHdStoreSelection> = Creator

        object Creator : Parcelable.Creator<OnBackFromHdStoreSelection> {
            override fun createFromParcel(parcel: Parcel): OnBackFromHdStoreSelection {
                parcel.readInt()
                return OnBackFromHdStoreSelection
            }

            override fun newArray(size: Int): Array<OnBackFromHdStoreSelection?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stateless event: one placeholder int goes out and one int is read back. The object's
     * identity is what distinguishes it, since the bytes match every other singleton here.
     */
    object OnBackFromPupEdit : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnBackFromPupEdit> = Creator

        object Creator : Parcelable.Creator<OnBackFromPupEdit> {
            override fun createFromParcel(parcel: Parcel): OnBackFromPupEdit {
                parcel.readInt()
                return OnBackFromPupEdit
            }

            override fun newArray(size: Int): Array<OnBackFromPupEdit?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes the same four bytes as the other payload-less events. On the read side only the
     * choice of CREATOR decides that the result is OnBackFromRemindMe.
     */
    object OnBackFromRemindMe : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnBackFromRemindMe> = Creator

        object Creator : Parcelable.Creator<OnBackFromRemindMe> {
            override fun createFromParcel(parcel: Parcel): OnBackFromRemindMe {
                parcel.readInt()
                return OnBackFromRemindMe
            }

            override fun newArray(size: Int): Array<OnBackFromRemindMe?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A singleton with the same placeholder-int round trip. Because its parcel content is
     * identical to its siblings', a parcel written for one singleton can be read by another's
     * Creator without any error.
     */
    object OnBackFromTimeslotSelection : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnBackFromTimeslotSelection> = Creator

        object Creator : Parcelable.Creator<OnBackFromTimeslotSelection> {
            override fun createFromParcel(parcel: Parcel): OnBackFromTimeslotSelection {
                parcel.readInt()
                return OnBackFromTimeslotSelection
            }

            override fun newArray(size: Int): Array<OnBackFromTimeslotSelection?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Behaves like the other singletons even though it uses expression bodies. It writes one int
     * 1, the Creator discards one int, and the same object is returned.
     */
    object OnBackFromAmendConfirmation : CheckoutEvent() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<OnBackFromAmendConfirmation> = Creator
        object Creator : Parcelable.Creator<OnBackFromAmendConfirmation> {
            override fun createFromParcel(parcel: Parcel): OnBackFromAmendConfirmation {
                parcel.readInt()
                return OnBackFromAmendConfirmation
            }
            override fun newArray(size: Int): Array<OnBackFromAmendConfirmation?> = arrayOfNulls(size)
        }
    }

    /**
     * Carries no reason or details. Only the fact that the event happened survives a trip through
     * a parcel.
     */
    object OnCancel : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnCancel> = Creator

        object Creator : Parcelable.Creator<OnCancel> {
            override fun createFromParcel(parcel: Parcel): OnCancel {
                parcel.readInt()
                return OnCancel
            }

            override fun newArray(size: Int): Array<OnCancel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stateless. The placeholder int must still be written and read in pairs, so that multi-value
     * parcels stay aligned.
     */
    object OnChangeHdAddress : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnChangeHdAddress> = Creator

        object Creator : Parcelable.Creator<OnChangeHdAddress> {
            override fun createFromParcel(parcel: Parcel): OnChangeHdAddress {
                parcel.readInt()
                return OnChangeHdAddress
            }

            override fun newArray(size: Int): Array<OnChangeHdAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same singleton pattern: writeToParcel emits int 1, and Creator.createFromParcel consumes it
     * and returns OnChangePreferredStore itself.
     */
    object OnChangePreferredStore : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnChangePreferredStore> = Creator

        object Creator : Parcelable.Creator<OnChangePreferredStore> {
            override fun createFromParcel(parcel: Parcel): OnChangePreferredStore {
                parcel.readInt()
                return OnChangePreferredStore
            }

            override fun newArray(size: Int): Array<OnChangePreferredStore?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * A payload-less event. Any data about the selected store is not part of this event and is not
     * parcelled with it.
     */
    object OnChangePupStore : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnChangePupStore> = Creator

        object Creator : Parcelable.Creator<OnChangePupStore> {
            override fun createFromParcel(parcel: Parcel): OnChangePupStore {
                parcel.readInt()
                return OnChangePupStore
            }

            override fun newArray(size: Int): Array<OnChangePupStore?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stateless. Restoring it from a parcel gives back the single shared instance, so it can be
     * compared by identity.
     */
    object OnComplete : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnComplete> = Creator

        object Creator : Parcelable.Creator<OnComplete> {
            override fun createFromParcel(parcel: Parcel): OnComplete {
                parcel.readInt()
                return OnComplete
            }

            override fun newArray(size: Int): Array<OnComplete?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same single-int layout. The placeholder value is never checked on read, so a different int
     * in that slot would still restore this object.
     */
    object OnEmptyBasket : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnEmptyBasket> = Creator

        object Creator : Parcelable.Creator<OnEmptyBasket> {
            override fun createFromParcel(parcel: Parcel): OnEmptyBasket {
                parcel.readInt()
                return OnEmptyBasket
            }

            override fun newArray(size: Int): Array<OnEmptyBasket?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds no error details. Whatever caused the error is not written, so after restoring only
     * the kind of event is known.
     */
    object OnError : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnError> = Creator

        object Creator : Parcelable.Creator<OnError> {
            override fun createFromParcel(parcel: Parcel): OnError {
                parcel.readInt()
                return OnError
            }

            override fun newArray(size: Int): Array<OnError?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A singleton with the placeholder-int round trip. This is distinct from
     * OnUnavailableProductsError, which carries an isFullyBooked flag in its own int.
     */
    object OnFullyBooked : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnFullyBooked> = Creator

        object Creator : Parcelable.Creator<OnFullyBooked> {
            override fun createFromParcel(parcel: Parcel): OnFullyBooked {
                parcel.readInt()
                return OnFullyBooked
            }

            override fun newArray(size: Int): Array<OnFullyBooked?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Carries a list of RestrictedProduct. Each element goes through writeParcelable rather than
     * inline, so the parcel also records each element's class.
     */
    data class OnHasRestrictedProducts(val restrictedProducts: List<RestrictedProduct>) : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The element count goes first, so the reader knows how many elements follow. Two
            // products give int 2 followed by two parcelable records. An empty list writes only
            // int 0, and the reader builds an empty list from it.
            parcel.writeInt(restrictedProducts.size)
            // writeParcelable stores the element's class name before the element's own fields, and
            // it also accepts null. This differs from the inline writeToParcel calls used for
            // UnavailableProduct, which write the fields alone.
            restrictedProducts.forEach { parcel.writeParcelable(it, flags) }
        }

        class Creator : Parcelable.Creator<OnHasRestrictedProducts> {
            override fun createFromParcel(parcel: Parcel): OnHasRestrictedProducts {
                // Must be read before the elements, mirroring the count written first in
                // writeToParcel.
                val size = parcel.readInt()
                val restrictedProducts = List(size) {
                    // readParcelable uses this class's class loader to resolve the class name that
                    // writeParcelable stored. The !! turns a null element into a
                    // NullPointerException. The list's element type is non-null, so writeToParcel
                    // does not produce one.
                    parcel.readParcelable<RestrictedProduct>(OnHasRestrictedProducts::class.java.classLoader)!!
                }
                return OnHasRestrictedProducts(restrictedProducts)
            }

            override fun newArray(size: Int): Array<OnHasRestrictedProducts?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnHasRestrictedProducts> = Creator()
        }
    }

    object OnHdAddressError : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnHdAddressError> = Creator

        object Creator : Parcelable.Creator<OnHdAddressError> {
            override fun createFromParcel(parcel: Parcel): OnHdAddressError {
                parcel.readInt()
                return OnHdAddressError
            }

            override fun newArray(size: Int): Array<OnHdAddressError?> {
                return arrayOfNulls(size)
            }
        }
    }

    object OnHdAddressErrorDismissed : CheckoutEvent() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnHdAddressErrorDismissed> = Creator

        object Creator : Parcelable.Creator<OnHdAddressErrorDismissed> {
            override fun createFromParcel(parcel: Parcel): OnHdAddressErrorDismissed {
                parcel.readInt()
                return OnHdAddressErrorDismissed
            }

            override fun newArray(size: Int): Array<OnHdAddressErrorDismissed?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has the same parcel layout as OnHasRestrictedProducts: a count, then one writeParcelable
     * record per element. The bytes alone cannot tell the two apart, so the caller's choice of
     * CREATOR decides which type comes back.
     */
    data class OnInvalidOrderRestrictedProducts(val restrictedProducts: List<RestrictedProduct>) : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count prefix lets the reader size the list. For example, 3 followed by three
            // class-tagged records rebuilds a list of three.
            parcel.writeInt(restrictedProducts.size)
            restrictedProducts.forEach { parcel.writeParcelable(it, flags) }
        }

        class Creator : Parcelable.Creator<OnInvalidOrderRestrictedProducts> {
            override fun createFromParcel(parcel: Parcel): OnInvalidOrderRestrictedProducts {
                val size = parcel.readInt()
                val restrictedProducts = List(size) {
                    // The class loader resolves the stored class name. The !! throws if a record
                    // decodes to null, which writeToParcel does not produce for this non-null
                    // element type.
                    parcel.readParcelable<RestrictedProduct>(OnInvalidOrderRestrictedProducts::class.java.classLoader)!!
                }
                return OnInvalidOrderRestrictedProducts(restrictedProducts)
            }

            override fun newArray(size: Int): Array<OnInvalidOrderRestrictedProducts?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Static CREATOR for the runtime's reflective lookup.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnInvalidOrderRestrictedProducts> = Creator()
        }
    }

    /**
     * The single payload is nullable, so this event can be created and parcelled without a
     * spending limit.
     */
    data class OnInvalidOrderSpendingLimit(val spendingLimit: SpendingLimit?) : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeParcelable writes a null marker when spendingLimit is null and a class-tagged
            // record otherwise. readParcelable turns that marker back into null, so null survives
            // the round trip.
            parcel.writeParcelable(spendingLimit, flags)
        }

        class Creator : Parcelable.Creator<OnInvalidOrderSpendingLimit> {
            override fun createFromParcel(parcel: Parcel): OnInvalidOrderSpendingLimit {
                // There is no !! here, unlike the list readers, because the property is nullable
                // and a null read is a valid result.
                return OnInvalidOrderSpendingLimit(
                    parcel.readParcelable(OnInvalidOrderSpendingLimit::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<OnInvalidOrderSpendingLimit?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Static CREATOR for this subtype.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnInvalidOrderSpendingLimit> = Creator()
        }
    }

    /**
     * Carries a list of UnavailableProduct written inline. Each element's fields go straight into
     * the parcel with no class name or null marker.
     */
    data class OnInvalidOrderUnavailableProducts(val unavailableProducts: List<UnavailableProduct>) : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Count first. For example, one product gives int 1 followed by that product's own
            // fields.
            parcel.writeInt(unavailableProducts.size)
            // Calls each element's writeToParcel directly. Nothing records the element's type, so
            // the reader must know it is UnavailableProduct, and the element must be non-null.
            unavailableProducts.forEach { it.writeToParcel(parcel, flags) }
        }

        class Creator : Parcelable.Creator<OnInvalidOrderUnavailableProducts> {
            override fun createFromParcel(parcel: Parcel): OnInvalidOrderUnavailableProducts {
                val size = parcel.readInt()
                // readInline is given the type explicitly. It must consume exactly what
                // UnavailableProduct.writeToParcel wrote, or every later element and field in the
                // parcel is read from the wrong offset.
                val unavailableProducts = List(size) { parcel.readInline<UnavailableProduct>() }
                return OnInvalidOrderUnavailableProducts(unavailableProducts)
            }

            override fun newArray(size: Int): Array<OnInvalidOrderUnavailableProducts?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Static CREATOR for this subtype.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnInvalidOrderUnavailableProducts> = Creator()
        }
    }

    /**
     * A stateless singleton with the placeholder-int layout. The selected location itself is not
     * carried by this event.
     */
    object OnLocationSelected : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnLocationSelected> = Creator

        object Creator : Parcelable.Creator<OnLocationSelected> {
            override fun createFromParcel(parcel: Parcel): OnLocationSelected {
                parcel.readInt()
                return OnLocationSelected
            }

            override fun newArray(size: Int): Array<OnLocationSelected?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes one int and reads one int back, returning the shared instance.
     */
    object OnNoReservation : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnNoReservation> = Creator

        object Creator : Parcelable.Creator<OnNoReservation> {
            override fun createFromParcel(parcel: Parcel): OnNoReservation {
                parcel.readInt()
                return OnNoReservation
            }

            override fun newArray(size: Int): Array<OnNoReservation?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same singleton round trip. This is the payload-less counterpart of OnHasRestrictedProducts.
     */
    object OnNoRestrictedProducts : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnNoRestrictedProducts> = Creator

        object Creator : Parcelable.Creator<OnNoRestrictedProducts> {
            override fun createFromParcel(parcel: Parcel): OnNoRestrictedProducts {
                parcel.readInt()
                return OnNoRestrictedProducts
            }

            override fun newArray(size: Int): Array<OnNoRestrictedProducts?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The largest payload in the file: one inline BookingData, an id, two Long values and two
     * inline lists. The wire order follows the constructor order.
     */
    data class OnOrderHasUnavailableProducts(
        val bookingData: BookingData,
        val orderId: String,
        val startDateTime: Long,
        val endDateTime: Long,
        val orderProducts: List<OrderProductData>,
        val unavailableProducts: List<UnavailableProduct>,

    ) : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // BookingData is written inline with no null marker first, so it has to be non-null.
            // The property type guarantees this.
            bookingData.writeToParcel(parcel, flags)
            // The id follows the booking fields. It is non-null, so the matching readString()!! on
            // the other side does not throw for a parcel written here.
            parcel.writeString(orderId)
            // The two Longs are written start then end. The reader must take them in the same
            // order.
            parcel.writeLong(startDateTime)
            parcel.writeLong(endDateTime)

            // The orderProducts count is followed by each product written inline.
            parcel.writeInt(orderProducts.size)
            orderProducts.forEach { it.writeToParcel(parcel, flags) }

            // A second count-and-items block, placed after the first list. Because the first block
            // has no end marker, its count is what tells the reader where this block starts.
            parcel.writeInt(unavailableProducts.size)
            unavailableProducts.forEach { it.writeToParcel(parcel, flags) }
        }

        class Creator : Parcelable.Creator<OnOrderHasUnavailableProducts> {
            override fun createFromParcel(parcel: Parcel): OnOrderHasUnavailableProducts {
                // The reads mirror the writes one for one. Traced for one order product and no
                // unavailable products, the parcel holds: booking fields, orderId, start, end, int
                // 1, one product's fields, int 0. This gives orderProducts of size 1 and an empty
                // unavailableProducts.
                val bookingData = parcel.readInline<BookingData>()
                val orderId = parcel.readString()!!
                val startDateTime = parcel.readLong()
                // Both values are Long, so swapping these two reads would still compile but would
                // silently swap start and end.
                val endDateTime = parcel.readLong()

                val orderProductsSize = parcel.readInt()
                // List(size) calls the lambda once per index in order, so the elements are read
                // sequentially as they were written. A size of 0 reads nothing.
                val orderProducts = List(orderProductsSize) { parcel.readInline<OrderProductData>() }

                val unavailableProductsSize = parcel.readInt()
                // This count is only valid if the loop above consumed exactly orderProductsSize
                // inline records.
                val unavailableProducts = List(unavailableProductsSize) { parcel.readInline<UnavailableProduct>() }

                // The arguments are passed in constructor order, the same order the fields were
                // read.
                return OnOrderHasUnavailableProducts(
                    bookingData,
                    orderId,
                    startDateTime,
                    endDateTime,
                    orderProducts,
                    unavailableProducts
                )
            }

            override fun newArray(size: Int): Array<OnOrderHasUnavailableProducts?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Static CREATOR for this subtype.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnOrderHasUnavailableProducts> = Creator()
        }
    }

    /**
     * A stateless singleton with the one-int placeholder round trip.
     */
    object OnOrderValidationError : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnOrderValidationError> = Creator

        object Creator : Parcelable.Creator<OnOrderValidationError> {
            override fun createFromParcel(parcel: Parcel): OnOrderValidationError {
                parcel.readInt()
                return OnOrderValidationError
            }

            override fun newArray(size: Int): Array<OnOrderValidationError?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same pattern: the placeholder int is written and discarded, and the same object is returned.
     */
    object OnOverAge : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnOverAge> = Creator

        object Creator : Parcelable.Creator<OnOverAge> {
            override fun createFromParcel(parcel: Parcel): OnOverAge {
                parcel.readInt()
                return OnOverAge
            }

            override fun newArray(size: Int): Array<OnOverAge?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries only a BookingData, written inline with no class name.
     */
    data class OnPreReservedSlotBooked(val bookingData: BookingData) : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Delegates the whole parcel body to BookingData's own writeToParcel.
            bookingData.writeToParcel(parcel, flags)
        }

        class Creator : Parcelable.Creator<OnPreReservedSlotBooked> {
            override fun createFromParcel(parcel: Parcel): OnPreReservedSlotBooked {
                // Reads the booking back inline. It must consume exactly what
                // BookingData.writeToParcel wrote.
                return OnPreReservedSlotBooked(parcel.readInline<BookingData>())
            }

            override fun newArray(size: Int): Array<OnPreReservedSlotBooked?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Static CREATOR for this subtype.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnPreReservedSlotBooked> = Creator()
        }
    }

    /**
     * A payload-less event. Which products are in the basket is not carried.
     */
    object OnProductsInBasket : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnProductsInBasket> = Creator

        object Creator : Parcelable.Creator<OnProductsInBasket> {
            override fun createFromParcel(parcel: Parcel): OnProductsInBasket {
                parcel.readInt()
                return OnProductsInBasket
            }

            override fun newArray(size: Int): Array<OnProductsInBasket?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Singleton. Its parcel form is just the placeholder int.
     */
    object OnRemindMeComplete : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnRemindMeComplete> = Creator

        object Creator : Parcelable.Creator<OnRemindMeComplete> {
            override fun createFromParcel(parcel: Parcel): OnRemindMeComplete {
                parcel.readInt()
                return OnRemindMeComplete
            }

            override fun newArray(size: Int): Array<OnRemindMeComplete?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same parcel layout as OnPreReservedSlotBooked: only the inline BookingData fields.
     */
    data class OnReservationCompleted(val bookingData: BookingData) : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the booking fields inline, with no subtype or null marker.
            bookingData.writeToParcel(dest, flags)
        }

        class Creator : Parcelable.Creator<OnReservationCompleted> {
            override fun createFromParcel(source: Parcel): OnReservationCompleted {
                // Reads the same inline BookingData layout that writeToParcel produced.
                return OnReservationCompleted(source.readInline<BookingData>())
            }

            override fun newArray(size: Int): Array<OnReservationCompleted?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * Static CREATOR for this subtype.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnReservationCompleted> = Creator()
        }

    }

    /**
     * Stateless. It carries no error details through the parcel.
     */
    object OnReservationError : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnReservationError> = Creator

        object Creator : Parcelable.Creator<OnReservationError> {
            override fun createFromParcel(parcel: Parcel): OnReservationError {
                parcel.readInt()
                return OnReservationError
            }

            override fun newArray(size: Int): Array<OnReservationError?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Wraps a BookingData with the inline layout used by the other booking-only events. The bytes
     * match theirs, so only the chosen CREATOR distinguishes them.
     */
    data class OnReservationPresent(val bookingData: BookingData) : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Delegates to BookingData.writeToParcel.
            bookingData.writeToParcel(dest, flags)
        }

        class Creator : Parcelable.Creator<OnReservationPresent> {
            override fun createFromParcel(source: Parcel): OnReservationPresent {
                // Inline read of the booking that pairs with the write above.
                return OnReservationPresent(source.readInline<BookingData>())
            }

            override fun newArray(size: Int): Array<OnReservationPresent?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * Static CREATOR for this subtype.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnReservationPresent> = Creator()
        }
    }

    /**
     * A singleton with the placeholder-int round trip.
     */
    object OnRestrictedProductsRemoved : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnRestrictedProductsRemoved> = Creator

        object Creator : Parcelable.Creator<OnRestrictedProductsRemoved> {
            override fun createFromParcel(parcel: Parcel): OnRestrictedProductsRemoved {
                parcel.readInt()
                return OnRestrictedProductsRemoved
            }

            override fun newArray(size: Int): Array<OnRestrictedProductsRemoved?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same single-int layout and same-instance restore as the other payload-less events.
     */
    object OnRestrictedProductsValidationError : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnRestrictedProductsValidationError> = Creator

        object Creator : Parcelable.Creator<OnRestrictedProductsValidationError> {
            override fun createFromParcel(parcel: Parcel): OnRestrictedProductsValidationError {
                parcel.readInt()
                return OnRestrictedProductsValidationError
            }

            override fun newArray(size: Int): Array<OnRestrictedProductsValidationError?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stateless. Writes 1 and ignores the value on read.
     */
    object OnShowAmendSurvey : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnShowAmendSurvey> = Creator

        object Creator : Parcelable.Creator<OnShowAmendSurvey> {
            override fun createFromParcel(parcel: Parcel): OnShowAmendSurvey {
                parcel.readInt()
                return OnShowAmendSurvey
            }

            override fun newArray(size: Int): Array<OnShowAmendSurvey?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A singleton. The slots themselves are not carried by this event.
     */
    object OnShowPreReservedSlots : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnShowPreReservedSlots> = Creator

        object Creator : Parcelable.Creator<OnShowPreReservedSlots> {
            override fun createFromParcel(parcel: Parcel): OnShowPreReservedSlots {
                parcel.readInt()
                return OnShowPreReservedSlots
            }

            override fun newArray(size: Int): Array<OnShowPreReservedSlots?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Placeholder-int singleton. Its Creator returns OnShowSurvey itself.
     */
    object OnShowSurvey : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnShowSurvey> = Creator

        object Creator : Parcelable.Creator<OnShowSurvey> {
            override fun createFromParcel(parcel: Parcel): OnShowSurvey {
                parcel.readInt()
                return OnShowSurvey
            }

            override fun newArray(size: Int): Array<OnShowSurvey?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same stateless round trip: one int out, one int consumed, the shared instance returned.
     */
    object OnSkipPreReservedSlots : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnSkipPreReservedSlots> = Creator

        object Creator : Parcelable.Creator<OnSkipPreReservedSlots> {
            override fun createFromParcel(parcel: Parcel): OnSkipPreReservedSlots {
                parcel.readInt()
                return OnSkipPreReservedSlots
            }

            override fun newArray(size: Int): Array<OnSkipPreReservedSlots?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The orderId string is written before the inline BookingData, the reverse of the events that
     * lead with BookingData.
     */
    data class OnSlotSelectedForOrder(
        val orderId: String,
        val bookingData: BookingData
    ) : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A non-null string, so the reader's !! does not fire for a parcel written here.
            dest.writeString(orderId)
            // The booking fields follow the string inline.
            bookingData.writeToParcel(dest, flags)
        }

        class Creator : Parcelable.Creator<OnSlotSelectedForOrder> {
            override fun createFromParcel(source: Parcel): OnSlotSelectedForOrder {
                // Kotlin evaluates arguments left to right, so readString runs before readInline,
                // matching the write order of id first and then booking.
                return OnSlotSelectedForOrder(source.readString()!!, source.readInline<BookingData>())
            }

            override fun newArray(size: Int): Array<OnSlotSelectedForOrder?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Static CREATOR for this subtype.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnSlotSelectedForOrder> = Creator()
        }
    }

    /**
     * Wraps one SpendingLimitResult.SpendingLimitError and writes it inline.
     */
    data class OnSpendingLimitError(val spendingLimitError: SpendingLimitResult.SpendingLimitError) :
        CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The parcel body is exactly the nested error's own fields, with no class name.
            spendingLimitError.writeToParcel(parcel, flags)
        }

        class Creator: Parcelable.Creator<OnSpendingLimitError> {
            override fun createFromParcel(parcel: Parcel): OnSpendingLimitError {
                // The nested type has to be named exactly here, because the inline bytes do not
                // record it.
                return OnSpendingLimitError(
                    parcel.readInline<SpendingLimitResult.SpendingLimitError>()
                )
            }

            override fun newArray(size: Int): Array<OnSpendingLimitError?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Static CREATOR for this subtype.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnSpendingLimitError> = Creator()
        }
    }

    /**
     * Wraps a SpendingLimitResult.SpendingLimitExceeded, using the same inline approach as
     * OnSpendingLimitError.
     */
    data class OnSpendingLimitExceeded(val spendingLimitExceeded: SpendingLimitResult.SpendingLimitExceeded) :
        CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the nested result's fields directly into this parcel.
            spendingLimitExceeded.writeToParcel(parcel, flags)
        }

        class Creator: Parcelable.Creator<OnSpendingLimitExceeded> {
            override fun createFromParcel(parcel: Parcel): OnSpendingLimitExceeded {
                // Inline read of SpendingLimitExceeded. Naming a different nested type here would
                // misread the bytes.
                return OnSpendingLimitExceeded(
                    parcel.readInline<SpendingLimitResult.SpendingLimitExceeded>()
                )
            }

            override fun newArray(size: Int): Array<OnSpendingLimitExceeded?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Static CREATOR for this subtype.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnSpendingLimitExceeded> = Creator()
        }
    }

    /**
     * The payload-less counterpart of the two spending-limit events above. It uses the placeholder
     * int only.
     */
    object OnSpendingLimitNotExceeded : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnSpendingLimitNotExceeded> = Creator

        object Creator : Parcelable.Creator<OnSpendingLimitNotExceeded> {
            override fun createFromParcel(parcel: Parcel): OnSpendingLimitNotExceeded {
                parcel.readInt()
                return OnSpendingLimitNotExceeded
            }

            override fun newArray(size: Int): Array<OnSpendingLimitNotExceeded?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A singleton with the one-int round trip.
     */
    object OnSurveyValidation : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnSurveyValidation> = Creator

        object Creator : Parcelable.Creator<OnSurveyValidation> {
            override fun createFromParcel(parcel: Parcel): OnSurveyValidation {
                parcel.readInt()
                return OnSurveyValidation
            }

            override fun newArray(size: Int): Array<OnSurveyValidation?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has the same first five fields and the same write order as OnOrderHasUnavailableProducts,
     * without the trailing unavailable-products list.
     */
    data class OnUnavailableProductsContinue(
        val bookingData: BookingData,
        val orderId: String,
        val startDateTime: Long,
        val endDateTime: Long,
        val orderProducts: List<OrderProductData>
    ) : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // BookingData is written first and inline. The following scalars are located only by
            // position after it.
            bookingData.writeToParcel(dest, flags)
            dest.writeString(orderId)
            dest.writeLong(startDateTime)
            dest.writeLong(endDateTime)
            // The count precedes the inline products. An empty list writes 0, and the reader
            // builds an empty list.
            dest.writeInt(orderProducts.size)
            orderProducts.forEach { it.writeToParcel(dest, flags) }
        }

        class Creator : Parcelable.Creator<OnUnavailableProductsContinue> {
            override fun createFromParcel(source: Parcel): OnUnavailableProductsContinue {
                // The reads follow the write order exactly: booking, id, start, end, count,
                // products.
                val bookingData = source.readInline<BookingData>()
                val orderId = source.readString()!!
                val startDateTime = source.readLong()
                val endDateTime = source.readLong()

                val size = source.readInt()
                // Reads size inline OrderProductData records in sequence.
                val orderProducts = List(size) { source.readInline<OrderProductData>() }

                return OnUnavailableProductsContinue(
                    bookingData,
                    orderId,
                    startDateTime,
                    endDateTime,
                    orderProducts
                )
            }

            /**
             * Declared as Array<out ...?>, which an override may do. It still returns a plain
             * all-null array.
             */
            override fun newArray(size: Int): Array<out OnUnavailableProductsContinue?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Static CREATOR for this subtype.
         */
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<OnUnavailableProductsContinue> = Creator()
        }
    }

    /**
     * Carries one Boolean, encoded as an int.
     */
    data class OnUnavailableProductsError(val isFullyBooked: Boolean) : CheckoutEvent() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes true as 1 and false as 0.
            dest.writeInt(if (isFullyBooked) 1 else 0)
        }

        class Creator : Parcelable.Creator<OnUnavailableProductsError> {
            override fun createFromParcel(source: Parcel): OnUnavailableProductsError {
                // Any non-zero int reads as true. So 1 gives true and 0 gives false, which
                // reverses the write above.
                val isFullyBooked = source.readInt() != 0
                return OnUnavailableProductsError(isFullyBooked)
            }

            override fun newArray(size: Int): Array<out OnUnavailableProductsError?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Static CREATOR for this subtype.
         */
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<OnUnavailableProductsError> = Creator()
        }
    }

    /**
     * Same count-then-inline layout as OnInvalidOrderUnavailableProducts. Only the CREATOR chosen
     * on read tells the two apart.
     */
    data class OnAmendOrderUnavailableProductsContinue(val unavailableProducts: List<UnavailableProduct>) : CheckoutEvent() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(unavailableProducts.size)
            // Each product writes its own fields directly, so no element may be null.
            unavailableProducts.forEach { it.writeToParcel(dest, flags) }
        }

        class Creator : Parcelable.Creator<OnAmendOrderUnavailableProductsContinue> {
            override fun createFromParcel(source: Parcel): OnAmendOrderUnavailableProductsContinue {
                val size = source.readInt()
                // readInline must consume exactly one UnavailableProduct per iteration to keep the
                // following elements aligned.
                val unavailableProducts = List(size) { source.readInline<UnavailableProduct>() }
                return OnAmendOrderUnavailableProductsContinue(unavailableProducts)
            }

            override fun newArray(size: Int): Array<OnAmendOrderUnavailableProductsContinue?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Static CREATOR for this subtype.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnAmendOrderUnavailableProductsContinue> = Creator()
        }
    }

    /**
     * A stateless singleton with the placeholder-int round trip.
     */
    object OnUpdateOrderTimeslotWarningCompleted : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnUpdateOrderTimeslotWarningCompleted> = Creator

        object Creator : Parcelable.Creator<OnUpdateOrderTimeslotWarningCompleted> {
            override fun createFromParcel(parcel: Parcel): OnUpdateOrderTimeslotWarningCompleted {
                parcel.readInt()
                return OnUpdateOrderTimeslotWarningCompleted
            }

            override fun newArray(size: Int): Array<OnUpdateOrderTimeslotWarningCompleted?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same single-int layout. Restoring returns the shared OnUnderAge instance.
     */
    object OnUnderAge : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnUnderAge> = Creator

        object Creator : Parcelable.Creator<OnUnderAge> {
            override fun createFromParcel(parcel: Parcel): OnUnderAge {
                parcel.readInt()
                return OnUnderAge
            }

            override fun newArray(size: Int): Array<OnUnderAge?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has the same fields and wire order as OnUnavailableProductsContinue: inline booking, id,
     * start, end, then a counted inline product list.
     */
    data class OnAllOrderProductsAvailable(
        val bookingData: BookingData,
        val orderId: String,
        val startDateTime: Long,
        val endDateTime: Long,
        val orderProducts: List<OrderProductData>
    ) : CheckoutEvent() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The booking comes first and inline, just as createFromParcel expects.
            bookingData.writeToParcel(dest, flags)
            dest.writeString(orderId)
            dest.writeLong(startDateTime)
            dest.writeLong(endDateTime)
            // The count comes before the products. For example, two products write int 2 and then
            // two inline records.
            dest.writeInt(orderProducts.size)
            orderProducts.forEach { it.writeToParcel(dest, flags) }
        }

        class Creator : Parcelable.Creator<OnAllOrderProductsAvailable> {
            override fun createFromParcel(source: Parcel): OnAllOrderProductsAvailable {
                // The reads mirror the writes. A change to the order on either side silently
                // corrupts every field after it.
                val bookingData = source.readInline<BookingData>()
                val orderId = source.readString()!!
                val startDateTime = source.readLong()
                val endDateTime = source.readLong()

                val size = source.readInt()
                // The elements are read one at a time in index order by List's initializer lambda.
                val orderProducts = List(size) { source.readInline<OrderProductData>() }

                return OnAllOrderProductsAvailable(
                    bookingData,
                    orderId,
                    startDateTime,
                    endDateTime,
                    orderProducts
                )
            }

            override fun newArray(size: Int): Array<OnAllOrderProductsAvailable?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Static CREATOR for this subtype.
         */
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<OnAllOrderProductsAvailable> = Creator()
        }
    }

    /**
     * The last subtype: a payload-less singleton that writes one placeholder int and restores to
     * the same instance.
     */
    object OnValidOrder : CheckoutEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnValidOrder> = Creator

        object Creator : Parcelable.Creator<OnValidOrder> {
            override fun createFromParcel(parcel: Parcel): OnValidOrder {
                parcel.readInt()
                return OnValidOrder
            }

            override fun newArray(size: Int): Array<OnValidOrder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
